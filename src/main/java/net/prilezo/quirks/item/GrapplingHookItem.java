/*
 * A grappling hook that, while held in use, either anchors to a block within 64 blocks of the look
 * ray or, with the quirks:pull enchantment, latches onto a looked-at living entity. All grapple
 * state lives in the stack's custom data tag: an active flag, anchor coordinates, a target entity
 * id (-1 for a block anchor), rope length, a use-tick counter and a flag for fall protection.
 * use() fills that tag and starts use. Each tick, inventoryTick reads the tag and draws a particle
 * rope on the server. While use lasts, it applies tractor, swing or entity-pull motion and wears
 * durability; once use ends, it clears the active flag. releaseUsing resets the tag and adds a
 * short cooldown. Afterwards, handleFallDamageLogic cancels fall damage on the first fast descent
 * near the ground.
 */
package net.prilezo.quirks.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class GrapplingHookItem extends Item {

    /**
     * Keys inside the custom data tag; all carry a gh_ prefix to keep them apart from other data
     * on the stack.
     */
    private static final String TAG_ACTIVE = "gh_active";
    private static final String TAG_X = "gh_x";
    private static final String TAG_Y = "gh_y";
    private static final String TAG_Z = "gh_z";
    private static final String TAG_USE_TICKS = "gh_use_ticks";
    private static final String TAG_ROPE_LEN = "gh_rope_len";
    private static final String TAG_WAS_GRAPPLING = "gh_was_grappling";
    private static final String TAG_TARGET_ID = "gh_target_id";
    private static final double MAX_RANGE = 64.0;
    /**
     * Ticks the item stays unusable after a release.
     */
    private static final int RELEASE_COOLDOWN_TICKS = 8;

    // Distance to the anchor at which pulling stops; also the shortest rope length
    private static final double STOP_DISTANCE = 2.2;

    public GrapplingHookItem() {
        super(new Item.Properties().stacksTo(1).durability(240));
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.SPEAR;
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        // At 20 ticks a second this is 72000 ticks, one hour, so use in practice lasts until the
        // player lets go.
        return 20 * 60 * 60;
    }

    /**
     * Returns a copy, so changes to the tag take effect only when passed back through setTag.
     */
    private static CompoundTag getTag(ItemStack stack) {
        CustomData data = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        return data.copyTag();
    }

    /**
     * An empty tag removes the component outright, rather than storing an empty custom data entry.
     */
    private static void setTag(ItemStack stack, CompoundTag tag) {
        if (tag.isEmpty()) {
            stack.remove(DataComponents.CUSTOM_DATA);
        } else {
            stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        Vec3 start = player.getEyePosition(1.0F);
        Vec3 look = player.getViewVector(1.0F);
        Vec3 end = start.add(look.scale(MAX_RANGE));

        // An entity target is only searched for when the stack carries quirks:pull. Without that
        // enchantment the hook always goes on to the block ray trace.
        Entity entity = hasEnchantment(stack, "quirks:pull") ? findLookedAt(level, player, MAX_RANGE) : null;
        if (entity != null) {
            level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.FISHING_BOBBER_THROW, SoundSource.PLAYERS, 1.0f, 1.2f);
            if (!level.isClientSide) {
                CompoundTag tag = getTag(stack);
                tag.putBoolean(TAG_ACTIVE, true);
                // Storing a target id other than -1 is what later sends inventoryTick into
                // pullEntity. No anchor coordinates or rope length are written for an entity
                // grapple.
                tag.putInt(TAG_TARGET_ID, entity.getId());
                setTag(stack, tag);
                player.startUsingItem(hand);
            }
            return InteractionResultHolder.sidedSuccess(stack, level.isClientSide);
        }

        BlockHitResult hit = level.clip(new ClipContext(start, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player));
        if (hit.getType() == HitResult.Type.BLOCK) {
            level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.FISHING_BOBBER_THROW, SoundSource.PLAYERS, 1.0f, 1.2f);
            if (!level.isClientSide) {
                CompoundTag tag = getTag(stack);
                Vec3 pos = hit.getLocation();
                level.playSound(null, pos.x, pos.y, pos.z, SoundEvents.TRIDENT_HIT_GROUND, SoundSource.PLAYERS, 0.8f, 1.4f);
                tag.putBoolean(TAG_ACTIVE, true);
                tag.putBoolean(TAG_WAS_GRAPPLING, true);
                tag.putDouble(TAG_X, pos.x);
                tag.putDouble(TAG_Y, pos.y);
                tag.putDouble(TAG_Z, pos.z);
                // The rope starts at 80% of the eye-to-hit distance. A hit 20 blocks away gives a
                // 16-block rope, so a swing begins already pulling inward.
                tag.putDouble(TAG_ROPE_LEN, start.distanceTo(pos) * 0.8);
                tag.putInt(TAG_TARGET_ID, -1);
                setTag(stack, tag);
                player.startUsingItem(hand);
            }
            return InteractionResultHolder.sidedSuccess(stack, level.isClientSide);
        }
        // Nothing was hit within 64 blocks, so use does not start.
        return InteractionResultHolder.fail(stack);
    }

    /**
     * The first living entity whose box the look ray crosses within range, or null.
     */
    static Entity findLookedAt(Level level, Player player, double range) {
        Vec3 start = player.getEyePosition(1.0F);
        Vec3 look = player.getViewVector(1.0F);
        // The search box is the player's box stretched along the look vector and grown by 1.
        AABB searchArea = player.getBoundingBox().expandTowards(look.scale(range)).inflate(1.0);
        // Passing the player excludes the player from the search. The entities are checked in the
        // order getEntities returns them, with no sort by distance.
        for (Entity entity : level.getEntities(player, searchArea, e -> e instanceof LivingEntity)) {
            // Each candidate box is grown by 0.3 before the ray test, making small or thin mobs
            // easier to hit.
            if (entity.getBoundingBox().inflate(0.3).clip(start, start.add(look.scale(range))).isPresent()) return entity;
        }
        return null;
    }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        if (entity instanceof Player player) {
            CompoundTag tag = getTag(stack);
            if (!tag.getBoolean(TAG_ACTIVE)) {
                // Even when idle, the tag is rewritten each tick, because fall handling may clear
                // the was-grappling flag.
                handleFallDamageLogic(player, tag);
                setTag(stack, tag);
                return;
            }

            int targetId = tag.getInt(TAG_TARGET_ID);
            Entity target = targetId != -1 ? level.getEntity(targetId) : null;

            // Particles are drawn only on the server, and only when there is a live target entity
            // or a block anchor. The anchor is the target's mid-height point or the stored
            // coordinates.
            if (level instanceof ServerLevel serverLevel && (target != null || targetId == -1)) {
                Vec3 anchor = target != null ? target.position().add(0, target.getBbHeight()/2f, 0) : new Vec3(tag.getDouble(TAG_X), tag.getDouble(TAG_Y), tag.getDouble(TAG_Z));
                Vec3 playerPos = player.getEyePosition(1.0F).subtract(0, 0.4, 0);
                double dist = playerPos.distanceTo(anchor);
                if (dist > 0) {
                    Vec3 dir = anchor.subtract(playerPos).normalize();
                    // One crit particle every 1.3 blocks, starting 0.5 from the player. For a
                    // 10-block rope that is d = 0.5, 1.8, … 9.6, eight particles.
                    for(double d = 0.5; d < dist; d += 1.3) {
                        Vec3 p = playerPos.add(dir.scale(d));
                        serverLevel.sendParticles(ParticleTypes.CRIT, p.x, p.y, p.z, 1, 0, 0, 0, 0);
                    }
                }
            }

            // Motion and durability are handled on the server. Setting hurtMarked makes the server
            // send the new velocity to the client.
            if (level.isClientSide) return;

            // The identity check ties the physics to the exact stack in use. Any other state ends
            // the grapple and restores gravity.
            if (player.isUsingItem() && player.getUseItem() == stack) {
                if (target != null) {
                    pullEntity(player, target);
                } else if (targetId == -1) {
                    if (hasEnchantment(stack, "quirks:swing")) applySwingPhysics(player, tag);
                    else applyTractorPhysics(player, tag);
                }

                // Damage every 10 ticks (0.5 seconds)
                if (tag.getInt(TAG_USE_TICKS) % 10 == 0) {
                    // The counter is checked before it is incremented, so the damage lands on
                    // counter values 0, 10, 20 and so on. The counter is never reset.
                    stack.hurtAndBreak(1, player, player.getEquipmentSlotForItem(stack));
                }
                tag.putInt(TAG_USE_TICKS, tag.getInt(TAG_USE_TICKS) + 1);
                setTag(stack, tag);
            } else {
                tag.putBoolean(TAG_ACTIVE, false);
                player.setNoGravity(false);
                setTag(stack, tag);
            }
        }
    }

    /**
     * Turns off gravity and sets the velocity straight at the anchor at 0.85 blocks per tick.
     * Within STOP_DISTANCE of the eyes the velocity is zeroed, so the player hangs in place until
     * released.
     */
    private void applyTractorPhysics(Player player, CompoundTag tag) {
        player.setNoGravity(true);
        Vec3 anchor = new Vec3(tag.getDouble(TAG_X), tag.getDouble(TAG_Y), tag.getDouble(TAG_Z));
        Vec3 toAnchor = anchor.subtract(player.getEyePosition(1.0F));
        if (toAnchor.length() > STOP_DISTANCE) {
            player.setDeltaMovement(toAnchor.normalize().scale(0.85));
            player.hurtMarked = true;
        } else {
            player.setDeltaMovement(Vec3.ZERO);
            player.hurtMarked = true;
        }
    }

    /**
     * Unlike the tractor mode, gravity stays on. The motion is built from the current velocity
     * plus forces, and reeling the rope in tightens the swing over time.
     */
    private void applySwingPhysics(Player player, CompoundTag tag) {
        player.setNoGravity(false);
        Vec3 anchor = new Vec3(tag.getDouble(TAG_X), tag.getDouble(TAG_Y), tag.getDouble(TAG_Z));
        double ropeLen = tag.getDouble(TAG_ROPE_LEN);

        Vec3 toAnchor = anchor.subtract(player.getEyePosition(1.0F));
        double dist = toAnchor.length();
        Vec3 dir = toAnchor.normalize();
        Vec3 motion = player.getDeltaMovement();

        if (ropeLen > STOP_DISTANCE) {
            // Reels in 0.11 per tick. A 16-block rope needs about 126 ticks to reach
            // STOP_DISTANCE.
            ropeLen -= 0.11;
            tag.putDouble(TAG_ROPE_LEN, ropeLen);
        }

        // A small upward lift each tick partly offsets gravity.
        motion = motion.add(0, 0.05, 0);

        // Push along the look direction
        motion = motion.add(player.getViewVector(1.0F).scale(0.075));

        // The rope acts only when taut. dir points at the anchor, so a negative dot means the
        // player is moving away. Removing 108% of that outward part gives a slight rebound, and
        // the spring term adds 0.15 per block of overstretch, so 1 block over adds 0.15.
        if (dist > ropeLen) {
            double dot = motion.dot(dir);
            if (dot < 0) motion = motion.subtract(dir.scale(dot * 1.08));
            motion = motion.add(dir.scale((dist - ropeLen) * 0.15));
        }

        // A 0.2% gain per tick keeps the swing from dying out. The cap that follows holds the
        // speed at 2.2 blocks per tick.
        motion = motion.scale(1.002);
        // Cap speed at 2.2
        if (motion.lengthSqr() > 2.2 * 2.2) motion = motion.normalize().scale(2.2);

        player.setDeltaMovement(motion);
        player.hurtMarked = true;
    }

    /**
     * Moves the target toward the player's feet at 0.7 per tick with a 0.15 lift. This stops once
     * within 2 blocks, which leaves the target's own velocity in place.
     */
    private void pullEntity(Player player, Entity target) {
        Vec3 dir = player.position().subtract(target.position()).normalize();
        if (player.position().distanceTo(target.position()) > 2.0) {
            target.setDeltaMovement(dir.scale(0.7).add(0, 0.15, 0));
            target.hurtMarked = true;
        }
    }

    /**
     * After a block grapple or a release, the flag stays set until the player lands. If the player
     * is falling faster than 0.1 per tick with a block within 2.5 below the feet, fallDistance is
     * cleared so the landing deals no fall damage.
     */
    private void handleFallDamageLogic(Player player, CompoundTag tag) {
        if (tag.getBoolean(TAG_WAS_GRAPPLING)) {
            if (player.onGround()) {
                tag.putBoolean(TAG_WAS_GRAPPLING, false);
            } else if (player.getDeltaMovement().y < -0.1) {
                Vec3 start = player.position();
                Vec3 end = start.subtract(0, 2.5, 0);
                if (player.level().clip(new ClipContext(start, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player)).getType() == HitResult.Type.BLOCK) {
                    player.fallDistance = 0;
                    tag.putBoolean(TAG_WAS_GRAPPLING, false);
                }
            }
        }
    }

    /**
     * Matches on the enchantment's full registered name, such as quirks:pull. A name that is not
     * registered never matches.
     */
    static boolean hasEnchantment(ItemStack stack, String name) {
        return EnchantmentHelper.getEnchantmentsForCrafting(stack).keySet().stream()
                .anyMatch(e -> e.getRegisteredName().equals(name));
    }

    @Override
    public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        if (level.isClientSide) return;
        CompoundTag tag = getTag(stack);
        tag.putBoolean(TAG_ACTIVE, false);
        tag.putInt(TAG_TARGET_ID, -1);
        // Setting the flag here also covers releases from an entity pull, so the next fall is
        // protected as well.
        tag.putBoolean(TAG_WAS_GRAPPLING, true);
        setTag(stack, tag);
        if (entity instanceof Player player) {
            player.setNoGravity(false);
            player.getCooldowns().addCooldown(this, RELEASE_COOLDOWN_TICKS);
            Vec3 motion = player.getDeltaMovement();
            // Only a player moving faster than 0.4 per tick gets the 5% release boost, so a speed
            // of 1.0 becomes 1.05.
            if (motion.length() > 0.4) {
                player.setDeltaMovement(motion.scale(1.05));
                player.hurtMarked = true;
            }
        }
    }
}
