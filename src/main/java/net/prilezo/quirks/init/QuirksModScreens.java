/*
 * On the client only, binds the quiver menu type to the QuiverGuiScreen constructor, so opening
 * that menu shows that screen. It also declares a callback interface for pushing named element
 * state into a screen.
 */
package net.prilezo.quirks.init;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.prilezo.quirks.client.gui.QuiverGuiScreen;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class QuirksModScreens {
	@SubscribeEvent
	public static void clientLoad(RegisterMenuScreensEvent event) {
		event.register(QuirksModMenus.QUIVER_GUI.get(), QuiverGuiScreen::new);
	}

	public interface ScreenAccessor {
		void updateMenuState(int elementType, String name, Object elementState);
	}
}
