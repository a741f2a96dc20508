// Minecraft 1.21.1 stand-in.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType CLOUD = new SimpleParticleType(), CRIT = new SimpleParticleType(),
            END_ROD = new SimpleParticleType(), FLAME = new SimpleParticleType(), SPLASH = new SimpleParticleType(),
            SNOWFLAKE = new SimpleParticleType(), ELECTRIC_SPARK = new SimpleParticleType();
}
