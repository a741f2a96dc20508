package net.prilezo.quirks.procedures;

import net.minecraft.world.entity.Entity;

public class CancelFallProcedure {

    /**
     * Null is ignored; any entity type is accepted.
     */
    public static void execute(Entity entity) {
        if (entity == null) {
            return;
        }

        // Resets the falling distance, negating all fall damage
        entity.fallDistance = 0.0F;
    }
}
