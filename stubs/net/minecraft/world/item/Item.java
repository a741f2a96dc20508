// Minecraft 1.21.1 stand-in.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final Properties properties;

    public Item(Properties properties) { this.properties = properties; }

    public Item asItem() { return this; }
    public int getMaxDamage() { return properties.maxDamage; }
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) { return InteractionResultHolder.pass(player.getItemInHand(hand)); }
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {}
    public void onUseTick(Level level, LivingEntity entity, ItemStack stack, int remainingUseDuration) {}
    public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {}
    public int getUseDuration(ItemStack stack, LivingEntity entity) { return 0; }
    public UseAnim getUseAnimation(ItemStack stack) { return UseAnim.NONE; }
    public boolean onEntitySwing(ItemStack stack, LivingEntity entity) { return false; }

    public static class Properties {
        private int maxDamage;

        /**
         * The stack size is dropped here, while the real builder records it.
         */
        public Properties stacksTo(int size) { return this; }
        /**
         * Only the max damage is set here, while the real method also limits the stack size to
         * one.
         */
        public Properties durability(int damage) { maxDamage = damage; return this; }
    }
}
