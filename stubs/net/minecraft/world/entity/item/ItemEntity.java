// Minecraft 1.21.1 stand-in.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class ItemEntity extends Entity {
    private final ItemStack item;

    /**
     * Unlike Minecraft, this constructor gives no random starting motion.
     */
    public ItemEntity(Level level, double x, double y, double z, ItemStack item) { super(level, 0.25F, 0.25F); setPos(x, y, z); this.item = item; }

    public ItemStack getItem() { return item; }
}
