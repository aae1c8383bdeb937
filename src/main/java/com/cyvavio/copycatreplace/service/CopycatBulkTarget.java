/*
 * Read-only view of one Copycat used while choosing bulk targets. The defaults read the block
 * entity's material, giving null when there is no custom one. They also ask the Copycat block
 * whether it would take an item on the clicked face, where a null accepted state means no;
 * hasCustomMaterial ignores the hit.
 */
package com.cyvavio.copycatreplace.service;

import com.simibubi.create.content.decoration.copycat.CopycatBlock;
import com.simibubi.create.content.decoration.copycat.CopycatBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;

public interface CopycatBulkTarget {
    Level level();

    BlockPos pos();

    CopycatBlock block();

    CopycatBlockEntity copycat();

    default Block clickedMaterialBlock() {
        return copycat().hasCustomMaterial() ? copycat().getMaterial().getBlock() : null;
    }

    default boolean hasCustomMaterial(BlockHitResult hit) {
        return copycat().hasCustomMaterial();
    }

    default boolean acceptsMaterial(ItemStack stack, BlockHitResult hit) {
        return block().getAcceptedBlockState(level(), pos(), stack, hit.getDirection()) != null;
    }
}
