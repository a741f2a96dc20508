// Minecraft 1.21.1 stand-in: one player is both the client's and the server's.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.fml.loading.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.event.entity.living.*;
import net.neoforged.neoforge.event.tick.*;

public class Player extends LivingEntity {
    public final List<String> messages = new ArrayList<>();
    public AbstractContainerMenu containerMenu;
    public AbstractContainerScreen<?> screen;
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private int containerCounter;

    public Player(Level level) { super(level, 0.6F, 1.8F); }

    public float getEyeHeight() { return 1.62F; }

    public Inventory getInventory() { return inventory; }
    public Abilities getAbilities() { return abilities; }
    public ItemCooldowns getCooldowns() { return cooldowns; }
    public ItemStack getItemBySlot(EquipmentSlot slot) { return inventory.getItem(index(slot)); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { inventory.setItem(index(slot), stack); }
    private int index(EquipmentSlot slot) { return slot == EquipmentSlot.MAINHAND ? inventory.selected : 36 + slot.ordinal(); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }

    /**
     * actionBar is ignored and every message goes to the chat list.
     */
    public void displayClientMessage(Component message, boolean actionBar) { sendSystemMessage(message); }

    public void sendSystemMessage(Component message) {
        messages.add(message.getString());
        System.out.println("[chat] " + message.getString());
    }

    /**
     * Searches slots from 0 upward with no hand priority; Minecraft checks the held items first.
     */
    public ItemStack getProjectile(ItemStack weapon) {
        if (!(weapon.getItem() instanceof ProjectileWeaponItem item)) return ItemStack.EMPTY;
        ItemStack found = ItemStack.EMPTY;
        for (int i = 0; i < inventory.getContainerSize() && found.isEmpty(); i++) {
            if (item.getAllSupportedProjectiles().test(inventory.getItem(i))) found = inventory.getItem(i);
        }
        return Host.GAME_BUS.post(new LivingGetProjectileEvent(this, weapon, found)).getProjectileItemStack();
    }

    public OptionalInt openMenu(SimpleMenuProvider provider) {
        containerMenu = provider.createMenu(++containerCounter, inventory, this);
        screen = RegisterMenuScreensEvent.create(containerMenu, inventory, provider.getDisplayName());
        return OptionalInt.of(containerMenu.containerId);
    }

    public void closeContainer() {
        containerMenu.removed(this);
        // Left null here; Minecraft returns the player to their own inventory menu.
        containerMenu = null;
    }

    public void tick() {
        super.tick();
        inventory.tick();
        cooldowns.tick();
        Host.GAME_BUS.post(new PlayerTickEvent.Post(this));
    }
}
