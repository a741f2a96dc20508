// Minecraft 1.21.1 stand-in.
package net.minecraft.network.chat;

import net.minecraft.*;

public class Component {
    private final StringBuilder text;

    private Component(String text) { this.text = new StringBuilder(text); }

    public static Component literal(String text) { return new Component(text); }
    public static Component translatable(String key) { return new Component(key); }
    /**
     * Drops the formatting, unlike Minecraft, which applies it to the component's style.
     */
    public Component withStyle(ChatFormatting style) { return this; }
    public Component append(Component sibling) { text.append(sibling.text); return this; }
    public String getString() { return text.toString(); }
}
