// NeoForge 21.1 stand-in.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.loading.*;

public class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final String namespace;
    private final Map<ResourceLocation, Supplier<? extends T>> entries = new LinkedHashMap<>();

    protected DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String namespace) { this.registryKey = registryKey; this.namespace = namespace; }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registryKey, String namespace) { return new DeferredRegister<>(registryKey, namespace); }
    public static Blocks createBlocks(String namespace) { return new Blocks(namespace); }
    public static Items createItems(String namespace) { return new Items(namespace); }
    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) { return new DeferredHolder<>(add(name, supplier)); }

    protected ResourceKey<T> add(String name, Supplier<? extends T> supplier) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(namespace, name);
        // A repeated name replaces the earlier supplier here; NeoForge throws for duplicate
        // registrations and for any made after registration ends.
        entries.put(id, supplier);
        return ResourceKey.create(registryKey, id);
    }

    /**
     * The bus is ignored; Host fills this register directly instead of NeoForge's registry event.
     */
    public void register(IEventBus bus) { Host.DEFERRED_REGISTERS.add(this); }

    public void fill(ResourceKey<?> registry) {
        if (registry == registryKey) entries.forEach((id, supplier) -> Host.REGISTRY.put(ResourceKey.create(registryKey, id), supplier.get()));
    }

    public static class Blocks extends DeferredRegister<Block> {
        protected Blocks(String namespace) { super(Registries.BLOCK, namespace); }

        public <B extends Block> DeferredBlock<B> register(String name, Supplier<? extends B> supplier) { return new DeferredBlock<>(add(name, supplier)); }
    }

    public static class Items extends DeferredRegister<Item> {
        protected Items(String namespace) { super(Registries.ITEM, namespace); }

        public <I extends Item> DeferredItem<I> register(String name, Supplier<? extends I> supplier) { return new DeferredItem<>(add(name, supplier)); }

        public DeferredItem<BlockItem> registerSimpleBlockItem(Holder<Block> block) {
            return register(ResourceLocation.parse(block.getRegisteredName()).getPath(), () -> new BlockItem(block.value(), new Item.Properties()));
        }
    }
}
