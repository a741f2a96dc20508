// Minecraft 1.21.1 stand-in.
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType WOOD = new SoundType(), METAL = new SoundType();
}
