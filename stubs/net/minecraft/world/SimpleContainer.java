// Minecraft 1.21.1 stand-in.
package net.minecraft.world;

import net.minecraft.core.*;
import net.minecraft.world.item.*;

public record SimpleContainer(NonNullList<ItemStack> getItems) implements Container {
    public SimpleContainer(int size) { this(NonNullList.withSize(size, ItemStack.EMPTY)); }

    public int getContainerSize() { return getItems.size(); }
    /**
     * An out-of-range slot throws here; Minecraft's SimpleContainer returns the empty stack.
     */
    public ItemStack getItem(int slot) { return getItems.get(slot); }
    public void setItem(int slot, ItemStack stack) { getItems.set(slot, stack); }
}
