// Minecraft 1.21.1 stand-in: a shot uses up its ammo; no arrow entity flies.
package net.minecraft.world.item;

import java.util.function.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.neoforged.fml.loading.*;
import net.neoforged.neoforge.event.entity.player.*;

public class BowItem extends ProjectileWeaponItem {
    public BowItem(Properties properties) { super(properties); }

    public Predicate<ItemStack> getAllSupportedProjectiles() { return ARROW_ONLY; }
    public int getUseDuration(ItemStack stack, LivingEntity entity) { return 72000; }

    public static float getPowerForTime(int charge) {
        float f = charge / 20.0F;
        return Math.min((f * f + f * 2.0F) / 3.0F, 1.0F);
    }

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        player.startUsingItem(hand);
        return InteractionResultHolder.consume(player.getItemInHand(hand));
    }

    public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        if (!(entity instanceof Player player)) return;
        ItemStack ammo = player.getProjectile(stack);
        ArrowLooseEvent event = Host.GAME_BUS.post(new ArrowLooseEvent(player, stack, getUseDuration(stack, entity) - timeLeft));
        // Ammo is used up even for creative players here. A cancelled ArrowLooseEvent is also not
        // checked, while the real bow stops the shot in that case.
        if (!ammo.isEmpty() && getPowerForTime(event.getCharge()) >= 0.1F) ammo.shrink(1);
    }
}
