// Minecraft 1.21.1 stand-in.
package net.minecraft.core.component;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.item.enchantment.*;

public class DataComponents {
    public static final DataComponentType<CustomData> CUSTOM_DATA = new DataComponentType<>();
    public static final DataComponentType<ItemContainerContents> CONTAINER = new DataComponentType<>();
    /**
     * Typed as a map here, while Minecraft stores an ItemEnchantments value.
     */
    public static final DataComponentType<Map<Holder<Enchantment>, Integer>> ENCHANTMENTS = new DataComponentType<>();
}
