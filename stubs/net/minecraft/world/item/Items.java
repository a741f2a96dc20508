// Minecraft 1.21.1 stand-in.
package net.minecraft.world.item;

public class Items {
    public static final Item AIR = new Item(new Item.Properties()), ARROW = new Item(new Item.Properties()),
            BOW = new BowItem(new Item.Properties());
}
