/*
 * A metal block whose horizontal facing is taken from the player placing it. On the server,
 * anything standing on it has its horizontal motion replaced by a fixed push along that facing.
 */
package net.prilezo.quirks.block;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class ConveyorBlock extends Block {
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;

    public ConveyorBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.METAL).strength(1.0F, 6.0F));
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        // FACING has to be in the state definition, or setting it in the constructor and on
        // placement would fail.
        builder.add(FACING);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The belt runs the way the placer faces: a player looking east lays a belt that pushes
        // east.
        return super.getStateForPlacement(context).setValue(FACING, context.getHorizontalDirection());
    }

    @Override
    public void stepOn(Level level, BlockPos pos, BlockState state, Entity entity) {
        if (!level.isClientSide) {
            Direction facing = state.getValue(FACING);
            // 0.2 blocks per tick along the belt; vertical motion is kept.
            entity.setDeltaMovement(facing.getStepX() * 0.2, entity.getDeltaMovement().y, facing.getStepZ() * 0.2);
            // hurtMarked asks the server to send the new velocity to the client, so a player on
            // the belt feels the push.
            entity.hurtMarked = true;
        }
        super.stepOn(level, pos, state, entity);
    }
}
