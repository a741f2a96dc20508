// Minecraft 1.21.1 stand-in.
package net.minecraft.world.phys;

public interface HitResult {
    Type getType();
    Vec3 getLocation();

    /**
     * No ENTITY type here, unlike Minecraft.
     */
    enum Type { MISS, BLOCK }
}
