package com.cyvavio.copycatreplace.client;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "copycat_replace", value = Dist.CLIENT)
public final class ForgeBulkPreviewEvents {
    private ForgeBulkPreviewEvents() {
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase is handled, so the indicator advances once per client tick instead of
        // twice.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        var minecraft = Minecraft.m_91087_();
        ConnectedBulkIndicator.tick(
                minecraft,
                CopycatReplaceClientKeys.BULK_REPLACE.m_90857_(),
                CopycatReplaceClientKeys.selection());
    }

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        // Gets the same key and selection inputs as the tick handler, so the drawn overlay and the
        // ticked state agree.
        ConnectedBulkIndicator.render(
                Minecraft.m_91087_(),
                event.getGuiGraphics(),
                CopycatReplaceClientKeys.BULK_REPLACE.m_90857_(),
                CopycatReplaceClientKeys.selection());
    }
}
