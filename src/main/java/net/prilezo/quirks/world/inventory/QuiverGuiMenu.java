/*
 * A nine-slot arrow menu over the main-hand quiver. The constructor copies the quiver's stored
 * contents into a temporary container and lays out the slots. removed writes the container back as
 * the quiver's component when the menu closes.
 */
package net.prilezo.quirks.world.inventory;

import net.minecraft.core.component.*;
import net.minecraft.tags.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.*;
import net.prilezo.quirks.init.*;

/**
 * The 9 arrow slots of the quiver in the main hand, saved back to it on closing.
 */
public class QuiverGuiMenu extends AbstractContainerMenu {
    /**
     * This is the stack object that was in the main hand at opening; closing writes back into it.
     */
    private final ItemStack quiver;
    private final SimpleContainer arrows = new SimpleContainer(9);

    public QuiverGuiMenu(int id, Inventory inventory) {
        super(QuirksModMenus.QUIVER_GUI.get(), id);
        this.quiver = inventory.player.getMainHandItem();
        // A quiver with no stored contents starts with nine empty slots.
        quiver.getOrDefault(DataComponents.CONTAINER, ItemContainerContents.EMPTY).copyInto(arrows.getItems());
        // The dispenser's 3x3 grid, 18 pixels a slot.
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                this.addSlot(new Slot(arrows, col + row * 3, 62 + col * 18, 17 + row * 18) {
                    @Override
                    public boolean mayPlace(ItemStack stack) {
                        // Only items in the arrows tag fit, so the quiver can't be put inside
                        // itself.
                        return stack.is(ItemTags.ARROWS);
                    }
                });
            }
        }
        // The inventory, then the hotbar below it.
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Inventory indices 9 to 35 form the three main rows; the hotbar is indices 0 to
                // 8.
                this.addSlot(new Slot(inventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            this.addSlot(new Slot(inventory, col, 8 + col * 18, 142));
        }
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        // Shift-click moves nothing.
        return ItemStack.EMPTY;
    }

    @Override
    public boolean stillValid(Player player) {
        return true;
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        quiver.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(arrows.getItems()));
    }
}
