/*
 * One Copycat block and its block entity, able to swap or strip its material and settle the item
 * cost with the player. replaceMaterial takes the new item and hands back the old one through
 * removeMaterial. It then stores the new state together with a one-item copy, which removeMaterial
 * returns later. Creative players neither pay nor get items back.
 */
package com.cyvavio.copycatreplace.service;

import com.simibubi.create.AllBlocks;
import com.simibubi.create.content.decoration.copycat.CopycatBlock;
import com.simibubi.create.content.decoration.copycat.CopycatBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public record CopycatReplacementTarget(Level level, BlockPos pos, CopycatBlock block, CopycatBlockEntity copycat,
        BlockHitResult hit) implements CopycatBulkTarget {
    /**
     * In survival one item like the stack is taken, from the hand first, and the old material's
     * item comes back. False when no such item is left.
     */
    public boolean replaceMaterial(Player player, InteractionHand hand, ItemStack stack) {
        BlockState material = block.getAcceptedBlockState(level, pos, stack, hit.getDirection());
        ItemStack consumed = stack.copyWithCount(1);
        // The take happens before removeMaterial, so a failed take leaves the old material and the
        // inventory untouched.
        if (material == null || !player.isCreative() && !takeOne(player, hand, consumed)) return false;
        removeMaterial(player);
        copycat.setMaterial(material);
        // The stored copy keeps the taken item's components, so removal hands back that same kind
        // of item.
        copycat.setConsumedItem(consumed);
        return true;
    }

    public void removeMaterial(Player player) {
        if (!player.isCreative() && !copycat.getConsumedItem().isEmpty()) {
            player.getInventory().placeItemBackInInventory(copycat.getConsumedItem());
        }
        copycat.setMaterial(AllBlocks.COPYCAT_BASE.getDefaultState());
        copycat.setConsumedItem(ItemStack.EMPTY);
    }

    private static boolean takeOne(Player player, InteractionHand hand, ItemStack item) {
        ItemStack source = player.getItemInHand(hand);
        // Items match only when their components are equal, so a renamed stone does not pay for
        // plain stone.
        if (!ItemStack.isSameItemSameComponents(source, item)) {
            // Falls back to the first matching slot of the main inventory list.
            source = player.getInventory().items.stream()
                    .filter(candidate -> ItemStack.isSameItemSameComponents(candidate, item))
                    .findFirst()
                    .orElse(ItemStack.EMPTY);
        }
        if (source.isEmpty()) return false;
        source.shrink(1);
        return true;
    }
}
