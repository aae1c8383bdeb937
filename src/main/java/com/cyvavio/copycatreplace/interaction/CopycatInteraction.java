/*
 * Decides whether a player's click on a block becomes a copycat material edit. It returns the edit
 * as a Runnable, or null to leave the click alone. A wrench in one hand with any item in the other
 * selects a material edit. In bulk mode, a wrench with the other hand empty selects bulk removal
 * instead. The targets are resolved before the Runnable is built, so a non-null result always has
 * a block to act on. The Runnable then runs one of three operations: bulk removal, bulk apply or
 * replace, or a permission-checked single replacement. Results are reported through action-bar
 * messages.
 */
package com.cyvavio.copycatreplace.interaction;

import com.cyvavio.copycatreplace.service.BulkMaterialReplacement;
import com.cyvavio.copycatreplace.service.CopycatBulkTarget;
import com.cyvavio.copycatreplace.service.CopycatReplacementTarget;
import com.cyvavio.copycatreplace.service.MaterialEditPermission;
import com.cyvavio.copycatreplace.service.MaterialReplacement;
import com.simibubi.create.content.equipment.wrench.WrenchItem;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public final class CopycatInteraction {
    private CopycatInteraction() {
    }

    /**
     * Returns null whenever the click is not one of these edits. The Runnable captures the values
     * resolved here and changes nothing until it is run.
     */
    public static Runnable find(
            Player player,
            Level level,
            InteractionHand hand,
            BlockHitResult hit,
            boolean bulkMode) {
        // Sneaking players, and players who may not build, always get null.
        if (player.isShiftKeyDown() || !player.mayBuild()) {
            return null;
        }

        HandSelection selection = selectHands(player);
        // selectHands needs a non-empty other hand and selectWrenchOnly needs an empty one, so at
        // most one of the selection and bulk removal applies.
        InteractionHand wrenchHand = bulkMode ? selectWrenchOnly(player) : null;
        boolean bulkRemove = wrenchHand != null;
        if (selection == null && !bulkRemove) {
            return null;
        }
        // Material edits respond only to the main-hand call, so a click that is offered for both
        // hands acts once.
        if (selection != null && hand != InteractionHand.MAIN_HAND) {
            return null;
        }
        // Bulk removal responds only to the call for the hand holding the wrench.
        if (bulkRemove && hand != wrenchHand) {
            return null;
        }

        BlockPos pos = hit.getBlockPos();
        BlockState state = level.getBlockState(pos);
        // A bulk target is required even for single edits, because the Runnable uses its
        // hasCustomMaterial and acceptsMaterial checks.
        CopycatBulkTarget bulkTarget = MaterialReplacement.findBulkTarget(level, pos, state, hit);
        // A single-block target is looked up only outside bulk mode when there is a material
        // selection; otherwise it stays null.
        CopycatReplacementTarget target = selection == null || bulkMode
                ? null
                : MaterialReplacement.findTarget(level, pos, state, hit);
        if (bulkTarget == null || (selection != null && !bulkMode && target == null)) {
            return null;
        }

        return () -> {
            if (bulkRemove) {
                int changed = BulkMaterialReplacement.removeConnected(
                        level,
                        pos,
                        state,
                        hit,
                        player);
                if (changed > 0) {
                    player.displayClientMessage(Component.translatable(
                            "message.copycat_replace.bulk_removed",
                            changed), true);
                }
            } else if (bulkMode) {
                // The bulk operation applies material when the bulk target reports no clicked
                // material block, and replaces it otherwise. The choice also picks the matching
                // message key.
                boolean applying = bulkTarget.clickedMaterialBlock() == null;
                BulkMaterialReplacement.Result result = applying
                        ? BulkMaterialReplacement.applyConnectedResult(
                                level,
                                pos,
                                state,
                                hit,
                                player,
                                selection.materialHand(),
                                selection.materialStack())
                        : BulkMaterialReplacement.replaceConnectedResult(
                                level,
                                pos,
                                state,
                                hit,
                                player,
                                selection.materialHand(),
                                selection.materialStack());
                int changed = result.changed();
                // The invalid-material report is shown regardless of how many blocks changed,
                // including when none did.
                if (result.shouldReportInvalidMaterial()) {
                    reportInvalidMaterial(player);
                }
                if (changed > 0) {
                    String message = applying
                            ? "message.copycat_replace.bulk_applied"
                            : "message.copycat_replace.bulk_replaced";
                    player.displayClientMessage(Component.translatable(message, changed), true);
                }
            } else {
                // The permission check asks for REPLACE when the clicked part already holds a
                // custom material and for APPLY otherwise.
                MaterialEditPermission.Operation operation = bulkTarget.hasCustomMaterial(hit)
                        ? MaterialEditPermission.Operation.REPLACE
                        : MaterialEditPermission.Operation.APPLY;
                // A refused permission ends the click silently, with no message.
                if (MaterialEditPermission.mayEdit(level, pos, player, hit, operation)) {
                    if (!bulkTarget.acceptsMaterial(selection.materialStack(), hit)) {
                        reportInvalidMaterial(player);
                    } else {
                        target.replaceMaterial(player, selection.materialHand(), selection.materialStack());
                    }
                }
            }
        };
    }

    private static void reportInvalidMaterial(Player player) {
        // The true flag shows the message on the action bar rather than in chat.
        player.displayClientMessage(Component.translatable(
                "message.copycat_replace.invalid_material"), true);
    }

    /**
     * Picks the non-wrench hand as the material hand when exactly one hand holds a wrench and the
     * other holds something. For example, a wrench in the main hand and planks in the off hand
     * give (OFF_HAND, planks), while two wrenches or none give null.
     */
    private static HandSelection selectHands(Player player) {
        ItemStack mainHand = player.getMainHandItem();
        ItemStack offHand = player.getOffhandItem();
        boolean wrenchInMainHand = mainHand.getItem() instanceof WrenchItem;
        boolean wrenchInOffHand = offHand.getItem() instanceof WrenchItem;

        if (wrenchInMainHand && !wrenchInOffHand && !offHand.isEmpty()) {
            return new HandSelection(InteractionHand.OFF_HAND, offHand);
        }
        if (wrenchInOffHand && !wrenchInMainHand && !mainHand.isEmpty()) {
            return new HandSelection(InteractionHand.MAIN_HAND, mainHand);
        }
        return null;
    }

    /**
     * Returns the wrench's hand only when exactly one hand holds a wrench and the other hand is
     * empty.
     */
    private static InteractionHand selectWrenchOnly(Player player) {
        ItemStack mainHand = player.getMainHandItem();
        ItemStack offHand = player.getOffhandItem();
        boolean wrenchInMainHand = mainHand.getItem() instanceof WrenchItem;
        boolean wrenchInOffHand = offHand.getItem() instanceof WrenchItem;
        if (wrenchInMainHand && !wrenchInOffHand && offHand.isEmpty()) {
            return InteractionHand.MAIN_HAND;
        }
        if (wrenchInOffHand && !wrenchInMainHand && mainHand.isEmpty()) {
            return InteractionHand.OFF_HAND;
        }
        return null;
    }

    private record HandSelection(InteractionHand materialHand, ItemStack materialStack) {
    }
}
