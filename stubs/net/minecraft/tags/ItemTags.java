// Minecraft 1.21.1 stand-in.
package net.minecraft.tags;

import java.util.*;
import net.minecraft.world.item.*;

public class ItemTags {
    /**
     * Holds only the plain arrow; Minecraft's tag also has spectral and tipped arrows.
     */
    public static final TagKey<Item> ARROWS = new TagKey<>(Set.of(Items.ARROW));
}
