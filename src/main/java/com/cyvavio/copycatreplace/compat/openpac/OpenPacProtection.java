/*
 * Checks a material edit against Open Parties and Claims chunk protection, mapping each operation
 * to the claim checks it needs.
 */
package com.cyvavio.copycatreplace.compat.openpac;

import com.cyvavio.copycatreplace.service.MaterialEditPermission;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.phys.BlockHitResult;

import xaero.pac.common.server.api.OpenPACServerAPI;
import xaero.pac.common.server.claims.protection.api.IChunkProtectionAPI;

public final class OpenPacProtection {
    private OpenPacProtection() {}

    public static boolean mayEdit(ServerPlayer player, ServerLevel level, BlockPos pos, BlockHitResult hit, MaterialEditPermission.Operation operation) {
        // The protection API is looked up from the level's server on every call.
        IChunkProtectionAPI protection = OpenPACServerAPI.get(level.getServer()).getChunkProtection();
        // Everything but applying needs interaction rights; everything but removing needs placement rights
        if (operation != MaterialEditPermission.Operation.APPLY && protection.onBlockInteraction(
                player, InteractionHand.MAIN_HAND, null, level, pos, hit.getDirection(), true, false, true)) return false;
        // onBlockInteraction and onEntityPlaceBlock return true for a denial. REMOVE therefore
        // needs only interaction rights and APPLY needs only placement rights, while any other
        // operation must pass both checks.
        return operation == MaterialEditPermission.Operation.REMOVE || !protection.onEntityPlaceBlock(player, level, pos);
    }
}
