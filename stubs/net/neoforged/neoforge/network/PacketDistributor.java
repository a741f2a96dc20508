// NeoForge 21.1 stand-in.
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.common.custom.*;
import net.neoforged.fml.loading.*;
import net.neoforged.neoforge.network.registration.*;

public class PacketDistributor {
    /**
     * Sends no payload data: the handler decodes an empty buffer instead.
     */
    public static void sendToServer(CustomPacketPayload payload) { PayloadRegistrar.TO_SERVER.get(payload.type()).accept(Host.localPlayer); }
}
