// Minecraft 1.21.1 stand-in: slots 0-35 carried, 36-39 armor from the feet up, 40 the off hand.
package net.minecraft.world.entity.player;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;

public class Inventory implements Container {
    public final Player player;
    public int selected;
    private final NonNullList<ItemStack> items = NonNullList.withSize(41, ItemStack.EMPTY);

    public Inventory(Player player) { this.player = player; }

    public int getContainerSize() { return items.size(); }
    public ItemStack getItem(int slot) { return items.get(slot); }
    public void setItem(int slot, ItemStack stack) { items.set(slot, stack); }

    public void tick() {
        for (int i = 0; i < items.size(); i++) {
            // Armor and off-hand stacks get slot numbers 36 to 40 here; Minecraft restarts the
            // count within each section.
            if (!items.get(i).isEmpty()) items.get(i).getItem().inventoryTick(items.get(i), player.level(), player, i, i == selected);
        }
    }
}
