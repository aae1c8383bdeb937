/*
 * Carries out a bulk material edit on a group of Copycats. The three public entry points differ
 * only in the permission Operation they pass. edit first checks that the clicked Copycat accepts
 * the stack. It then gets the group from select, using the player's selection mode, the permission
 * check and the configured limit, and removes or replaces each position in turn. select is a
 * breadth-first walk across faces; the client preview also uses it, with every position allowed.
 */
package com.cyvavio.copycatreplace.service;

import com.cyvavio.copycatreplace.config.CopycatReplaceConfig;
import com.cyvavio.copycatreplace.network.BulkReplaceMode;
import com.cyvavio.copycatreplace.network.SelectionMode;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public final class BulkMaterialReplacement {
    private BulkMaterialReplacement() {
    }

    public static Result applyConnectedResult(Level level, BlockPos pos, BlockState state, BlockHitResult hit,
            Player player, InteractionHand hand, ItemStack stack) {
        return edit(level, pos, state, hit, player, hand, stack, MaterialEditPermission.Operation.APPLY);
    }

    public static Result replaceConnectedResult(Level level, BlockPos pos, BlockState state, BlockHitResult hit,
            Player player, InteractionHand hand, ItemStack stack) {
        return edit(level, pos, state, hit, player, hand, stack, MaterialEditPermission.Operation.REPLACE);
    }

    public static int removeConnected(Level level, BlockPos pos, BlockState state, BlockHitResult hit, Player player) {
        // Removal passes no hand and an empty stack, so select matches Copycats by the clicked
        // material's item and replaceMaterial is never called.
        return edit(level, pos, state, hit, player, null, ItemStack.EMPTY, MaterialEditPermission.Operation.REMOVE).changed();
    }

    private static Result edit(Level level, BlockPos pos, BlockState state, BlockHitResult hit, Player player,
            InteractionHand hand, ItemStack stack, MaterialEditPermission.Operation operation) {
        CopycatBulkTarget clicked = MaterialReplacement.findBulkTarget(level, pos, state, hit);
        // Only a non-empty stack that the clicked Copycat rejects is reported as invalid. A click
        // off any Copycat gives an empty selection and Result(0, false).
        if (clicked != null && !stack.isEmpty() && !clicked.acceptsMaterial(stack, hit)) return new Result(0, true);
        // The copy keeps the item and its data once the held stack runs out.
        ItemStack material = stack.copyWithCount(1);
        int changed = 0;
        for (BlockPos position : select(level, pos, hit, material, BulkReplaceMode.selection(player),
                candidate -> MaterialEditPermission.mayEdit(level, candidate, player, hit, operation),
                CopycatReplaceConfig.MAX_CONNECTED_BLOCKS.get())) {
            CopycatReplacementTarget target = MaterialReplacement.findTarget(level, position, level.getBlockState(position), hit);
            // APPLY and REPLACE differ only in the permission check; both go through
            // replaceMaterial.
            if (operation == MaterialEditPermission.Operation.REMOVE) {
                target.removeMaterial(player);
            } else if (!target.replaceMaterial(player, hand, material)) {
                // Running out of material ends the batch. Copycats already changed stay changed,
                // and only they are counted: with two bricks and three stone steps selected, two
                // are replaced and the third keeps its stone.
                break;
            }
            changed++;
        }
        return new Result(changed, false);
    }

    /**
     * Up to limit Copycats, nearest first, joined by faces to the clicked one, holding its material
     * and accepting the stack (the clicked material when empty). A position not allowed is left out
     * and not passed through.
     */
    public static List<BlockPos> select(Level level, BlockPos origin, BlockHitResult hit, ItemStack stack,
            SelectionMode mode, Predicate<BlockPos> allowed, int limit) {
        List<BlockPos> selected = new ArrayList<>();
        BlockState clickedState = level.getBlockState(origin);
        CopycatBulkTarget clicked = MaterialReplacement.findBulkTarget(level, origin, clickedState, hit);
        Block material = clicked == null ? null : clicked.clickedMaterialBlock();
        // An empty stack stands for the clicked material's item. A clicked Copycat with no custom
        // material and an empty stack therefore selects nothing.
        ItemStack accepted = stack.isEmpty() && material != null ? new ItemStack(material.asItem()) : stack;
        if (clicked == null || accepted.isEmpty()) return selected;
        // In PLANE mode the walk never steps along the clicked face's axis, so clicking a top face
        // (axis Y) keeps it on one horizontal layer.
        Direction.Axis axis = hit.getDirection().getAxis();
        // seen holds every position ever queued, so each one is tested once even when it is
        // reached from several sides.
        Set<BlockPos> seen = new HashSet<>(Set.of(origin));
        Deque<BlockPos> queue = new ArrayDeque<>(seen);
        // Breadth-first order means the first limit matches are those the fewest face steps away.
        // With limit 3, steps at x 0 to 3 and a click on x 1, the order is 1, then 0 (WEST) before
        // 2 (EAST), and x 3 is left out.
        while (!queue.isEmpty() && selected.size() < limit) {
            BlockPos position = queue.poll();
            BlockState state = level.getBlockState(position);
            CopycatBulkTarget target = MaterialReplacement.findBulkTarget(level, position, state, hit);
            // Materials are compared by reference, so a bare Copycat (null) only joins a bare
            // clicked one. A position that fails is never expanded, so a gap, another material or
            // a refused position splits the group.
            if (target == null || target.clickedMaterialBlock() != material || !target.acceptsMaterial(accepted, hit)
                    || mode != SelectionMode.ALL_TYPES && state.getBlock() != clickedState.getBlock()
                    || !allowed.test(position)) continue;
            selected.add(position);
            for (Direction direction : Direction.values()) {
                BlockPos next = position.relative(direction);
                if ((mode != SelectionMode.PLANE || direction.getAxis() != axis) && seen.add(next)) queue.add(next);
            }
        }
        return selected;
    }

    /**
     * shouldReportInvalidMaterial is true only when the clicked Copycat refused a non-empty stack,
     * and changed is then 0.
     */
    public record Result(int changed, boolean shouldReportInvalidMaterial) {
    }
}
