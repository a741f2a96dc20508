// Minecraft 1.21.1 stand-in.
package net.minecraft.world.item.enchantment;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.world.item.*;

public class EnchantmentHelper {
    /**
     * Never reads an enchanted book's stored enchantments, unlike Minecraft.
     */
    public static Map<Holder<Enchantment>, Integer> getEnchantmentsForCrafting(ItemStack stack) { return stack.getOrDefault(DataComponents.ENCHANTMENTS, Map.of()); }
}
