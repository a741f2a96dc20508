/*
 * Moves the entity the player looks at within 16 blocks: it lifts it, pulls it in or throws it
 * along the look, with a half-second cooldown after each server-side cast. The mode is an index
 * kept in the stack's custom data. cycleMode steps it and reports it, and use reads it to choose
 * the motion.
 */
package net.prilezo.quirks.item;

import net.minecraft.core.component.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.level.*;

public class MagicWandItem extends Item {
    // The mode's index in MODES; a missing key reads 0, Push.
    private static final String TAG_MODE = "wand_mode";
    private static final String[] MODES = {"Push", "Lift"};
    private static final double RANGE = 16.0;

    public MagicWandItem() {
        super(new Item.Properties().stacksTo(1));
    }

    public void cycleMode(ItemStack stack, Player player) {
        // Wraps around through MODES, so with two modes the index goes 0, 1, 0.
        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.putInt(TAG_MODE, (tag.getInt(TAG_MODE) + 1) % MODES.length));
        // The mode is read back after the update, so the message shows the new mode. The true flag
        // puts it on the action bar.
        player.displayClientMessage(Component.literal("Mode: " + MODES[getMode(stack)]), true);
    }

    private static int getMode(ItemStack stack) {
        return stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getInt(TAG_MODE);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        Entity target = GrapplingHookItem.findLookedAt(level, player, RANGE);
        if (target == null) {
            return InteractionResultHolder.fail(stack);
        }
        if (!level.isClientSide) {
            // Lift is checked first, so a wand with Pull in Lift mode still lifts.
            if (MODES[getMode(stack)].equals("Lift")) {
                // 1 block per tick upward; horizontal motion is kept.
                target.setDeltaMovement(target.getDeltaMovement().x, 1.0, target.getDeltaMovement().z);
            } else if (GrapplingHookItem.hasEnchantment(stack, "quirks:pull")) {
                // Pull turns the push around: 1.5 toward the player.
                target.setDeltaMovement(player.position().subtract(target.position()).normalize().scale(1.5));
            } else {
                // Push follows the full look, pitch included, at 1.5 per tick.
                target.setDeltaMovement(player.getLookAngle().scale(1.5));
            }
            target.hurtMarked = true;
            // Half a second between casts.
            player.getCooldowns().addCooldown(this, 10);
        }
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide);
    }
}
