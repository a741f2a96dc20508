// Minecraft 1.21.1 stand-in.
package net.minecraft.world.phys;

import net.minecraft.core.*;

/**
 * The boolean here marks a miss; Minecraft's public constructor takes an inside flag in that
 * place.
 */
public record BlockHitResult(Vec3 getLocation, Direction getDirection, BlockPos getBlockPos, boolean miss) implements HitResult {
    public static BlockHitResult miss(Vec3 location, Direction direction, BlockPos pos) { return new BlockHitResult(location, direction, pos, true); }
    public Type getType() { return miss ? Type.MISS : Type.BLOCK; }
}
