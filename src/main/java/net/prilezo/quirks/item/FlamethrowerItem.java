package net.prilezo.quirks.item;

import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import net.prilezo.quirks.block.*;
import net.prilezo.quirks.init.*;

/**
 * Sprays while use is held, over the handheld fan's cone and the block face its ray hits. The
 * waterjet sprays water the same way.
 */
public class FlamethrowerItem extends Item {
    private static final double RANGE = 6.0;

    public FlamethrowerItem() {
        // Losing 1 point every 10 ticks gives 2560 ticks of spraying.
        super(new Item.Properties().stacksTo(1).durability(256));
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        // Use lasts until the player lets go, as with the hook.
        return 20 * 60 * 60;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        player.startUsingItem(hand);
        return InteractionResultHolder.consume(player.getItemInHand(hand));
    }

    @Override
    public void onUseTick(Level level, LivingEntity entity, ItemStack stack, int remainingUseDuration) {
        if (!(level instanceof ServerLevel serverLevel) || !(entity instanceof Player player)) return;
        Vec3 look = player.getLookAngle();
        Vec3 eye = player.getEyePosition();
        for (double d = 1.0; d <= RANGE; d += 1.0) {
            serverLevel.sendParticles(particle(), eye.x + look.x * d, eye.y + look.y * d, eye.z + look.z * d, 2, 0.1, 0.1, 0.1, 0.01);
        }
        for (Entity target : level.getEntities(player, player.getBoundingBox().inflate(RANGE), this::sprays)) {
            if (DirectionalFanBlock.FanItemHandler.inCone(player, target, RANGE)) spray(target, look);
        }
        BlockHitResult hit = level.clip(new ClipContext(eye, eye.add(look.scale(RANGE)), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player));
        if (hit.getType() == HitResult.Type.BLOCK) {
            spray(level, hit.getBlockPos().relative(hit.getDirection()));
        }
        // 1 durability on the first tick of use and every 10 ticks after.
        if ((getUseDuration(stack, player) - remainingUseDuration) % 10 == 0) {
            stack.hurtAndBreak(1, player, player.getEquipmentSlotForItem(stack));
        }
    }

    protected SimpleParticleType particle() {
        return ParticleTypes.FLAME;
    }

    protected boolean sprays(Entity entity) {
        return entity instanceof LivingEntity;
    }

    protected void spray(Entity entity, Vec3 look) {
        // Burns for 3 seconds.
        entity.igniteForSeconds(3.0F);
    }

    protected void spray(Level level, BlockPos front) {
        // Fire is only set on blocks while the flameGriefing game rule is true.
        if (level.getGameRules().getBoolean(QuirksModGameRules.FLAME_GRIEFING) && level.isEmptyBlock(front)) {
            level.setBlockAndUpdate(front, Blocks.FIRE.defaultBlockState());
        }
    }
}
