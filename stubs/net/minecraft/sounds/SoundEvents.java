// Minecraft 1.21.1 stand-in.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent CROSSBOW_SHOOT = new SoundEvent(), DISPENSER_FAIL = new SoundEvent(),
            ENDERMAN_TELEPORT = new SoundEvent(), EXPERIENCE_ORB_PICKUP = new SoundEvent(),
            FIREWORK_ROCKET_BLAST = new SoundEvent(), FISHING_BOBBER_THROW = new SoundEvent(),
            IRON_TRAPDOOR_CLOSE = new SoundEvent(), PLAYER_LEVELUP = new SoundEvent(),
            TRIDENT_HIT_GROUND = new SoundEvent(), TRIPWIRE_ATTACH = new SoundEvent();
}
