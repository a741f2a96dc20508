/*
 * The flamethrower's spray with water. It shows splash particles, pushes and puts out item
 * entities as well as living ones, and removes fire from the block in front of the hit face.
 */
package net.prilezo.quirks.item;

import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;

public class WaterjetItem extends FlamethrowerItem {

    @Override
    protected SimpleParticleType particle() {
        return ParticleTypes.SPLASH;
    }

    @Override
    protected boolean sprays(Entity entity) {
        return entity instanceof LivingEntity || entity instanceof ItemEntity;
    }

    @Override
    protected void spray(Entity entity, Vec3 look) {
        // Adds 0.15 along the look each tick.
        entity.setDeltaMovement(entity.getDeltaMovement().add(look.scale(0.15)));
        entity.hurtMarked = true;
        entity.clearFire();
    }

    @Override
    protected void spray(Level level, BlockPos front) {
        if (level.getBlockState(front).is(Blocks.FIRE)) {
            // Only a fire block is removed; any other block there is left alone.
            level.removeBlock(front, false);
        }
    }
}
