/*
 * Iron-material boots that, while worn, cancel falls on every inventory tick and add upward speed
 * to each jump through a game-bus jump event.
 */
package net.prilezo.quirks.item;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.event.entity.living.*;
import net.prilezo.quirks.procedures.*;

@EventBusSubscriber
public class JetBootsItem extends ArmorItem {

    public JetBootsItem() {
        // Iron boots' durability: 13 × 15 = 195.
        super(ArmorMaterials.IRON, ArmorItem.Type.BOOTS, new Item.Properties().durability(ArmorItem.Type.BOOTS.getDurability(15)));
    }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        // An identity comparison: the stack must be the one in the feet slot, so boots carried
        // elsewhere in the inventory do nothing.
        if (entity instanceof Player player && player.getItemBySlot(EquipmentSlot.FEET) == stack) {
            CancelFallProcedure.execute(player);
        }
    }

    @SubscribeEvent
    public static void onLivingJump(LivingEvent.LivingJumpEvent event) {
        LivingEntity entity = event.getEntity();
        // The check is by item type, so any worn JetBootsItem boosts the jump: a normal 0.42 jump
        // becomes 1.02.
        if (entity.getItemBySlot(EquipmentSlot.FEET).getItem() instanceof JetBootsItem) {
            // 0.6 more upward speed on top of the jump.
            entity.setDeltaMovement(entity.getDeltaMovement().add(0, 0.6, 0));
            entity.hurtMarked = true;
        }
    }
}
