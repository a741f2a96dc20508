// Minecraft 1.21.1 stand-in.
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public record BlockPlaceContext(Player getPlayer, ItemStack getItemInHand, BlockPos getClickedPos) {
    public Level getLevel() { return getPlayer.level(); }
    public Direction getHorizontalDirection() { return Direction.fromYRot(getPlayer.getYRot()); }

    public Direction getNearestLookingDirection() {
        Vec3 look = getPlayer.getViewVector(1.0F);
        return Direction.getNearest(look.x, look.y, look.z);
    }
}
