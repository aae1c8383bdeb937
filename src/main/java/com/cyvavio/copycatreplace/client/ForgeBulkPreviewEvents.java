/*
 * Forwards each client tick and each finished HUD render to ConnectedBulkIndicator. Both calls
 * pass the client instance, whether the bulk-replace key is held and the current selection, so the
 * per-tick update and the drawing work from the same inputs.
 */
package com.cyvavio.copycatreplace.client;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

/**
 * Subscribed on the mod's event bus only for the client distribution.
 */
@EventBusSubscriber(modid = "copycat_replace", value = Dist.CLIENT)
public final class ForgeBulkPreviewEvents {
    private ForgeBulkPreviewEvents() {
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        // Only the Post event is handled, so the indicator advances once per client tick instead of
        // twice.
        ConnectedBulkIndicator.tick(
                Minecraft.getInstance(),
                CopycatReplaceClientKeys.BULK_REPLACE.isDown(),
                CopycatReplaceClientKeys.selection());
    }

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        // RenderGuiEvent.Post fires after the HUD has been drawn, so the indicator is painted on
        // top of it.
        ConnectedBulkIndicator.render(
                Minecraft.getInstance(),
                event.getGuiGraphics(),
                CopycatReplaceClientKeys.BULK_REPLACE.isDown(),
                CopycatReplaceClientKeys.selection());
    }
}
