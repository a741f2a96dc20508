/*
 * Builds a creative tab named quirks that lists the six mod blocks and then nine mod items, in the
 * order accepted below. Separately, it adds smaller subsets of these entries to three of the
 * vanilla tabs. The tab's icon and contents are built from suppliers, so the deferred block and
 * item holders are only resolved when the game asks for them, after registration.
 */
package net.prilezo.quirks.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class QuirksModTabs {

	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "quirks");
	/**
	 * The builder runs inside the supplier, so the tab object is created during registry events
	 * and not when the class loads.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> QUIRKS = REGISTRY.register("quirks",
			() -> CreativeModeTab.builder()
					.title(Component.translatable("item_group.quirks.quirks"))
					.icon(() -> new ItemStack(QuirksModBlocks.JUMP_PAD.get()))
					.displayItems((parameters, tabData) -> {
                        // Blocks are added through their items, since a tab holds item stacks and
                        // not blocks.
                        tabData.accept(QuirksModBlocks.JUMP_PAD.get().asItem());
						tabData.accept(QuirksModBlocks.SPEED_PAD.get().asItem());
						tabData.accept(QuirksModBlocks.CONVEYOR.get().asItem());
						tabData.accept(QuirksModBlocks.ZIPLINE.get().asItem());
						tabData.accept(QuirksModBlocks.DIRECTIONAL_FAN.get().asItem());
						tabData.accept(QuirksModBlocks.TELEPORT_PAD.get().asItem());
                        tabData.accept(QuirksModItems.KNOCKBACK_SPARK.get());
						tabData.accept(QuirksModItems.GRAPPLING_HOOK.get());
						tabData.accept(QuirksModItems.MAGIC_WAND.get());
						tabData.accept(QuirksModItems.FLAMETHROWER.get());
						tabData.accept(QuirksModItems.WATERJET.get());
						tabData.accept(QuirksModItems.ICEBALL.get());
						tabData.accept(QuirksModItems.MEASURING_TAPE.get());
						tabData.accept(QuirksModItems.QUIVER.get());
						tabData.accept(QuirksModItems.JET_BOOTS.get());
					}).build()
	);

    @SubscribeEvent
    public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent event) {
        // The event fires once for every tab being built. Comparing its key picks out which
        // vanilla tab gets which entries. These entries also stay in the mod's own tab.
        if (event.getTabKey() == CreativeModeTabs.FUNCTIONAL_BLOCKS) {
            event.accept(QuirksModBlocks.JUMP_PAD.get().asItem());
            event.accept(QuirksModBlocks.SPEED_PAD.get().asItem());
            event.accept(QuirksModBlocks.CONVEYOR.get().asItem());
        } else if (event.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) {
            event.accept(QuirksModItems.KNOCKBACK_SPARK.get());
            event.accept(QuirksModItems.GRAPPLING_HOOK.get());
        } else if (event.getTabKey() == CreativeModeTabs.COMBAT) {
            event.accept(QuirksModItems.MAGIC_WAND.get());
            event.accept(QuirksModItems.JET_BOOTS.get());
        }
    }

}
