// NeoForge 21.1 stand-in.
package net.neoforged.neoforge.registries;

import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.neoforged.fml.loading.*;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    protected final ResourceKey<R> key;

    protected DeferredHolder(ResourceKey<R> key) { this.key = key; }

    /**
     * Null before filling; NeoForge throws for an unbound holder.
     */
    @Override
    public T get() { return (T) Host.REGISTRY.get(key); }

    public R value() { return get(); }
    public String getRegisteredName() { return key.location().toString(); }
    public ResourceKey<R> getKey() { return key; }
}
