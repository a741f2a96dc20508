/*
 * Defines an uncommon enchantment restricted to the grappling hook, active in every equipment
 * slot. It uses the same cost formulas as the pull enchantment.
 */
package net.prilezo.quirks.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.prilezo.quirks.init.QuirksModItems;

public class SwingEnchantment extends Enchantment {
    /**
     * Unlike pull, the ingredient wraps a single stack here, so a magic wand fails this test and
     * cannot take the enchantment.
     */
    private static final EnchantmentCategory ENCHANTMENT_CATEGORY = EnchantmentCategory.create("quirks_swing", item ->
            Ingredient.of(new ItemStack(QuirksModItems.GRAPPLING_HOOK.get())).test(new ItemStack(item))
    );

    /**
     * Covers every EquipmentSlot value, as pull does.
     */
    public SwingEnchantment() {
        this(EquipmentSlot.values());
    }

    private SwingEnchantment(EquipmentSlot... slots) {
        super(Enchantment.Rarity.UNCOMMON, ENCHANTMENT_CATEGORY, slots);
    }

    @Override
    public int getMinCost(int level) {
        // Same numbers as pull: level 1 gives 11 here and 16 in getMaxCost.
        return 1 + level * 10;
    }

    @Override
    public int getMaxCost(int level) {
        // Level 2 gives 26, pairing with a minimum of 21.
        return 6 + level * 10;
    }
}
