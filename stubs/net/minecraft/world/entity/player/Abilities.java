// Minecraft 1.21.1 stand-in.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean flying;
}
