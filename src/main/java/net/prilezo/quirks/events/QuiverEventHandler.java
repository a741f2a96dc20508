/*
 * Lets a bow fire arrows stored in a quiver item when the player's normal inventory holds none.
 * onGetProjectile supplies a copy of the first arrow found in the quiver as the shot's ammo,
 * without changing the quiver. onArrowLoose then removes one arrow from the quiver's container
 * contents, but only after a charged shot and only when no ammo the bow accepts is in the
 * inventory. Both handlers look up the same quiver through getQuiver, the first quiver stack in
 * slot order.
 */
package net.prilezo.quirks.events;

import java.util.function.Predicate;

import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponents;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.item.component.ItemContainerContents;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingGetProjectileEvent;
import net.neoforged.neoforge.event.entity.player.ArrowLooseEvent;
import net.prilezo.quirks.init.QuirksModItems;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.GAME)
public class QuiverEventHandler {

    @SubscribeEvent
    public static void onGetProjectile(LivingGetProjectileEvent event) {
        if (event.getEntity() instanceof Player player) {
            // Only steps in when the normal ammo search found nothing, so arrows in the regular
            // inventory always take priority over the quiver. Bows only: onArrowLoose takes it out.
            if (!event.getProjectileItemStack().isEmpty() || !(event.getProjectileWeaponItemStack().getItem() instanceof BowItem)) return;
            ItemStack quiver = getQuiver(player);
            if (!quiver.isEmpty()) {
                ItemStack quiverArrow = peekArrowInQuiver(quiver);
                if (!quiverArrow.isEmpty()) {
                    // Copying keeps the event's ammo stack separate from the stack held inside the
                    // quiver's container component, so nothing done to the shot's ammo changes
                    // what the quiver holds.
                    event.setProjectileItemStack(quiverArrow.copy());
                }
            }
        }
    }

    @SubscribeEvent
    public static void onArrowLoose(ArrowLooseEvent event) {
        Player player = event.getEntity();
        // getPowerForTime turns the charge ticks into a draw strength from 0 to 1.
        float power = BowItem.getPowerForTime(event.getCharge());

        // If the shot didn't even reach the minimum charge, stop here.
        if (power < 0.1F) return;

        // Arrows in the normal inventory are used first; otherwise one is taken from the quiver
        if (hasArrowInStandardInventory(player, event.getBow())) {
            // Returning here leaves the quiver untouched, because the bow takes its arrow from the
            // inventory stack in that case.
            return;
        }

        // This is the live inventory stack, so the contents written back in extractArrowFromQuiver
        // land on the quiver the player carries.
        ItemStack quiver = getQuiver(player);
        if (!quiver.isEmpty()) {
            extractArrowFromQuiver(quiver);
        }
    }

    /**
     * Scans every inventory slot in index order and returns the first quiver, or EMPTY if there is
     * none, so only one quiver is ever read or drained.
     */
    private static ItemStack getQuiver(Player player) {
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            ItemStack stack = player.getInventory().getItem(i);
            if (stack.getItem() == QuirksModItems.QUIVER.get()) return stack;
        }
        return ItemStack.EMPTY;
    }

    /**
     * Tests each stack against the projectile predicate of the weapon that fired. Stacks of the
     * weapon's own item are skipped. Returns false for any weapon that is not a
     * ProjectileWeaponItem.
     */
    private static boolean hasArrowInStandardInventory(Player player, ItemStack weapon) {
        if (weapon.getItem() instanceof ProjectileWeaponItem weaponItem) {
            Predicate<ItemStack> predicate = weaponItem.getAllSupportedProjectiles();
            for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
                ItemStack stack = player.getInventory().getItem(i);
                if (!stack.isEmpty() && stack.getItem() != weapon.getItem() && predicate.test(stack)) return true;
            }
        }
        return false;
    }

    /**
     * Returns the first stack tagged as arrows among the container's non-empty entries, or EMPTY
     * when the quiver has no container component or holds no arrows.
     */
    private static ItemStack peekArrowInQuiver(ItemStack quiver) {
        ItemContainerContents contents = quiver.getOrDefault(DataComponents.CONTAINER, ItemContainerContents.EMPTY);
        for (ItemStack stack : contents.nonEmptyItems()) {
            if (stack.is(ItemTags.ARROWS)) return stack;
        }
        return ItemStack.EMPTY;
    }

    /**
     * The container component can't be edited in place, so its items are copied into a nine-slot
     * list, one arrow is taken off the first arrow stack, and a new component is built from the
     * list.
     */
    private static void extractArrowFromQuiver(ItemStack quiver) {
        ItemContainerContents contents = quiver.getOrDefault(DataComponents.CONTAINER, ItemContainerContents.EMPTY);
        NonNullList<ItemStack> mutableList = NonNullList.withSize(9, ItemStack.EMPTY);
        contents.copyInto(mutableList);
        for (int i = 0; i < mutableList.size(); i++) {
            ItemStack stack = mutableList.get(i);
            if (!stack.isEmpty() && stack.is(ItemTags.ARROWS)) {
                stack.shrink(1);
                // A stack shrunk to zero is swapped for the shared EMPTY stack, so the rebuilt
                // contents hold no zero-count stacks.
                mutableList.set(i, stack.isEmpty() ? ItemStack.EMPTY : stack);
                break;
            }
        }
        // Without this write-back the removal would only touch the temporary list, and the quiver
        // would keep its arrow.
        quiver.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(mutableList));
    }
}
