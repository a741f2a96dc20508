// Minecraft 1.21.1 stand-in.
package net.minecraft.world.item;

import net.minecraft.core.*;

public class ArmorItem extends Item {
    /**
     * The material and type are ignored here, while the real ArmorItem keeps both.
     */
    public ArmorItem(Holder<ArmorMaterial> material, Type type, Properties properties) { super(properties); }

    public enum Type {
        BOOTS(13);

        private final int durability;

        Type(int durability) { this.durability = durability; }

        public int getDurability(int factor) { return durability * factor; }
    }
}
