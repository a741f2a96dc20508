/*
 * A single-stack item whose use opens the quiver menu from the server. The menu reads its arrows
 * from the main-hand stack.
 */
package net.prilezo.quirks.item;

import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.prilezo.quirks.init.*;

public class QuiverItem extends Item {

    public QuiverItem() {
        super(new Item.Properties().stacksTo(1));
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        if (!level.isClientSide) {
            // The provider ignores its player argument and builds the registered quiver menu type,
            // titled Quiver.
            player.openMenu(new SimpleMenuProvider((id, inventory, p) -> QuirksModMenus.QUIVER_GUI.get().create(id, inventory), Component.literal("Quiver")));
        }
        return InteractionResultHolder.sidedSuccess(player.getItemInHand(hand), level.isClientSide);
    }
}
