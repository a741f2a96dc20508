/*
 * Holds the item deferred register. Static initialisation queues a block item for each of the six
 * mod blocks, then the nine tool items, and the mod's constructor attaches this register to the
 * mod bus.
 */
package net.prilezo.quirks.init;

import java.util.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.neoforged.neoforge.registries.*;
import net.prilezo.quirks.item.*;

/**
 * Every mod item is registered here under the "quirks" namespace, block items under their block's id.
 */
public class QuirksModItems {

	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("quirks");

	static {
		// Java runs static initialisers in textual order, so these six block items are queued
		// before the nine fields below.
		for (DeferredBlock<Block> block : List.of(QuirksModBlocks.JUMP_PAD, QuirksModBlocks.SPEED_PAD, QuirksModBlocks.CONVEYOR,
				QuirksModBlocks.ZIPLINE, QuirksModBlocks.DIRECTIONAL_FAN, QuirksModBlocks.TELEPORT_PAD)) {
			// Each block gets a plain block item with default properties, under the same id as its
			// block.
			REGISTRY.registerSimpleBlockItem(block);
		}
	}

	public static final DeferredItem<Item> KNOCKBACK_SPARK = REGISTRY.register("knockback_spark", KnockbackSparkItem::new);

	public static final DeferredItem<Item> GRAPPLING_HOOK = REGISTRY.register("grappling_hook", GrapplingHookItem::new);

	public static final DeferredItem<Item> MAGIC_WAND = REGISTRY.register("magic_wand", MagicWandItem::new);

	public static final DeferredItem<Item> FLAMETHROWER = REGISTRY.register("flamethrower", FlamethrowerItem::new);

	public static final DeferredItem<Item> WATERJET = REGISTRY.register("waterjet", WaterjetItem::new);

	public static final DeferredItem<Item> ICEBALL = REGISTRY.register("iceball", IceballItem::new);

	public static final DeferredItem<Item> MEASURING_TAPE = REGISTRY.register("measuring_tape", MeasuringTapeItem::new);

	public static final DeferredItem<Item> QUIVER = REGISTRY.register("quiver", QuiverItem::new);

	public static final DeferredItem<Item> JET_BOOTS = REGISTRY.register("jet_boots", JetBootsItem::new);

}
