/*
 * Decides whether a player may edit a Copycat's material at a position. The level's mayInteract
 * check always applies. When Open Parties and Claims is loaded and both the player and the level
 * are server-side, its claim check for the given operation must pass as well. The tests expect a
 * claimed block to refuse APPLY and REPLACE but allow REMOVE.
 */
package com.cyvavio.copycatreplace.service;

import com.cyvavio.copycatreplace.compat.openpac.OpenPacProtection;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.fml.ModList;

public final class MaterialEditPermission {
    private MaterialEditPermission() {
    }

    public static boolean mayEdit(Level level, BlockPos pos, Player player, BlockHitResult hit, Operation operation) {
        return level.mayInteract(player, pos) && (!ModList.get().isLoaded("openpartiesandclaims")
                || !(player instanceof ServerPlayer serverPlayer)
                || !(level instanceof ServerLevel serverLevel)
                || OpenPacProtection.mayEdit(serverPlayer, serverLevel, pos, hit, operation));
    }

    public enum Operation {
        APPLY,
        REPLACE,
        REMOVE
    }
}
