/*
 * A fan block that, once placed, reschedules its own server tick every game tick. Each tick sends
 * cloud particles along its facing and changes the velocity of living and item entities in a
 * five-block reach in front of it. Facing up gives a lift that eases vertical speed toward a
 * target and pulls entities toward the block's centre column. Other facings add a push that
 * weakens linearly with distance. A nested listener gives a player holding the fan item a similar
 * cone-shaped push with recoil, and both paths skip crouching players.
 */
package net.prilezo.quirks.block;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class DirectionalFanBlock extends Block {
    // Use the standard Minecraft 6-directional property
    public static final DirectionProperty FACING = DirectionalBlock.FACING;

    public DirectionalFanBlock() {
        // Hardness 0.8 and blast resistance 9.0; the block state definition, including FACING, is
        // already built inside this super call, so the default state below can set it.
        super(BlockBehaviour.Properties.of().sound(SoundType.WOOD).strength(0.8F, 9.0F));
        // Default state: Pointing North
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(FACING);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Faces the way the player looks, so it pushes away from them
        return super.getStateForPlacement(context).setValue(FACING, context.getNearestLookingDirection());
    }

    @Override
    public BlockState rotate(BlockState state, Rotation rot) {
        return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
    }

    @Override
    public BlockState mirror(BlockState state, Mirror mirrorIn) {
        // Mirroring is turned into the equivalent rotation for the current facing and then goes
        // through the rotate override above.
        return state.rotate(mirrorIn.getRotation(state.getValue(FACING)));
    }

    @Override
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        super.onPlace(state, level, pos, oldState, isMoving);
        // This first scheduled tick starts the loop that tick keeps alive; without it the fan
        // never blows.
        level.scheduleTick(pos, this, 1);
    }

    @Override
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        super.tick(state, level, pos, random);
        Direction facing = state.getValue(FACING);

        // Generate Particles
        for (int i = 0; i < 2; i++) {
            // Each particle lands 0 to 5 blocks out along the facing, jittered up to ±0.2 on every
            // axis.
            double distance = random.nextDouble() * 5.0;
            double spread = 0.4;
            level.sendParticles(ParticleTypes.CLOUD,
                    pos.getX() + 0.5 + (facing.getStepX() * distance) + (random.nextDouble() - 0.5) * spread,
                    pos.getY() + 0.5 + (facing.getStepY() * distance) + (random.nextDouble() - 0.5) * spread,
                    pos.getZ() + 0.5 + (facing.getStepZ() * distance) + (random.nextDouble() - 0.5) * spread,
                    1, 0.0, 0.0, 0.0, 0.01);
        }

        // AABB Entity Detection
        AABB blowArea = new AABB(pos).expandTowards(facing.getStepX() * 5.0, facing.getStepY() * 5.0, facing.getStepZ() * 5.0);
        // new AABB(pos) is the unit block cube; expandTowards stretches it 5 blocks toward the
        // facing, so a fan at x=10 facing east covers x 10 to 16.
        List<Entity> entities = level.getEntitiesOfClass(Entity.class, blowArea, e -> (e instanceof LivingEntity || e instanceof ItemEntity));

        // Face Line Anchor (starts at the front edge of the fan)
        double faceX = pos.getX() + 0.5 + (facing.getStepX() * 0.5);
        // The anchor is the centre of the fan's front face, so distances below start at 0 where
        // the air leaves the block.
        double faceY = pos.getY() + 0.5 + (facing.getStepY() * 0.5);
        double faceZ = pos.getZ() + 0.5 + (facing.getStepZ() * 0.5);

        for (Entity entity : entities) {
            if (entity instanceof Player p && p.isCrouching()) continue;

            // The dot product with the facing's unit step gives the signed distance along the
            // axis; e.g. facing east with the face at x=11.0, an entity at x=13.5 gives 2.5.
            double dist = ((entity.getX() - faceX) * facing.getStepX() +
                    (entity.getY() - faceY) * facing.getStepY() +
                    (entity.getZ() - faceZ) * facing.getStepZ());

            double maxDist = 5.0;
            // Entities behind the face, such as one overlapping the fan block, or beyond 5 blocks
            // are skipped even though the box reached them.
            if (dist < 0 || dist > maxDist) continue;

            // Taper runs from 1 at the face to 0 at 5 blocks; dist 2.5 gives 0.5.
            double taper = 1.0 - (dist / maxDist);

            if (facing == Direction.UP) {
                // BREEZE LIFT AT FAN CENTER
                Vec3 currentMovement = entity.getDeltaMovement();

                // Power curve (exponent < 1.0) keeps the lift high near the fan
                double desiredY = 0.09 + (0.55 * Math.pow(taper, 0.7));

                // Smoothly transition to desiredY rather than hard set to allow natural gravity
                double newY = currentMovement.y + (desiredY - currentMovement.y) * 0.25;

                // Horizontal Centering for entities (Gravitational tractor beam)
                double centerX = pos.getX() + 0.5;
                double centerZ = pos.getZ() + 0.5;
                double moveX = (centerX - entity.getX()) * 0.07;
                // Seven percent of the horizontal offset from the column centre is added every
                // tick on top of existing motion, not replacing it.
                double moveZ = (centerZ - entity.getZ()) * 0.07;

                // Apply movement
                entity.setDeltaMovement(currentMovement.x + moveX, newY, currentMovement.z + moveZ);
            } else {
                // STANDARD WIND
                double pushFactor = 0.05 * taper;
                // The push peaks at 0.05 per tick at the face and accumulates on existing
                // velocity; facing DOWN also takes this branch.
                entity.setDeltaMovement(entity.getDeltaMovement().add(facing.getStepX() * pushFactor, facing.getStepY() * pushFactor, facing.getStepZ() * pushFactor));
            }
            // Marking the entity makes the server send its new velocity to clients, which players
            // need because their client drives their motion.
            entity.hurtMarked = true;
        }

        // Rescheduling keeps the fan ticking every game tick for as long as the block stays.
        level.scheduleTick(pos, this, 1);
    }

    @EventBusSubscriber(bus = EventBusSubscriber.Bus.GAME)
    public static class FanItemHandler {

        @SubscribeEvent
        public static void onPlayerTick(PlayerTickEvent.Post event) {
            Player player = event.getEntity();
            // Server side only, which also makes the ServerLevel cast below hold.
            if (player.level().isClientSide()) return;

            // A fan held in either hand blows like a handheld fan
            boolean isHoldingFan = isFanBlock(player.getMainHandItem()) || isFanBlock(player.getOffhandItem());

            // Crouching switches the handheld fan off entirely.
            if (isHoldingFan && !player.isCrouching()) {
                ServerLevel serverLevel = (ServerLevel) player.level();
                Vec3 lookVec = player.getLookAngle();
                Vec3 eyePos = player.getEyePosition();

                // Recoil
                if (!player.getAbilities().flying) {
                    double recoilStrength = 0.015;
                    player.setDeltaMovement(player.getDeltaMovement().add(-lookVec.x * recoilStrength, -lookVec.y * recoilStrength, -lookVec.z * recoilStrength));
                    player.hurtMarked = true;
                }

                // Particles
                if (player.tickCount % 2 == 0) {
                    for (int i = 0; i < 3; i++) {
                        double dist = player.getRandom().nextDouble() * 5.0;
                        double spread = dist * 0.2;
                        serverLevel.sendParticles(ParticleTypes.CLOUD,
                                eyePos.x + (lookVec.x * dist) + (player.getRandom().nextDouble() - 0.5) * spread,
                                eyePos.y + (lookVec.y * dist) + (player.getRandom().nextDouble() - 0.5) * spread,
                                eyePos.z + (lookVec.z * dist) + (player.getRandom().nextDouble() - 0.5) * spread,
                                1, 0, 0, 0, 0.01);
                    }
                }

                // Entity Push (Exclude Player)
                AABB box = player.getBoundingBox().inflate(5.0);
                // The inflated box is only a coarse filter; inCone narrows it to the cone.
                List<Entity> entities = player.level().getEntitiesOfClass(Entity.class, box, e -> (e instanceof LivingEntity || e instanceof ItemEntity));

                for (Entity entity : entities) {
                    if (entity == player || (entity instanceof Player p && p.isCrouching())) continue;
                    if (inCone(player, entity, 5.0)) {
                        double push = 0.05;
                        // Unlike the placed fan, this push is a flat 0.05 per tick with no falloff
                        // over distance.
                        entity.setDeltaMovement(entity.getDeltaMovement().add(lookVec.x * push, lookVec.y * push, lookVec.z * push));
                        entity.hurtMarked = true;
                    }
                }
            }
        }

        /**
         * Within range and, by a dot product above 0.5, 60 degrees of the look direction.
         */
        public static boolean inCone(Player player, Entity entity, double range) {
            // The offset is taken between feet positions, not from the eyes; an entity at exactly
            // the player's position has no direction, so the dot test fails and it is excluded.
            Vec3 toEntity = entity.position().subtract(player.position());
            return toEntity.length() <= range && player.getLookAngle().dot(toEntity.normalize()) > 0.5;
        }

        private static boolean isFanBlock(ItemStack stack) {
            // Any BlockItem whose block is a DirectionalFanBlock or a subclass counts.
            return stack.getItem() instanceof BlockItem bi && bi.getBlock() instanceof DirectionalFanBlock;
        }
    }
}
