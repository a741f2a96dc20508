// NeoForge 21.1 stand-in.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.*;

public abstract class ClientTickEvent extends Event {
    public static class Post extends ClientTickEvent {}
}
