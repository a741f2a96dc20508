// Minecraft 1.21.1 stand-in.
package net.minecraft.client.gui;

import net.minecraft.resources.*;

public class GuiGraphics {
    /**
     * Draws nothing here, unlike Minecraft, which renders the texture region.
     */
    public void blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {}
}
