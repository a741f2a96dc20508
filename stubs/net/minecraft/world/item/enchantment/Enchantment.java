// Minecraft 1.21.1 stand-in.
package net.minecraft.world.item.enchantment;

import java.util.*;

public record Enchantment(List<String> supportedItems) {}
