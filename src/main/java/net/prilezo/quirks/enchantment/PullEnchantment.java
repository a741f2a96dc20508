/*
 * Defines an uncommon enchantment whose category accepts only the grappling hook and the magic
 * wand. Its enchanting cost window rises by ten per level, and it is active in every equipment
 * slot.
 */
package net.prilezo.quirks.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.prilezo.quirks.init.QuirksModItems;

public class PullEnchantment extends Enchantment {
    /**
     * The items are fetched with get() inside the predicate, so they are looked up at check time
     * rather than at class load. Each check wraps the item in a new stack to test against the two
     * stacks.
     */
    private static final EnchantmentCategory ENCHANTMENT_CATEGORY = EnchantmentCategory.create("quirks_pull", item ->
        Ingredient.of(
            new ItemStack(QuirksModItems.GRAPPLING_HOOK.get()),
            new ItemStack(QuirksModItems.MAGIC_WAND.get())
        ).test(new ItemStack(item))
    );

    /**
     * Passing every EquipmentSlot value lets any equipped slot count when the enchantment's items
     * are gathered.
     */
    public PullEnchantment() {
        this(EquipmentSlot.values());
    }

    private PullEnchantment(EquipmentSlot... slots) {
        super(Enchantment.Rarity.UNCOMMON, ENCHANTMENT_CATEGORY, slots);
    }

    @Override
    public int getMinCost(int level) {
        // Level 3 gives 31, for a window of 31 to 36.
        return 1 + level * 10;
    }

    @Override
    public int getMaxCost(int level) {
        // Always 5 above getMinCost for the same level, so level 1 gives 16.
        return 6 + level * 10;
    }
}
