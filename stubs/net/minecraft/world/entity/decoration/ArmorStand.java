// Minecraft 1.21.1 stand-in.
package net.minecraft.world.entity.decoration;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class ArmorStand extends LivingEntity {
    public ArmorStand(Level level) { super(level, 0.5F, 1.975F); }
}
