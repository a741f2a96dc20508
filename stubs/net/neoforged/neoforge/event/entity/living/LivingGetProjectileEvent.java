// NeoForge 21.1 stand-in.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public class LivingGetProjectileEvent extends LivingEvent {
    private ItemStack projectile;

    public LivingGetProjectileEvent(LivingEntity entity, ItemStack projectile) { super(entity); this.projectile = projectile; }

    public ItemStack getProjectileItemStack() { return projectile; }
    public void setProjectileItemStack(ItemStack projectile) { this.projectile = projectile; }
}
