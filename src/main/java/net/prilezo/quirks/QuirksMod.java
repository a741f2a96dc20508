/*
 * Wires the mod up at load: four deferred registers join the mod event bus, and a listener
 * registers the single mode-change payload.
 */
package net.prilezo.quirks;

import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.network.event.*;
import net.prilezo.quirks.init.*;
import net.prilezo.quirks.network.*;

@Mod("quirks")
public class QuirksMod {

    public QuirksMod(IEventBus modEventBus) {
        QuirksModBlocks.REGISTRY.register(modEventBus);
        QuirksModItems.REGISTRY.register(modEventBus);
        QuirksModTabs.REGISTRY.register(modEventBus);
        QuirksModMenus.REGISTRY.register(modEventBus);
        modEventBus.addListener(QuirksMod::registerPayloads);
    }

    private static void registerPayloads(RegisterPayloadHandlersEvent event) {
        // Payloads under version "1" may only travel from client to server, and each
        // ChangeModeMessage that arrives goes to handleData.
        event.registrar("1").playToServer(ChangeModeMessage.TYPE, ChangeModeMessage.STREAM_CODEC, ChangeModeMessage::handleData);
    }
}
