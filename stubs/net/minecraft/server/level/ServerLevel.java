// Minecraft 1.21.1 stand-in.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.particles.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class ServerLevel extends Level {
    public ServerLevel() { super(false); }

    public Iterable<Entity> getAllEntities() { return List.copyOf(entities); }

    /**
     * Spawns nothing and returns count, while Minecraft returns how many players were sent the
     * particles.
     */
    public int sendParticles(SimpleParticleType particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { return count; }
}
