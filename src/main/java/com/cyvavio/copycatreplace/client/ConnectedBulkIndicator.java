/*
 * Client HUD readout of how many Copycats a bulk action would touch. tick recomputes the count
 * every client tick from the aimed block and the held items through
 * BulkMaterialReplacement.select, capped by the limit the server last sent. render prints the
 * mode, count and limit while the key is held. disconnect puts both values back to their defaults.
 */
package com.cyvavio.copycatreplace.client;

import com.cyvavio.copycatreplace.network.SelectionMode;
import com.cyvavio.copycatreplace.service.BulkMaterialReplacement;
import com.simibubi.create.content.equipment.wrench.WrenchItem;

import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;

public final class ConnectedBulkIndicator {
    private static final int DEFAULT_MAXIMUM = 64;
    /**
     * ConnectedBlockLimitSync replaces this value; anything outside 1..256 is ignored, so a sent
     * 300 keeps the previous limit.
     */
    private static int serverMaximum = DEFAULT_MAXIMUM;
    private static int preview;

    private ConnectedBulkIndicator() {
    }

    public static void setServerMaximum(int maximum) {
        if (maximum >= 1 && maximum <= 256) serverMaximum = maximum;
    }

    public static void disconnect() {
        serverMaximum = DEFAULT_MAXIMUM;
        preview = 0;
    }

    // The preview is an estimate: the bulk action's selection without permissions or stock.
    public static void tick(Minecraft minecraft, boolean active, SelectionMode selection) {
        preview = 0;
        // preview stays 0 when the key is up, there is no player, or the crosshair is not on a
        // block.
        if (!active || minecraft.player == null || !(minecraft.hitResult instanceof BlockHitResult hit)) return;
        ItemStack mainHand = minecraft.player.getMainHandItem();
        ItemStack offHand = minecraft.player.getOffhandItem();
        boolean wrenchInMainHand = mainHand.getItem() instanceof WrenchItem;
        // Exactly one hand must hold a wrench; both or neither leaves the preview at 0. The other
        // hand is the material, and when it is empty select uses the clicked Copycat's own
        // material.
        if (wrenchInMainHand == (offHand.getItem() instanceof WrenchItem)) return;
        preview = BulkMaterialReplacement.select(minecraft.level, hit.getBlockPos(), hit,
                wrenchInMainHand ? offHand : mainHand, selection, position -> true, serverMaximum).size();
    }

    public static void render(Minecraft minecraft, GuiGraphics graphics, boolean active, SelectionMode selection) {
        if (!active) return;
        Component mode = Component.translatable("selection.copycat_replace." + selection.name().toLowerCase(Locale.ROOT));
        graphics.drawString(minecraft.font, Component.translatable("hud.copycat_replace.preview", mode, preview, serverMaximum), 4, 4, 0xFFFFFF);
    }
}
