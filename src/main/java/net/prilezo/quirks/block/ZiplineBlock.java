/*
 * An anchor block that pairs with the nearest other block of the same kind inside a 65-block cube,
 * recomputed on every call rather than stored. On the client it draws a particle line to that
 * partner. On the server, placement breaks the block if the path is blocked, and using it mounts
 * the player on an invisible, gravity-free armor stand tagged in persistent data with the
 * partner's coordinates. A static level-tick listener moves every tagged stand toward its target
 * each server tick, with speed set by the remaining height difference. On arrival it dismounts the
 * rider and removes the stand, which also happens as soon as the stand is empty.
 */
package net.prilezo.quirks.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

@EventBusSubscriber(modid = "quirks")
public class ZiplineBlock extends Block {
    /**
     * Half-width of the search cube, so each partner search visits 65³ = 274,625 positions.
     */
    public static final int MAX_RANGE = 32;

    public ZiplineBlock() {
        super(BlockBehaviour.Properties.of()
                .sound(SoundType.METAL)
                .strength(1.2F, 12.0F)
                .noOcclusion());
    }

    /**
     * Primary visualization call.
     * Clients only render cables if a player is within 12 blocks.
     */
    @Override
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // The full cube search runs on every animateTick call.
        BlockPos target = findValidPartner(this, level, pos, MAX_RANGE);
        if (target == null) return;

        // Only render if player is close to THIS block
        boolean playerNearMe = level.getNearestPlayer(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, 12.0, false) != null;

        if (playerNearMe) {
            // Check if player is near partner to avoid double-rendering
            boolean playerNearPartner = level.getNearestPlayer(target.getX() + 0.5, target.getY() + 0.5, target.getZ() + 0.5, 12.0, false) != null;

            // Branch logic: if player is near both, only the "higher" node draws the line
            if (!playerNearPartner || isHigher(pos, target)) {
                drawCable(level, pos, target);
            }
        }
    }

    private void drawCable(Level level, BlockPos start, BlockPos end) {
        Vec3 s = new Vec3(start.getX() + 0.5, start.getY() + 0.5, start.getZ() + 0.5);
        Vec3 e = new Vec3(end.getX() + 0.5, end.getY() + 0.5, end.getZ() + 0.5);
        double dist = s.distanceTo(e);
        Vec3 dir = e.subtract(s).normalize();

        // Particles every 0.15 blocks, so a 10-block cable gets about 67 points.
        for (double i = 0; i < dist; i += 0.15) {
            Vec3 p = s.add(dir.scale(i));
            // Use END_ROD for the "structural cable" look
            level.addParticle(ParticleTypes.END_ROD, p.x, p.y, p.z, 0, 0, 0);
        }
    }

    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        // Only a placement by a player on the server is checked.
        if (!level.isClientSide && placer instanceof Player player) {
            BlockPos target = findValidPartner(this, level, pos, MAX_RANGE);
            // With no partner in range nothing happens and the block stays.
            if (target != null) {
                if (isObstructed(level, pos, target)) {
                    player.displayClientMessage(Component.literal("§cPlacement blocked: Path obstructed!"), true);
                    // Breaking with drops enabled returns the block as an item.
                    level.destroyBlock(pos, true);
                } else {
                    player.displayClientMessage(Component.literal("§aZipline Linked!"), true);
                    level.playSound(null, pos, SoundEvents.TRIPWIRE_ATTACH, SoundSource.BLOCKS, 1.0F, 0.8F);
                }
            }
        }
    }

    @Override
    public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        if (!level.isClientSide) {
            BlockPos target = findValidPartner(this, level, pos, MAX_RANGE);
            if (target != null) {
                if (isObstructed(level, pos, target)) {
                    player.displayClientMessage(Component.literal("§cPath is obstructed!"), true);
                    return InteractionResult.SUCCESS;
                }

                double yDiff = target.getY() - pos.getY();
                double horizDist = Math.sqrt(pos.distSqr(new BlockPos(target.getX(), pos.getY(), target.getZ())));
                // Only upward runs are limited: rising more than 0.7 per horizontal block is
                // refused, so 10 up over 12 across (10 > 8.4) fails, while a drop of any steepness
                // passes.
                if (yDiff > 0 && yDiff > horizDist * 0.7) {
                    player.displayClientMessage(Component.literal("§6Too steep to climb!"), true);
                    return InteractionResult.SUCCESS;
                }

                // Spawn the carrier Armor Stand
                ArmorStand mount = EntityType.ARMOR_STAND.create(level);
                if (mount != null) {
                    // The stand sits 1.6 below the block centre so the rider hangs under the line,
                    // and the target at 324 uses the same offset so the path runs parallel to the
                    // cable.
                    mount.moveTo(pos.getX() + 0.5, pos.getY() - 1.6, pos.getZ() + 0.5, player.getYRot(), 0);
                    mount.setInvisible(true);
                    mount.setNoGravity(true);

                    // These keys must match the ones onLevelTick reads.
                    CompoundTag data = mount.getPersistentData();
                    data.putBoolean("IsZiplineMount", true);
                    data.putDouble("ZipTargetX", target.getX() + 0.5);
                    data.putDouble("ZipTargetY", target.getY() - 1.6);
                    data.putDouble("ZipTargetZ", target.getZ() + 0.5);

                    level.addFreshEntity(mount);
                    player.startRiding(mount, true);
                    level.playSound(null, pos, SoundEvents.CROSSBOW_SHOOT, SoundSource.BLOCKS, 1.0F, 1.5F);
                }
            } else {
                player.displayClientMessage(Component.literal("§7No connection found."), true);
            }
        }
        return InteractionResult.SUCCESS;
    }

    private boolean isObstructed(Level level, BlockPos start, BlockPos end) {
        Vec3 sVec = new Vec3(start.getX() + 0.5, start.getY() + 0.5, start.getZ() + 0.5);
        Vec3 eVec = new Vec3(end.getX() + 0.5, end.getY() + 0.5, end.getZ() + 0.5);
        Vec3 dir = eVec.subtract(sVec).normalize();
        // Starting 1.1 blocks in from each end puts the ray outside both anchor cubes; ends 2
        // blocks apart fall under 2.2 and are never obstructed.
        double offset = 1.1;

        if (sVec.distanceTo(eVec) <= offset * 2) return false;

        Vec3 startPoint = sVec.add(dir.scale(offset));
        Vec3 endPoint = eVec.subtract(dir.scale(offset));

        // Only collision shapes count; fluids are ignored.
        BlockHitResult hit = level.clip(new ClipContext(
                startPoint, endPoint,
                ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE,
                CollisionContext.empty()
        ));

        return hit.getType() == HitResult.Type.BLOCK;
    }

    static BlockPos findValidPartner(Block block, Level level, BlockPos current, int range) {
        BlockPos bestMatch = null;
        double minDistance = Double.MAX_VALUE;

        // betweenClosed hands out one reused mutable position, hence immutable() when storing it;
        // on equal distances the first position reached wins because of the strict comparison.
        for (BlockPos p : BlockPos.betweenClosed(current.offset(-range, -range, -range), current.offset(range, range, range))) {
            if (p.equals(current)) continue;
            if (level.getBlockState(p).is(block)) {
                double dist = p.distSqr(current);
                if (dist < minDistance) {
                    minDistance = dist;
                    bestMatch = p.immutable();
                }
            }
        }
        return bestMatch;
    }

    private boolean isHigher(BlockPos a, BlockPos b) {
        // Lexicographic order on Y, then X, then Z, so of two distinct positions exactly one is
        // higher.
        return a.getY() > b.getY() ||
                (a.getY() == b.getY() && a.getX() > b.getX()) ||
                (a.getY() == b.getY() && a.getX() == b.getX() && a.getZ() > b.getZ());
    }

    // --- Event Handling for Movement ---
    @SubscribeEvent
    public static void onLevelTick(LevelTickEvent.Post event) {
        Level level = event.getLevel();
        if (level.isClientSide || !(level instanceof ServerLevel serverLevel)) return;

        // Every entity in the level is scanned every tick to find tagged stands.
        for (Entity entity : serverLevel.getAllEntities()) {
            if (entity instanceof ArmorStand mount && mount.getPersistentData().getBoolean("IsZiplineMount")) {
                // A stand whose rider got off early is removed here.
                if (mount.getPassengers().isEmpty()) {
                    mount.discard();
                    continue;
                }

                CompoundTag data = mount.getPersistentData();
                Vec3 target = new Vec3(data.getDouble("ZipTargetX"), data.getDouble("ZipTargetY"), data.getDouble("ZipTargetZ"));
                double distanceToTarget = mount.position().distanceTo(target);
                double yDiff = target.y - mount.getY();

                double speed = 0.25;
                // The speed follows the height still to go, not the slope: a target more than 0.5
                // below moves 0.85 per tick, within ±0.1 it moves 0.25.
                if (yDiff < -0.5) speed = 0.85;
                else if (yDiff < -0.1) speed = 0.55;
                else if (yDiff > 0.5) speed = 0.16;
                else if (yDiff > 0.1) speed = 0.20;

                // Snapping when within one step stops the stand overshooting the target.
                if (distanceToTarget <= speed) {
                    mount.setPos(target.x, target.y, target.z);
                    mount.getPassengers().forEach(Entity::stopRiding);
                    mount.discard();
                    serverLevel.playSound(null, BlockPos.containing(target), SoundEvents.IRON_TRAPDOOR_CLOSE, SoundSource.BLOCKS, 1.0F, 1.8F);
                } else {
                    // The direction is recomputed from the current position each tick, giving a
                    // straight path.
                    Vec3 dir = target.subtract(mount.position()).normalize().scale(speed);
                    mount.setPos(mount.getX() + dir.x, mount.getY() + dir.y, mount.getZ() + dir.z);
                    mount.setDeltaMovement(dir);

                    // Sync to client immediately
                    mount.hasImpulse = true;
                    // Both flags make the server send the moved position and velocity to clients
                    // now.
                    mount.hurtMarked = true;
                }
            }
        }
    }
}
