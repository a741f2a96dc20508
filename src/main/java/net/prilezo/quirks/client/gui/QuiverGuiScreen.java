/*
 * Client screen for the quiver menu. It only draws the background at the screen's corner and
 * leaves slots, items and titles to the base container screen.
 */
package net.prilezo.quirks.client.gui;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.player.*;
import net.prilezo.quirks.world.inventory.*;

public class QuiverGuiScreen extends AbstractContainerScreen<QuiverGuiMenu> {
    // The slots sit where a dispenser's do, so its background serves.
    private static final ResourceLocation TEXTURE = ResourceLocation.withDefaultNamespace("textures/gui/container/dispenser.png");

    public QuiverGuiScreen(QuiverGuiMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Copies an imageWidth by imageHeight rectangle from the texture's top-left, using the
        // base class's panel size.
        guiGraphics.blit(TEXTURE, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight);
    }
}
