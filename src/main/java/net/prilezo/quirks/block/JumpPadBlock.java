package net.prilezo.quirks.block;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
import net.prilezo.quirks.procedures.*;

public class JumpPadBlock extends Block {

    public JumpPadBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.METAL).strength(1.0F, 6.0F));
    }

    @Override
    public void stepOn(Level level, BlockPos pos, BlockState state, Entity entity) {
        // Crouching lets an entity stand on the pad without being launched.
        if (!level.isClientSide && !entity.isCrouching()) {
            Vec3 motion = entity.getDeltaMovement();
            // 1.2 blocks per tick upward; horizontal motion is kept.
            entity.setDeltaMovement(motion.x, 1.2, motion.z);
            entity.hurtMarked = true;
        }
        super.stepOn(level, pos, state, entity);
    }

    @Override
    public void fallOn(Level level, BlockState state, BlockPos pos, Entity entity, float fallDistance) {
        // Replaces the fall damage that landing would deal.
        CancelFallProcedure.execute(entity);
    }
}
