/*
 * An empty payload that the client sends for each mode-key press. The server then runs the
 * mode-change procedure for the sending player.
 */
package net.prilezo.quirks.network;

import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.resources.*;
import net.neoforged.neoforge.network.handling.*;
import net.prilezo.quirks.procedures.*;

public record ChangeModeMessage() implements CustomPacketPayload {
    public static final Type<ChangeModeMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("quirks", "change_mode"));
    /**
     * A unit codec writes no bytes and decodes to this one instance, since the message carries
     * nothing.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ChangeModeMessage> STREAM_CODEC = StreamCodec.unit(new ChangeModeMessage());

    @Override
    public Type<ChangeModeMessage> type() {
        return TYPE;
    }

    public static void handleData(ChangeModeMessage message, IPayloadContext context) {
        // enqueueWork runs the procedure on the main thread rather than the network thread.
        context.enqueueWork(() -> ChangeModeOnKeyPressedProcedure.execute(context.player()));
    }
}
