/*
 * Registers the mod's six blocks under the quirks namespace through one deferred register, each
 * built by its own block class's constructor. The DeferredBlock holders only resolve after
 * REGISTRY has been attached to the mod event bus and registration has run. Other classes, such as
 * the creative tab setup, read blocks through these holders.
 */
package net.prilezo.quirks.init;

import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.prilezo.quirks.block.ConveyorBlock;
import net.prilezo.quirks.block.DirectionalFanBlock;
import net.prilezo.quirks.block.JumpPadBlock;
import net.prilezo.quirks.block.SpeedPadBlock;
import net.prilezo.quirks.block.TeleportPadBlock;
import net.prilezo.quirks.block.ZiplineBlock;

public class QuirksModBlocks {

	public static final DeferredRegister.Blocks REGISTRY = DeferredRegister.createBlocks("quirks");

	public static final DeferredBlock<Block> JUMP_PAD = REGISTRY.register("jump_pad", JumpPadBlock::new);

	public static final DeferredBlock<Block> SPEED_PAD = REGISTRY.register("speed_pad", SpeedPadBlock::new);

	public static final DeferredBlock<Block> CONVEYOR = REGISTRY.register("conveyor", ConveyorBlock::new);

	public static final DeferredBlock<Block> ZIPLINE = REGISTRY.register("zipline", ZiplineBlock::new);

	public static final DeferredBlock<Block> DIRECTIONAL_FAN = REGISTRY.register( "directional_fan", DirectionalFanBlock::new);

	public static final DeferredBlock<Block> TELEPORT_PAD = REGISTRY.register("teleport_pad", TeleportPadBlock::new);

}
