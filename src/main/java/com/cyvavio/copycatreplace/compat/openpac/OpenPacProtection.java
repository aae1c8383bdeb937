package com.cyvavio.copycatreplace.compat.openpac;

import com.cyvavio.copycatreplace.service.MaterialEditPermission;

import net.minecraft.class_1268;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

import xaero.pac.common.server.api.OpenPACServerAPI;
import xaero.pac.common.server.claims.protection.api.IChunkProtectionAPI;

public final class OpenPacProtection {
    private OpenPacProtection() {}

    public static boolean mayEdit(class_3222 player, class_3218 level, class_2338 pos, class_3965 hit, MaterialEditPermission.Operation operation) {
        // Looks up claim protection through the server of this level on every call.
        IChunkProtectionAPI protection = OpenPACServerAPI.get(level.method_8503()).getChunkProtection();
        // Everything but applying needs interaction rights; everything but removing needs placement rights
        if (operation != MaterialEditPermission.Operation.APPLY && protection.onBlockInteraction(
                player, class_1268.field_5808, null, level, pos, hit.method_17780(), true, false, true)) return false;
        // REMOVE skips the placement check, so it needs only interaction rights.
        return operation == MaterialEditPermission.Operation.REMOVE || !protection.onEntityPlaceBlock(player, level, pos);
    }
}
