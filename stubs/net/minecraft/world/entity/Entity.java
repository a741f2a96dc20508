// Minecraft 1.21.1 stand-in.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public class Entity {
    private static int nextId;
    public float fallDistance;
    public boolean hurtMarked, hasImpulse;
    public int tickCount;
    private final int id = ++nextId;
    private final Level level;
    private final float width, height;
    private final RandomSource random = RandomSource.create();
    private final CompoundTag persistentData = new CompoundTag();
    private final List<Entity> passengers = new ArrayList<>();
    private Entity vehicle;
    private Vec3 position = Vec3.ZERO, deltaMovement = Vec3.ZERO;
    private float yRot, xRot;
    private boolean removed, noGravity, shiftKeyDown;
    private int portalCooldown, remainingFireTicks, ticksFrozen;

    protected Entity(Level level, float width, float height) { this.level = level; this.width = width; this.height = height; }

    public Level level() { return level; }
    public int getId() { return id; }
    public RandomSource getRandom() { return random; }
    public CompoundTag getPersistentData() { return persistentData; }
    public Vec3 position() { return position; }
    public double getX() { return position.x; }
    public double getY() { return position.y; }
    public double getZ() { return position.z; }
    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
    public void teleportTo(double x, double y, double z) { setPos(x, y, z); }
    public void moveTo(double x, double y, double z, float yRot, float xRot) { setPos(x, y, z); this.yRot = yRot; this.xRot = xRot; }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }
    public void setDeltaMovement(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
    public float getYRot() { return yRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public void setXRot(float xRot) { this.xRot = xRot; }
    public float getBbHeight() { return height; }
    public float getEyeHeight() { return height * 0.85F; }
    public Vec3 getEyePosition() { return position.add(0, getEyeHeight(), 0); }
    public Vec3 getEyePosition(float partialTick) { return getEyePosition(); }
    public AABB getBoundingBox() { return new AABB(getX() - width / 2, getY(), getZ() - width / 2, getX() + width / 2, getY() + height, getZ() + width / 2); }
    public double distanceTo(Entity other) { return position.distanceTo(other.position); }
    public Vec3 getLookAngle() { return getViewVector(1.0F); }

    public Vec3 getViewVector(float partialTick) {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    /**
     * hitFluids and partialTick are ignored, so fluids are never hit; Minecraft clips against
     * fluids when hitFluids is true.
     */
    public HitResult pick(double distance, float partialTick, boolean hitFluids) {
        return level.clip(new ClipContext(getEyePosition(), getEyePosition().add(getLookAngle().scale(distance)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, this));
    }

    public BlockPos getOnPos() { return BlockPos.containing(getX(), getY() - 0.2, getZ()); }
    /**
     * Read from the block under the feet, not from collisions during movement as in Minecraft.
     */
    public boolean onGround() { return level.getBlockState(getOnPos()).blocksMotion(); }
    public boolean isCrouching() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }
    public boolean isNoGravity() { return noGravity; }
    public void setNoGravity(boolean noGravity) { this.noGravity = noGravity; }
    /**
     * Does nothing here, unlike Minecraft, which sets the invisible flag.
     */
    public void setInvisible(boolean invisible) {}
    public boolean isOnPortalCooldown() { return portalCooldown > 0; }
    public void setPortalCooldown() { portalCooldown = 300; }
    /**
     * Overwrites the fire time, even with a shorter one; Minecraft only raises it.
     */
    public void igniteForSeconds(float seconds) { remainingFireTicks = (int) (seconds * 20); }
    public int getRemainingFireTicks() { return remainingFireTicks; }
    public void clearFire() { remainingFireTicks = 0; }
    public int getTicksFrozen() { return ticksFrozen; }
    public void setTicksFrozen(int ticks) { ticksFrozen = ticks; }
    public void playSound(SoundEvent sound, float volume, float pitch) {}
    public List<Entity> getPassengers() { return List.copyOf(passengers); }
    public Entity getVehicle() { return vehicle; }
    public boolean isRemoved() { return removed; }
    public void discard() { removed = true; }

    /**
     * Takes any mount without checks or leaving the current vehicle; Minecraft refuses some mounts
     * and dismounts first.
     */
    public boolean startRiding(Entity mount, boolean force) {
        vehicle = mount;
        return mount.passengers.add(this);
    }

    public void stopRiding() {
        if (vehicle != null) vehicle.passengers.remove(this);
        vehicle = null;
    }

    /**
     * Applies no motion, gravity or fire here, and stepOn runs every tick while standing still;
     * Minecraft calls it during movement.
     */
    public void tick() {
        tickCount++;
        if (portalCooldown > 0) portalCooldown--;
        if (vehicle != null) position = vehicle.position;
        BlockState on = level.getBlockState(getOnPos());
        if (on.blocksMotion()) on.getBlock().stepOn(level, getOnPos(), on, this);
    }
}
