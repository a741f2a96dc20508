// Minecraft 1.21.1 stand-in.
package net.minecraft.world.item;

import java.util.function.*;
import net.minecraft.tags.*;

public abstract class ProjectileWeaponItem extends Item {
    public static final Predicate<ItemStack> ARROW_ONLY = stack -> stack.is(ItemTags.ARROWS);

    public ProjectileWeaponItem(Properties properties) { super(properties); }

    public abstract Predicate<ItemStack> getAllSupportedProjectiles();
}
