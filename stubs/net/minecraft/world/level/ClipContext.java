// Minecraft 1.21.1 stand-in.
package net.minecraft.world.level;

import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;

public record ClipContext(Vec3 getFrom, Vec3 getTo, Block block, Fluid fluid) {
    /**
     * The entity is ignored here, while the real ClipContext uses it to build a collision context.
     */
    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) { this(from, to, block, fluid); }
    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, CollisionContext context) { this(from, to, block, fluid); }

    public enum Block { COLLIDER, OUTLINE }

    public enum Fluid { NONE }
}
