// NeoForge 21.1 stand-in: client and server share one process, so the server handler runs at once.
package net.neoforged.neoforge.network.registration;

import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.neoforge.network.handling.*;

public class PayloadRegistrar {
    public static final Map<CustomPacketPayload.Type<?>, Consumer<Player>> TO_SERVER = new HashMap<>();

    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) {
        TO_SERVER.put(type, sender -> handler.accept(codec.decode(new RegistryFriendlyByteBuf()), new IPayloadContext() {
            public Player player() { return sender; }
            // Runs the task at once on this thread; NeoForge defers it to the main thread.
            public CompletableFuture<Void> enqueueWork(Runnable task) { task.run(); return CompletableFuture.completedFuture(null); }
        }));
        return this;
    }
}
