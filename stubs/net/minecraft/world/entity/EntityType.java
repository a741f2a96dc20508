// Minecraft 1.21.1 stand-in.
package net.minecraft.world.entity;

import java.util.function.*;
import net.minecraft.world.entity.decoration.*;
import net.minecraft.world.level.*;

public record EntityType<T extends Entity>(Function<Level, T> factory) {
    public static final EntityType<ArmorStand> ARMOR_STAND = new EntityType<>(ArmorStand::new);

    public T create(Level level) { return factory.apply(level); }
}
