package net.prilezo.quirks.init;

import net.minecraft.world.level.GameRules;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class QuirksModGameRules {
    /**
     * Holds null until registerGameRules has run. Code that reads the rule must not run before
     * common setup.
     */
    public static GameRules.Key<GameRules.BooleanValue> FLAME_GRIEFING;

    @SubscribeEvent
    public static void registerGameRules(FMLCommonSetupEvent event) {
        // Adds a boolean rule named flameGriefing under the player category, defaulting to true.
        FLAME_GRIEFING = GameRules.register("flameGriefing", GameRules.Category.PLAYER, GameRules.BooleanValue.create(true));
    }
}
