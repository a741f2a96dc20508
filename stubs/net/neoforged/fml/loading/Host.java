// Stand-in for the NeoForge 21.1 loader and the Minecraft 1.21.1 game around it: loads the mod, then plays a player's part.
package net.neoforged.fml.loading;

import com.google.gson.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.client.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.*;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.network.event.*;
import net.neoforged.neoforge.registries.*;

public final class Host {
    public static final IEventBus MOD_BUS = BusBuilder.builder().markerType(IModBusEvent.class).build();
    public static final IEventBus GAME_BUS = BusBuilder.builder().classChecker(type -> {
        if (IModBusEvent.class.isAssignableFrom(type)) throw new IllegalArgumentException("Mod bus event on the game bus: " + type.getName());
    }).build();
    public static final Map<ResourceKey<?>, Object> REGISTRY = new LinkedHashMap<>();
    public static final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> TABS = new LinkedHashMap<>();
    public static final List<KeyMapping> KEYS = new ArrayList<>();
    public static final List<DeferredRegister<?>> DEFERRED_REGISTERS = new ArrayList<>();
    public static Player localPlayer;
    private static boolean loaded;

    public static void main(String[] args) throws Exception {
        load();
        REGISTRY.keySet().forEach(System.out::println);
        TABS.forEach((tab, entries) -> System.out.println("tab " + tab.location() + ": " + entries.stream().map(s -> id(s.getItem())).toList()));
        ServerLevel level = new ServerLevel();
        System.out.println("game rules: " + level.getGameRules());
        for (int i = 0; i < 20; i++) level.tick();
    }

    public static void load() throws Exception {
        if (loaded) return;
        loaded = true;
        Path toml = Path.of(Host.class.getClassLoader().getResource("META-INF/neoforge.mods.toml").toURI()), root = toml.getParent().getParent();
        // Only the first modId is taken, read as plain text rather than parsed as TOML as the
        // loader does.
        String modId = Files.readString(toml).split("modId=\"")[1].split("\"")[0];
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (String name : files.map(f -> root.relativize(f).toString()).filter(f -> f.endsWith(".class")).toList()) {
                classes.add(Class.forName(name.substring(0, name.length() - 6).replace(File.separatorChar, '.'), false, Host.class.getClassLoader()));
            }
        }
        for (Class<?> type : classes) {
            // Only a constructor taking just the event bus is used; NeoForge also accepts ones
            // with a mod container or dist.
            if (type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId)) type.getConstructor(IEventBus.class).newInstance(MOD_BUS);
        }
        for (Class<?> type : classes) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && (subscriber.modid().isEmpty() || subscriber.modid().equals(modId))) (subscriber.bus() == EventBusSubscriber.Bus.MOD ? MOD_BUS : GAME_BUS).register(type);
        }
        // Blocks first, then items, then the rest, as the game fills its registries.
        for (ResourceKey<?> registry : List.of(Registries.BLOCK, Registries.ITEM, Registries.CREATIVE_MODE_TAB, Registries.MENU)) DEFERRED_REGISTERS.forEach(r -> r.fill(registry));
        MOD_BUS.post(new FMLCommonSetupEvent());
        MOD_BUS.post(new RegisterPayloadHandlersEvent());
        for (ResourceKey<CreativeModeTab> tab : List.of(CreativeModeTabs.FUNCTIONAL_BLOCKS, CreativeModeTabs.TOOLS_AND_UTILITIES, CreativeModeTabs.COMBAT)) TABS.put(tab, new ArrayList<>());
        REGISTRY.forEach((key, value) -> {
            if (value instanceof CreativeModeTab tab) tab.buildContents(TABS.computeIfAbsent((ResourceKey<CreativeModeTab>) key, k -> new ArrayList<>())::add);
        });
        TABS.forEach((tab, entries) -> MOD_BUS.post(new BuildCreativeModeTabContentsEvent(tab, entries)));
        MOD_BUS.post(new RegisterMenuScreensEvent());
        MOD_BUS.post(new RegisterKeyMappingsEvent(KEYS));
    }

    public static ResourceLocation id(Object registered) {
        return REGISTRY.entrySet().stream().filter(e -> e.getValue() == registered).map(e -> e.getKey().location()).findFirst().orElse(null);
    }

    private static JsonObject json(ResourceLocation id, String folder) {
        InputStream in = Host.class.getClassLoader().getResourceAsStream("data/" + id.getNamespace() + "/" + folder + id.getPath() + ".json");
        return in == null ? null : JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
    }

    public static List<ItemStack> drops(Block block) {
        JsonObject table = id(block) == null ? null : json(id(block), "loot_table/blocks/");
        if (table == null) return List.of();
        // Lists every entry of every pool once, ignoring the rolls, conditions and functions that
        // the game's loot tables apply.
        return table.getAsJsonArray("pools").asList().stream().flatMap(pool -> pool.getAsJsonObject().getAsJsonArray("entries").asList().stream())
                .map(entry -> new ItemStack((Item) REGISTRY.get(ResourceKey.create(Registries.ITEM, ResourceLocation.parse(entry.getAsJsonObject().get("name").getAsString()))))).toList();
    }

    public static boolean enchant(ItemStack stack, String enchantment, int level) {
        JsonObject data = json(ResourceLocation.parse(enchantment), "enchantment/");
        if (data == null) return false;
        // Reads supported_items only as an array of item ids; the game also accepts a single id or
        // a tag there.
        List<String> supported = data.getAsJsonArray("supported_items").asList().stream().map(JsonElement::getAsString).toList();
        if (!supported.contains(String.valueOf(id(stack.getItem())))) return false;
        stack.enchant(new Holder.Reference<>(enchantment, new Enchantment(supported)), level);
        return true;
    }

    public static Player player(Level level, double x, double y, double z) {
        localPlayer = new Player(level);
        localPlayer.setPos(x, y, z);
        level.addFreshEntity(localPlayer);
        return localPlayer;
    }

    public static InteractionResultHolder<ItemStack> use(Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (player.getCooldowns().isOnCooldown(stack.getItem())) return InteractionResultHolder.pass(stack);
        InteractionResultHolder<ItemStack> result = stack.getItem().use(player.level(), player, hand);
        if (result.getObject() != stack) player.setItemInHand(hand, result.getObject());
        return result;
    }

    public static InteractionResult useBlock(Player player, BlockPos pos) {
        // Always hits the centre of the top face and calls useWithoutItem at once, skipping the
        // item-on-block use the game tries first.
        return player.level().getBlockState(pos).useWithoutItem(player.level(), player, new BlockHitResult(new Vec3(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5), Direction.UP, pos, false));
    }

    public static InteractionResult place(Player player, BlockPos pos) {
        return ((BlockItem) player.getMainHandItem().getItem()).place(new BlockPlaceContext(player, player.getMainHandItem(), pos));
    }

    public static void pressKey(String name) {
        KEYS.stream().filter(key -> key.getName().equals(name)).findFirst().orElseThrow().click();
        GAME_BUS.post(new ClientTickEvent.Post());
    }
}
