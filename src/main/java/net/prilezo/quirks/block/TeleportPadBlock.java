/*
 * A metal pad that, on the server, moves an entity standing on it to the partner pad that
 * ZiplineBlock.findValidPartner finds within ZiplineBlock.MAX_RANGE, then plays the teleport sound
 * there.
 */
package net.prilezo.quirks.block;

import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class TeleportPadBlock extends Block {

    public TeleportPadBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.METAL).strength(1.0F, 6.0F));
    }

    @Override
    public void stepOn(Level level, BlockPos pos, BlockState state, Entity entity) {
        if (!level.isClientSide && !entity.isOnPortalCooldown()) {
            BlockPos target = ZiplineBlock.findValidPartner(this, level, pos, ZiplineBlock.MAX_RANGE);
            if (target != null) {
                // Centred on the target column and one block up, so the entity lands on top of the
                // partner pad: a pad at (40, 63, 0) gives (40.5, 64, 0.5).
                entity.teleportTo(target.getX() + 0.5, target.getY() + 1, target.getZ() + 0.5);
                // The portal cooldown keeps the other pad from sending it straight back.
                entity.setPortalCooldown();
                level.playSound(null, target, SoundEvents.ENDERMAN_TELEPORT, SoundSource.BLOCKS, 1.0F, 1.0F);
            }
        }
        super.stepOn(level, pos, state, entity);
    }
}
