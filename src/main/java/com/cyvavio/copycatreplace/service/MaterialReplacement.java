/*
 * Turns a position into a Copycat target. The result is null unless the block is a CopycatBlock
 * and its block entity is a CopycatBlockEntity. findBulkTarget returns the same object through the
 * narrower interface that selection uses.
 */
package com.cyvavio.copycatreplace.service;

import com.simibubi.create.content.decoration.copycat.CopycatBlock;
import com.simibubi.create.content.decoration.copycat.CopycatBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public final class MaterialReplacement {
    private MaterialReplacement() {
    }

    public static CopycatBulkTarget findBulkTarget(Level level, BlockPos pos, BlockState state, BlockHitResult hit) {
        return findTarget(level, pos, state, hit);
    }

    public static CopycatReplacementTarget findTarget(Level level, BlockPos pos, BlockState state, BlockHitResult hit) {
        return state.getBlock() instanceof CopycatBlock block && level.getBlockEntity(pos) instanceof CopycatBlockEntity copycat
                ? new CopycatReplacementTarget(level, pos, block, copycat, hit)
                : null;
    }
}
