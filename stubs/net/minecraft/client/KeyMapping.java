// Minecraft 1.21.1 stand-in.
package net.minecraft.client;

public class KeyMapping {
    private final String name;
    private int clickCount;

    /**
     * The key code and category are dropped here, unlike Minecraft, which keeps both.
     */
    public KeyMapping(String name, int key, String category) { this.name = name; }

    public String getName() { return name; }
    public void click() { clickCount++; }
    public boolean consumeClick() { return clickCount > 0 && clickCount-- > 0; }
}
