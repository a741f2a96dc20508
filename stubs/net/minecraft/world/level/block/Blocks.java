// Minecraft 1.21.1 stand-in.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour.*;

public class Blocks {
    public static final Block AIR = new Block(Properties.of().noCollission()), STONE = new Block(Properties.of()),
            FIRE = new Block(Properties.of().noCollission());
}
