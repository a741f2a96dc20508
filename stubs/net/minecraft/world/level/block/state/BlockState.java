// Minecraft 1.21.1 stand-in.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.*;

public record BlockState(Block getBlock, Map<DirectionProperty, Direction> values) {
    public boolean is(Block other) { return getBlock == other; }
    public boolean isAir() { return getBlock == Blocks.AIR; }
    public boolean blocksMotion() { return getBlock.properties.hasCollision; }
    /**
     * A property the block lacks gives null here, while the real BlockState throws
     * IllegalArgumentException.
     */
    public Direction getValue(DirectionProperty property) { return values.get(property); }

    /**
     * Any property is added here, even one the block lacks, while the real method throws
     * IllegalArgumentException.
     */
    public BlockState setValue(DirectionProperty property, Direction value) {
        Map<DirectionProperty, Direction> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(getBlock, changed);
    }

    public BlockState rotate(Rotation rotation) { return getBlock.rotate(this, rotation); }
    public void tick(ServerLevel level, BlockPos pos, RandomSource random) { getBlock.tick(this, level, pos, random); }
    public void onPlace(Level level, BlockPos pos, BlockState oldState, boolean isMoving) { getBlock.onPlace(this, level, pos, oldState, isMoving); }
    public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hitResult) { return getBlock.useWithoutItem(this, level, hitResult.getBlockPos(), player, hitResult); }
}
