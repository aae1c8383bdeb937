/*
 * Builds one Ponder scene, shared by the Copycat step and Copycat panel items, that shows how to
 * replace, bulk-apply and remove Copycat materials. registerScenes links both item ids to
 * materialActions. materialActions shows a row of three Copycats, then repeats a pattern: show the
 * input controls and a keyframed text, pause, and call material to change what one or more
 * positions display. material edits the block entity and redraws the world sections, so every
 * visual change in the scene goes through it.
 */
package com.cyvavio.copycatreplace.client;

import com.simibubi.create.AllBlocks;
import com.simibubi.create.AllItems;
import com.simibubi.create.content.decoration.copycat.CopycatBlockEntity;

import net.createmod.catnip.math.Pointing;
import net.createmod.ponder.api.element.WorldSectionElement;
import net.createmod.ponder.api.registration.PonderPlugin;
import net.createmod.ponder.api.registration.PonderSceneRegistrationHelper;
import net.createmod.ponder.api.scene.SceneBuilder;
import net.createmod.ponder.api.scene.SceneBuildingUtil;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public final class CopycatReplacePonder implements PonderPlugin {

    @Override
    public String getModId() {
        return "copycat_replace";
    }

    @Override
    public void registerScenes(PonderSceneRegistrationHelper<ResourceLocation> helper) {
        // Both ids come from the item registry, so both items open the same storyboard under the
        // id "material_actions".
        helper.forComponents(
                        BuiltInRegistries.ITEM.getKey(AllBlocks.COPYCAT_STEP.asItem()),
                        BuiltInRegistries.ITEM.getKey(AllBlocks.COPYCAT_PANEL.asItem()))
                .addStoryBoard("material_actions", CopycatReplacePonder::materialActions);
    }

    private static void materialActions(SceneBuilder scene, SceneBuildingUtil util) {
        scene.title("material_actions", "Changing Copycat materials");
        // This is a 5 by 5 base plate starting at the scene origin.
        scene.configureBasePlate(0, 0, 5);
        scene.showBasePlate();

        // The selection covers x 1 to 3 at y 1, z 2, which gives the three-position row the bulk
        // steps later fill.
        scene.world().showSection(util.select().fromTo(1, 1, 2, 3, 1, 2), Direction.DOWN);
        var first = new BlockPos(1, 1, 2);

        // All of the overlays below point at this top-face vector unless they name another
        // position.
        var pointAtFirst = util.vector().topOf(first);
        material(scene, first, Blocks.STONE.defaultBlockState());
        // Idle times are in ticks, so each material change lands partway through the text that is
        // on screen, not at the same moment it appears.
        scene.idle(20);
        scene.overlay().showControls(pointAtFirst, Pointing.DOWN, 70).rightClick()
                .withItem(new ItemStack(AllItems.WRENCH.get()));
        scene.overlay().showText(80)
                .text("Hold a Wrench in your main hand and a material in your offhand. Right-click to replace the material.")
                .pointAt(pointAtFirst).attachKeyFrame();
        scene.idle(50);
        material(scene, first, Blocks.OAK_PLANKS.defaultBlockState());
        scene.idle(40);
        scene.overlay().showControls(pointAtFirst, Pointing.DOWN, 70).rightClick()
                .withItem(new ItemStack(Items.BRICKS));
        scene.overlay().showText(80)
                .text("You can also hold the material in your main hand and the Wrench in your offhand.")
                .pointAt(pointAtFirst).attachKeyFrame();
        scene.idle(50);
        material(scene, first, Blocks.BRICKS.defaultBlockState());
        scene.idle(40);
        scene.overlay().showControls(pointAtFirst, Pointing.DOWN, 80).rightClick().whileSneaking()
                .withItem(new ItemStack(AllItems.WRENCH.get()));
        scene.overlay().showText(90)
                .text("Sneak bypasses this addon's replacement. Create's normal Wrench action takes over.")
                .pointAt(pointAtFirst).attachKeyFrame();
        scene.idle(50);
        // The first Copycat is removed and then placed again. This resets it for the bulk demo
        // without changing the other two positions.
        scene.world().setBlock(first, Blocks.AIR.defaultBlockState(), false);
        scene.idle(50);
        scene.world().setBlock(first, AllBlocks.COPYCAT_STEP.getDefaultState(), false);
        // Setting the Copycat base state as the material shows an empty Copycat, which is what the
        // next text describes.
        material(scene, first, AllBlocks.COPYCAT_BASE.getDefaultState());
        // The key's current translated name is put into %s when the scene is built, so the text
        // shows the player's own binding.
        scene.overlay().showText(110)
                .text("Hold [%s], your Connected Action key, while right-clicking with Wrench and material to apply to connected empty Copycats.",
                        CopycatReplaceClientKeys.BULK_REPLACE.getTranslatedKeyMessage().getString())
                .pointAt(pointAtFirst).attachKeyFrame();
        scene.overlay().showControls(pointAtFirst, Pointing.DOWN, 90).rightClick()
                .withItem(new ItemStack(Items.GOLD_BLOCK));
        scene.idle(60);
        // All three positions change together to show a bulk apply spreading across the connected
        // row.
        for (int x = 1; x <= 3; x++) material(scene, new BlockPos(x, 1, 2), Blocks.GOLD_BLOCK.defaultBlockState());
        scene.idle(60);
        scene.overlay().showText(90)
                .text("With material already applied, the same action replaces matching materials in the group.")
                .pointAt(pointAtFirst).attachKeyFrame();
        scene.overlay().showControls(pointAtFirst, Pointing.DOWN, 80).rightClick()
                .withItem(new ItemStack(Items.OAK_PLANKS));
        scene.idle(50);
        for (int x = 1; x <= 3; x++) material(scene, new BlockPos(x, 1, 2), Blocks.OAK_PLANKS.defaultBlockState());
        scene.idle(50);
        scene.overlay().showText(100)
                .text("Keep holding the Connected Action key, use only a Wrench and leave the other hand empty to remove matching materials.")
                .pointAt(pointAtFirst).attachKeyFrame();
        scene.overlay().showControls(pointAtFirst, Pointing.DOWN, 90).rightClick()
                .withItem(new ItemStack(AllItems.WRENCH.get()));
        scene.idle(60);
        // Putting the base state back on x 1 to 3 shows the matching materials being removed.
        for (int x = 1; x <= 3; x++) material(scene, new BlockPos(x, 1, 2), AllBlocks.COPYCAT_BASE.getDefaultState());
        scene.idle(50);
        scene.overlay().showText(110)
                .text("Groups follow shared faces and the same Copycat type. The server limit, available stock and build permissions restrict each action.")
                .pointAt(pointAtFirst).attachKeyFrame();

        scene.idle(120);
        // Only x 1 turns to stone while the text points at x 2. This shows propagation stopping at
        // a denied neighbour.
        material(scene, first, Blocks.STONE.defaultBlockState());
        scene.overlay().showText(110)
                .text("A denied position blocks propagation through that route. The preview is an estimate; protected positions stay unchanged.")
                .pointAt(util.vector().topOf(first.east())).attachKeyFrame();

        scene.idle(120);
        // Now x 1 and x 2 are stone and the text points at x 3, which stays unchanged. This
        // matches the example of a limit of 2.
        material(scene, first.east(), Blocks.STONE.defaultBlockState());
        scene.overlay().showText(100)
                .text("For example, with a server limit of 2, only two positions change, including the clicked Copycat.")
                .pointAt(util.vector().topOf(first.east(2))).attachKeyFrame();

        scene.idle(110);
        // The remaining texts have no world changes, so the scene is held long enough to read each
        // one.
        scene.overlay().showText(130)
                .text("Survival uses the held stack first, then identical items from your main inventory. Different item data stays untouched.")
                .pointAt(pointAtFirst).attachKeyFrame();

        scene.idle(140);
        scene.overlay().showText(130)
                .text("While holding the Connected Action key, scroll to choose Connected, Plane or All types. The HUD shows your selection.")
                .pointAt(pointAtFirst).attachKeyFrame();

        scene.idle(140);
        scene.overlay().showText(130)
                .text("Plane stays on the clicked face plane and keeps the Copycat type. All types crosses supported Copycat shapes. Material and permission filters still apply.")
                .pointAt(pointAtFirst).attachKeyFrame();

        scene.idle(140);
        scene.markAsFinished();
    }

    /**
     * Changes the material stored in the block entity at position. It then adds a separate
     * instruction that queues a redraw on every world section element, so the rendered models show
     * the new material.
     */
    private static void material(SceneBuilder scene, BlockPos position, BlockState state) {
        scene.world().modifyBlockEntity(position, CopycatBlockEntity.class, blockEntity -> blockEntity.setMaterial(state));
        scene.addInstruction(context -> context.forEach(WorldSectionElement.class, WorldSectionElement::queueRedraw));
    }
}
