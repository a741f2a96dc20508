/*
 * Cycles the mode of a MagicWandItem held in a player's main hand. Non-player entities, any other
 * item and the offhand are ignored.
 */
package net.prilezo.quirks.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.prilezo.quirks.item.MagicWandItem;

public class ChangeModeOnKeyPressedProcedure {

    public static void execute(Entity entity) {
        if (!(entity instanceof Player player)) {
            return;
        }

        ItemStack stack = player.getMainHandItem();

        if (stack.getItem() instanceof MagicWandItem wand) {
            wand.cycleMode(stack, player);
        }
    }
}
