/*
 * Client-only key binding for changing the wand's mode. The mapping is registered on the mod bus,
 * and a game-bus tick listener turns each press into a message to the server.
 */
package net.prilezo.quirks.init;

import net.minecraft.client.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.network.*;
import net.prilezo.quirks.network.*;
import org.lwjgl.glfw.*;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class QuirksModKeyMappings {
	// Bound to V by default, in the mod's own controls category. Both strings are translation
	// keys.
	public static final KeyMapping CHANGE_MODE = new KeyMapping("key.quirks.change_mode", GLFW.GLFW_KEY_V, "key.categories.quirks");

	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(CHANGE_MODE);
	}

	@EventBusSubscriber({Dist.CLIENT})
	public static class KeyEventListener {
		@SubscribeEvent
		public static void onClientTick(ClientTickEvent.Post event) {
			// One message a press; the wand is changed on the server.
			while (CHANGE_MODE.consumeClick()) {
				PacketDistributor.sendToServer(new ChangeModeMessage());
			}
		}
	}
}
