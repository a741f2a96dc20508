// Minecraft 1.21.1 stand-in: no physics; particles and sounds are dropped.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
import net.neoforged.fml.loading.*;
import net.neoforged.neoforge.event.tick.*;

public class Level {
    public final boolean isClientSide;
    protected final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, Long> scheduledTicks = new HashMap<>();
    private final GameRules gameRules = new GameRules();
    private final RandomSource random = RandomSource.create();
    private long gameTime;

    public Level(boolean clientSide) { isClientSide = clientSide; }

    public boolean isClientSide() { return isClientSide; }
    public long getGameTime() { return gameTime; }
    public GameRules getGameRules() { return gameRules; }
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    public boolean isEmptyBlock(BlockPos pos) { return getBlockState(pos).isAir(); }
    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, 3); }
    public boolean removeBlock(BlockPos pos, boolean isMoving) { return setBlock(pos, Blocks.AIR.defaultBlockState(), 3); }
    /**
     * The block argument is ignored, and a second call for the same position replaces the pending
     * time. The real game instead keeps the earlier pending tick for that block.
     */
    public void scheduleTick(BlockPos pos, Block block, int delay) { scheduledTicks.put(pos, gameTime + delay); }

    /**
     * The flags are ignored here, so no neighbour updates happen, and the call always returns
     * true, while the real method can return false.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        if (state.isAir()) blocks.remove(pos);
        else blocks.put(pos, state);
        if (old.getBlock() != state.getBlock()) state.onPlace(this, pos, old, false);
        return true;
    }

    public boolean destroyBlock(BlockPos pos, boolean dropBlock) {
        BlockState state = getBlockState(pos);
        removeBlock(pos, false);
        if (dropBlock) Host.drops(state.getBlock()).forEach(stack -> addFreshEntity(new ItemEntity(this, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, stack)));
        return !state.isAir();
    }

    /**
     * Every stored block that blocks motion counts as a full cube here. A miss always reports face
     * UP, while the real method traces block shapes and faces a miss back toward the start.
     */
    public BlockHitResult clip(ClipContext context) {
        Vec3 from = context.getFrom();
        BlockHitResult best = BlockHitResult.miss(context.getTo(), Direction.UP, BlockPos.containing(context.getTo()));
        for (BlockPos pos : blocks.keySet()) {
            Optional<Vec3> hit = getBlockState(pos).blocksMotion() ? new AABB(pos).clip(from, context.getTo()) : Optional.empty();
            if (hit.isPresent() && from.distanceTo(hit.get()) < from.distanceTo(best.getLocation())) {
                Vec3 out = hit.get().subtract(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5);
                best = new BlockHitResult(hit.get(), Direction.getNearest(out.x, out.y, out.z), pos, false);
            }
        }
        return best;
    }

    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }
    public Entity getEntity(int id) { return entities.stream().filter(e -> e.getId() == id && !e.isRemoved()).findFirst().orElse(null); }
    public List<Entity> getEntities(Entity except, AABB area, Predicate<? super Entity> filter) { return getEntitiesOfClass(Entity.class, area, e -> e != except && filter.test(e)); }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area, Predicate<? super T> filter) {
        return entities.stream().filter(e -> !e.isRemoved() && type.isInstance(e) && e.getBoundingBox().intersects(area)).map(type::cast).filter(filter).toList();
    }

    /**
     * The boolean flag is ignored here, and a negative distance finds nobody, while the real
     * method treats a negative distance as unlimited.
     */
    public Player getNearestPlayer(double x, double y, double z, double distance, boolean creativeOnly) {
        Vec3 at = new Vec3(x, y, z);
        return entities.stream().filter(e -> e instanceof Player && e.position().distanceTo(at) <= distance).map(Player.class::cast)
                .min(Comparator.comparingDouble(p -> p.position().distanceTo(at))).orElse(null);
    }

    public void addParticle(SimpleParticleType particle, double x, double y, double z, double dx, double dy, double dz) {}
    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    public void playSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}

    public void tick() {
        gameTime++;
        for (BlockPos pos : new ArrayList<>(blocks.keySet())) {
            if (this instanceof ServerLevel server && scheduledTicks.getOrDefault(pos, Long.MAX_VALUE) <= gameTime) {
                scheduledTicks.remove(pos);
                getBlockState(pos).tick(server, pos, random);
            } else if (isClientSide && getNearestPlayer(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, 32, false) != null) {
                getBlockState(pos).getBlock().animateTick(getBlockState(pos), this, pos, random);
            }
        }
        entities.removeIf(Entity::isRemoved);
        List.copyOf(entities).forEach(Entity::tick);
        Host.GAME_BUS.post(new LevelTickEvent.Post(this));
    }
}
