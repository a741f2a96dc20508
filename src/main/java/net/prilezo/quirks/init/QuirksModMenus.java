/*
 * Menu type register. The quiver's menu type builds a QuiverGuiMenu from a window id and the
 * player's inventory.
 */
package net.prilezo.quirks.init;

import net.minecraft.core.registries.*;
import net.minecraft.world.flag.*;
import net.minecraft.world.inventory.*;
import net.neoforged.neoforge.registries.*;
import net.prilezo.quirks.world.inventory.*;

public class QuirksModMenus {

	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(Registries.MENU, "quirks");

	public static final DeferredHolder<MenuType<?>, MenuType<QuiverGuiMenu>> QUIVER_GUI = REGISTRY.register("quiver_gui",
			() -> new MenuType<>(QuiverGuiMenu::new, FeatureFlags.DEFAULT_FLAGS));

}
