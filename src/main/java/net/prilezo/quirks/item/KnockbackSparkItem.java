/*
 * On the server, throws every living entity within 4 blocks of the user outward and slightly up.
 * It then shows sparks, plays a blast and starts a one-second cooldown.
 */
package net.prilezo.quirks.item;

import net.minecraft.core.particles.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class KnockbackSparkItem extends Item {
    private static final double RADIUS = 4.0;

    public KnockbackSparkItem() {
        super(new Item.Properties());
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (level instanceof ServerLevel serverLevel) {
            // The inflated box reaches 4 blocks out along each axis, so its corners lie farther
            // away than that. distanceTo then keeps only entities within 4 blocks of the user, and
            // the user is left out.
            for (LivingEntity entity : level.getEntitiesOfClass(LivingEntity.class, player.getBoundingBox().inflate(RADIUS), e -> e != player && e.distanceTo(player) <= RADIUS)) {
                // Away from the player: 1.2 along the ground and 0.4 up.
                Vec3 away = new Vec3(entity.getX() - player.getX(), 0, entity.getZ() - player.getZ()).normalize().scale(1.2);
                entity.setDeltaMovement(away.x, 0.4, away.z);
                entity.hurtMarked = true;
            }
            serverLevel.sendParticles(ParticleTypes.ELECTRIC_SPARK, player.getX(), player.getY() + 1.0, player.getZ(), 30, RADIUS / 2, 0.5, RADIUS / 2, 0.1);
            level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.FIREWORK_ROCKET_BLAST, SoundSource.PLAYERS, 1.0F, 1.0F);
            // One spark a second.
            player.getCooldowns().addCooldown(this, 20);
        }
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide);
    }
}
