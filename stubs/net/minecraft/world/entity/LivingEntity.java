// Minecraft 1.21.1 stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.fml.loading.*;
import net.neoforged.neoforge.event.entity.living.*;

public class LivingEntity extends Entity {
    private ItemStack useItem = ItemStack.EMPTY;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private int useItemRemaining;

    protected LivingEntity(Level level, float width, float height) { super(level, width, height); }

    /**
     * Every slot is empty here for entities that are not players, ArmorStand included; Minecraft
     * returns what the entity wears.
     */
    public ItemStack getItemBySlot(EquipmentSlot slot) { return ItemStack.EMPTY; }
    public ItemStack getItemInHand(InteractionHand hand) { return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }
    public ItemStack getOffhandItem() { return getItemInHand(InteractionHand.OFF_HAND); }
    /**
     * Always MAINHAND here, even for armor, which Minecraft sends to its armor slot.
     */
    public EquipmentSlot getEquipmentSlotForItem(ItemStack stack) { return EquipmentSlot.MAINHAND; }

    public boolean isUsingItem() { return !useItem.isEmpty(); }
    public ItemStack getUseItem() { return useItem; }
    public void stopUsingItem() { useItem = ItemStack.EMPTY; }

    public void startUsingItem(InteractionHand hand) {
        useItem = getItemInHand(hand);
        usedHand = hand;
        useItemRemaining = useItem.getItem().getUseDuration(useItem, this);
    }

    public void releaseUsingItem() {
        if (isUsingItem()) useItem.getItem().releaseUsing(useItem, level(), this, useItemRemaining);
        stopUsingItem();
    }

    public void swing(InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        stack.getItem().onEntitySwing(stack, this);
    }

    public void jumpFromGround() {
        setDeltaMovement(getDeltaMovement().x, 0.42, getDeltaMovement().z);
        Host.GAME_BUS.post(new LivingEvent.LivingJumpEvent(this));
    }

    public void tick() {
        super.tick();
        if (!isUsingItem()) return;
        if (getItemInHand(usedHand) != useItem) stopUsingItem();
        else useItem.getItem().onUseTick(level(), this, useItem, useItemRemaining--);
    }
}
