// Minecraft 1.21.1 stand-in.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;
import net.minecraft.server.*;

public class GameRules {
    private static final Map<Key<?>, Type<?>> TYPES = new LinkedHashMap<>();
    private final Map<Key<?>, Value<?>> rules = new LinkedHashMap<>();

    public GameRules() { TYPES.forEach((key, type) -> rules.put(key, type.factory().get())); }

    public static <T extends Value<T>> Key<T> register(String name, Category category, Type<T> type) {
        Key<T> key = new Key<>(name);
        TYPES.put(key, type);
        return key;
    }

    public <T extends Value<T>> T getRule(Key<T> key) { return (T) rules.get(key); }
    public boolean getBoolean(Key<BooleanValue> key) { return getRule(key).get(); }
    public String toString() { return rules.toString(); }

    public enum Category { PLAYER }
    public record Key<T extends Value<T>>(String getId) { public String toString() { return getId; } }
    public record Type<T extends Value<T>>(Supplier<T> factory) {}
    public abstract static class Value<T extends Value<T>> {}

    public static class BooleanValue extends Value<BooleanValue> {
        private boolean value;

        public static Type<BooleanValue> create(boolean value) { return new Type<>(() -> { BooleanValue rule = new BooleanValue(); rule.value = value; return rule; }); }
        public boolean get() { return value; }
        /**
         * The server is ignored and no change callback runs here, while the real rule notifies its
         * listeners.
         */
        public void set(boolean value, MinecraftServer server) { this.value = value; }
        public String toString() { return Boolean.toString(value); }
    }
}
