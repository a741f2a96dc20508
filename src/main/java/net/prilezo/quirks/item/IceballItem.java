/*
 * A throwable that freezes the entity the player is looking at within 32 blocks. It adds frost,
 * stops the entity dead and shows snowflakes, and each hit uses up one ball.
 */
package net.prilezo.quirks.item;

import net.minecraft.core.particles.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class IceballItem extends Item {
    private static final double RANGE = 32.0;

    public IceballItem() {
        super(new Item.Properties());
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // The look-target search is shared with the grappling hook. A null result means nothing is
        // in range, so the use fails and nothing is spent.
        Entity target = GrapplingHookItem.findLookedAt(level, player, RANGE);
        if (target == null) {
            return InteractionResultHolder.fail(stack);
        }
        if (level instanceof ServerLevel serverLevel) {
            // 300 ticks is 15 seconds of frost.
            target.setTicksFrozen(300);
            target.setDeltaMovement(Vec3.ZERO);
            target.hurtMarked = true;
            serverLevel.sendParticles(ParticleTypes.SNOWFLAKE, target.getX(), target.getY() + target.getBbHeight() / 2, target.getZ(), 20, 0.3, 0.5, 0.3, 0.05);
            // Only the server shrinks the stack; the client just reports success.
            stack.shrink(1);
        }
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide);
    }
}
