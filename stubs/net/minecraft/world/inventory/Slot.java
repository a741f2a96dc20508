// Minecraft 1.21.1 stand-in.
package net.minecraft.world.inventory;

import net.minecraft.world.*;
import net.minecraft.world.item.*;

public class Slot {
    public final Container container;
    private final int slot;

    /**
     * The x and y arguments are dropped here, while the real Slot keeps them as fields.
     */
    public Slot(Container container, int slot, int x, int y) { this.container = container; this.slot = slot; }

    public boolean mayPlace(ItemStack stack) { return true; }
    public ItemStack getItem() { return container.getItem(slot); }
    public void set(ItemStack stack) { container.setItem(slot, stack); }
}
