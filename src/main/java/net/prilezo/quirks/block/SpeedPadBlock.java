/*
 * A metal pad that, on the server, sets the horizontal speed of whatever stands on it to a fixed
 * boost along the way that entity is looking.
 */
package net.prilezo.quirks.block;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public class SpeedPadBlock extends Block {

    public SpeedPadBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.METAL).strength(1.0F, 6.0F));
    }

    @Override
    public void stepOn(Level level, BlockPos pos, BlockState state, Entity entity) {
        if (!level.isClientSide) {
            Vec3 look = entity.getLookAngle();
            // 0.8 blocks per tick along the horizontal look direction; vertical motion is kept.
            Vec3 boost = new Vec3(look.x, 0, look.z).normalize().scale(0.8);
            entity.setDeltaMovement(boost.x, entity.getDeltaMovement().y, boost.z);
            entity.hurtMarked = true;
        }
        super.stepOn(level, pos, state, entity);
    }
}
