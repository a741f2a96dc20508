/*
 * Holds the deferred register for this mod's enchantments under the quirks namespace. PULL and
 * SWING resolve only after REGISTRY is registered with the mod event bus.
 */
package net.prilezo.quirks.init;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.prilezo.quirks.enchantment.PullEnchantment;
import net.prilezo.quirks.enchantment.SwingEnchantment;

public class QuirksModEnchantments {
    public static final DeferredRegister<Enchantment> REGISTRY = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "quirks");

    /**
     * The constructor reference delays building the enchantment until registration runs. The id
     * becomes quirks:pull.
     */
    public static final RegistryObject<Enchantment> PULL = REGISTRY.register("pull", PullEnchantment::new);
    public static final RegistryObject<Enchantment> SWING = REGISTRY.register("swing", SwingEnchantment::new);
}
