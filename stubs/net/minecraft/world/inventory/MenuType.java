// Minecraft 1.21.1 stand-in.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.flag.*;

public record MenuType<T extends AbstractContainerMenu>(MenuSupplier<T> constructor) {
    /**
     * The feature flag set is ignored here, while the real MenuType keeps it.
     */
    public MenuType(MenuSupplier<T> constructor, FeatureFlagSet requiredFeatures) { this(constructor); }

    public T create(int containerId, Inventory inventory) { return constructor.create(containerId, inventory); }

    public interface MenuSupplier<T extends AbstractContainerMenu> {
        T create(int containerId, Inventory inventory);
    }
}
