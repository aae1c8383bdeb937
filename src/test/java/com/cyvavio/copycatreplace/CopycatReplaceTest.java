/*
 * Runs the mod end to end in a scripted Game under a temporary directory. Each test may write
 * config files first, then logs a player in and places Copycat steps along x at y 1. It then
 * clicks with chosen hands and bulk key, and reads back materials, chat messages, inventory and
 * HUD text. click returns the materials at the listed x values followed by the message list, so
 * one string checks both the world and the feedback.
 */
package com.cyvavio.copycatreplace;

import static com.cyvavio.copycatreplace.client.CopycatReplaceClientKeys.BULK_REPLACE;
import static com.cyvavio.copycatreplace.config.CopycatReplaceConfig.MAX_CONNECTED_BLOCKS;
import static com.cyvavio.copycatreplace.service.MaterialEditPermission.Operation.*;
import static org.junit.jupiter.api.Assertions.*;

import com.cyvavio.copycatreplace.client.*;
import com.cyvavio.copycatreplace.network.*;
import com.cyvavio.copycatreplace.service.MaterialEditPermission;
import com.simibubi.create.*;
import com.simibubi.create.content.decoration.copycat.CopycatBlockEntity;
import java.nio.file.*;
import java.util.*;
import net.createmod.ponder.api.level.PonderLevel;
import net.createmod.ponder.api.registration.PonderSceneRegistrationHelper;
import net.createmod.ponder.foundation.PonderIndex;
import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.client.model.data.ModelData;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent.PayloadRegistrar;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;
import standin.Game;
import xaero.pac.common.server.api.OpenPACServerAPI;

class CopycatReplaceTest {
    static final Block STEP = AllBlocks.COPYCAT_STEP.get();
    static final ItemStack WRENCH = new ItemStack(AllItems.WRENCH.get());
    @TempDir
    Path dir;
    Game game;
    ServerPlayer player;

    /**
     * A null limit leaves the server file unwritten, so the default or a migrated value applies.
     * Otherwise the file is written before the game starts, so the value is read at load.
     */
    void start(String limit, int... steps) throws Exception {
        if (limit != null) config("server", "max_connected_blocks = " + limit);
        game = new Game(dir);
        player = game.login();
        for (int x : steps) place(STEP, x, 1);
    }

    /**
     * Files go to config/ as copycat_replace-<type>.toml, which gives the server and legacy common
     * names.
     */
    Path config(String type, String text) throws Exception {
        return Files.writeString(Files.createDirectories(dir.resolve("config")).resolve("copycat_replace-" + type + ".toml"), text);
    }

    @AfterEach
    void stop() {
        // BULK_REPLACE is static, so a held state would leak into the next test.
        BULK_REPLACE.setDown(false);
        game.stop();
    }

    void place(Block type, int x, int y) {
        game.server.overworld().setBlock(new BlockPos(x, y, 0), type.defaultBlockState(), 3);
    }

    String material(int x, int y) {
        return ((CopycatBlockEntity) game.server.overworld().getBlockEntity(new BlockPos(x, y, 0))).getMaterial().getBlock().id.path();
    }

    /** The materials at xs, then what the player was told. */
    String click(ItemStack main, ItemStack off, boolean bulk, int x, int... xs) {
        player.setItemInHand(InteractionHand.MAIN_HAND, main);
        player.setItemInHand(InteractionHand.OFF_HAND, off);
        BULK_REPLACE.setDown(bulk);
        // One tick lets the client send the key state before the click reads it.
        game.tick(1);
        game.click(new BlockPos(x, 1, 0), Direction.UP);
        String result = "";
        for (int at : xs) result += material(at, 1) + " ";
        return result + player.messages;
    }

    int stone() {
        // Counts only main inventory slots; the off hand is not included.
        return player.getInventory().items.stream().filter(stack -> stack.getItem() == Items.STONE).mapToInt(ItemStack::getCount).sum();
    }

    @Test
    void startMigratesLegacyLimitAndRegisters() throws Exception {
        // A legacy common value above the range is migrated at start and comes out as the maximum,
        // 256.
        config("common", "max_connected_blocks = 300");
        start(null);
        assertEquals(256, MAX_CONNECTED_BLOCKS.get());
        assertTrue(PayloadRegistrar.DELIVERIES.containsKey(BulkReplaceKeyStatePayload.TYPE) && PayloadRegistrar.DELIVERIES.containsKey(ConnectedBlockLimitSync.TYPE));
        assertEquals(List.of(BULK_REPLACE), game.keyMappings);
        assertInstanceOf(CopycatReplacePonder.class, PonderIndex.PLUGINS.get(0));
    }

    @Test
    void singleEdit() throws Exception {
        start(null, 0, 1);
        // Stone is applied to x 0. The bricks click then replaces it, and the stone handed back is
        // the only stone left in the main inventory.
        click(WRENCH, new ItemStack(Items.STONE, 2), false, 0);
        assertEquals("bricks copycat_base []", click(new ItemStack(Items.BRICKS), WRENCH, false, 0, 0, 1));
        assertEquals(1, stone());
        // Sneaking, a wrench in both hands, and a wrench with an empty off hand all leave x 1 bare
        // and send no message, as the final assertion shows.
        player.shiftKeyDown = true;
        click(WRENCH, new ItemStack(Items.STONE), false, 1);
        player.shiftKeyDown = false;
        click(WRENCH, WRENCH, false, 1);
        click(WRENCH, ItemStack.EMPTY, false, 1);
        // A Copycat step offered as material is refused with a message, and nothing changes.
        assertEquals("bricks copycat_base [This Copycat does not accept that material]", click(WRENCH, new ItemStack(STEP.asItem()), false, 0, 0, 1));
    }

    @Test
    void bulkApplyReplaceRemove() throws Exception {
        // Limit 3, with steps at 0 to 3 and 5 and a panel at 4 between them. Slot 5 holds a named
        // stone and slot 6 holds three plain stone.
        start("3", 0, 1, 2, 3, 5);
        place(AllBlocks.COPYCAT_PANEL.get(), 4, 1);
        ItemStack named = new ItemStack(Items.STONE);
        named.set("custom_name", "Named");
        player.getInventory().items.set(5, named);
        player.getInventory().items.set(6, new ItemStack(Items.STONE, 3));
        // Breadth-first from x 1 picks 1, 0 and 2, then stops at the limit, so x 3 stays bare. The
        // off-hand stone pays for one and slot 6 for two; the named stone never matches, which
        // leaves 2.
        assertEquals("stone stone stone copycat_base [Applied the material to 3 Copycats]", click(WRENCH, new ItemStack(Items.STONE), true, 1, 0, 1, 2, 3));
        assertEquals(2, stone());
        player.messages.clear();
        // From x 0 the stone group 0, 1 and 2 is selected. The two bricks run out at x 2, and the
        // two replaced Copycats hand back their stone.
        assertEquals("bricks bricks stone [Replaced the material of 2 Copycats]", click(WRENCH, new ItemStack(Items.BRICKS, 2), true, 0, 0, 1, 2));
        // An empty off hand strips the bricks from 0 and 1. x 2 keeps its stone because its
        // material differs, and the panel at 4 and the step at 5 are never reached.
        assertEquals("copycat_base copycat_base stone copycat_base copycat_base [Replaced the material of 2 Copycats, Removed the material from 2 Copycats]",
                click(WRENCH, ItemStack.EMPTY, true, 0, 0, 1, 2, 4, 5));
        // Two stone were left after the apply, and the replace handed back two more; the removal
        // returns bricks, not stone.
        assertEquals(4, stone());
    }

    @Test
    void selectionModes() throws Exception {
        start(null, 0, 2);
        place(AllBlocks.COPYCAT_PANEL.get(), 1, 1);
        place(STEP, 0, 2);
        // A scroll is consumed only while the key is down, and this one moves CONNECTED to PLANE.
        assertFalse(game.scroll(1));
        BULK_REPLACE.setDown(true);
        assertTrue(game.scroll(1));
        // PLANE from the top of x 0 never rises to (0, 2), and the panel at x 1 is a different
        // block, so only x 0 gets stone.
        click(WRENCH, new ItemStack(Items.STONE, 9), true, 0);
        game.scroll(1);
        // ALL_TYPES from the bare panel reaches the bare step at 2. The step at 0 now holds stone,
        // so it is left out and not passed through, which keeps (0, 2) bare.
        click(WRENCH, new ItemStack(Items.STONE, 9), true, 1);
        // A third scroll wraps back to CONNECTED.
        game.scroll(1);
        assertEquals("copycat_base stone", material(0, 2) + " " + material(2, 1));
    }

    @Test
    void keyStateToServer() throws Exception {
        start(null);
        click(WRENCH, ItemStack.EMPTY, true, 0);
        // The server's copy follows the key after each tick and reads false once the player logs
        // out.
        assertTrue(BulkReplaceMode.isDown(player));
        click(WRENCH, ItemStack.EMPTY, false, 0);
        assertFalse(BulkReplaceMode.isDown(player));
        click(WRENCH, ItemStack.EMPTY, true, 0);
        game.logout();
        assertFalse(BulkReplaceMode.isDown(player));
    }

    @Test
    void hudPreviewAndLimitSync() throws Exception {
        start("2", 0, 1, 2);
        // Clicking empty space at x 9 with the key up only sets the hands, and an inactive HUD
        // draws nothing.
        click(WRENCH, new ItemStack(Items.STONE), false, 9);
        assertEquals(List.of(), game.renderHud());
        BULK_REPLACE.setDown(true);
        // 300 is outside 1..256, so the client keeps the limit 2 it got at login, and the preview
        // stops at 2 of the three steps.
        PacketDistributor.sendToPlayer(player, new ConnectedBlockLimitSync(300));
        game.aim(new BlockPos(0, 1, 0), Direction.UP);
        game.tick(1);
        assertEquals(List.of("Connected: 2 / 2"), game.renderHud());
        game.logout();
        // Logging out resets the client to a zero preview and the default 64.
        assertEquals(List.of("Connected: 0 / 64"), game.renderHud());
    }

    @Test
    void configReload() throws Exception {
        start(null);
        BULK_REPLACE.setDown(true);
        // The edited file is not applied within the first 20 ticks, but after 20 more the client
        // HUD shows the new limit 7.
        config("server", "max_connected_blocks = 7");
        game.tick(20);
        assertEquals(64, MAX_CONNECTED_BLOCKS.get());
        game.tick(20);
        assertEquals(List.of("Connected: 0 / 7"), game.renderHud());
        config("server", "max_connected_blocks = 999");
        game.tick(40);
        // An out-of-range value leaves a .bak copy beside the server file.
        assertTrue(Files.exists(dir.resolve("config/copycat_replace-server.toml.bak")));
        config("server", "max_connected_blocks = [");
        game.tick(40);
        // After unreadable text, the limit reads 256.
        assertEquals(256, MAX_CONNECTED_BLOCKS.get());
    }

    @Test
    void claimProtection() throws Exception {
        // Steps stand at (15, 1), (16, 1), (16, 2), (16, 3) and (15, 3), and a claim is made at
        // (16, 1) for another player's id.
        start(null, 15, 16);
        place(STEP, 16, 2);
        place(STEP, 16, 3);
        place(STEP, 15, 3);
        ModList.get().loaded.add("openpartiesandclaims");
        OpenPACServerAPI.get(game.server).getChunkProtection().claim(new BlockPos(16, 1, 0), UUID.randomUUID(), false, true);
        var hit = game.aim(new BlockPos(16, 1, 0), Direction.UP);
        assertEquals(List.of(false, false, true), List.of(APPLY, REPLACE, REMOVE).stream()
                .map(operation -> MaterialEditPermission.mayEdit(game.server.overworld(), hit.getBlockPos(), player, hit, operation)).toList());
        // The bulk apply from x 15 cannot pass the refused (16, 1), and (15, 3) is reached only
        // through it, so only x 15 gets stone.
        click(WRENCH, new ItemStack(Items.STONE, 9), true, 15);
        // A single click on the claimed step changes nothing.
        click(WRENCH, new ItemStack(Items.STONE), false, 16);
        assertEquals("stone copycat_base copycat_base", material(15, 1) + " " + material(16, 1) + " " + material(15, 3));
        ModList.get().loaded.remove("openpartiesandclaims");
        // Once the claims mod is no longer reported as loaded, only mayInteract applies and the
        // same click succeeds.
        click(WRENCH, new ItemStack(Items.STONE), false, 16);
        assertEquals("stone", material(16, 1));
    }

    @Test
    void ponderStoryboardAndModelData() throws Exception {
        start(null);
        var helper = new PonderSceneRegistrationHelper<ResourceLocation>();
        PonderIndex.PLUGINS.get(0).registerScenes(helper);
        var storyBoard = helper.storyBoards.get(STEP.id).get("material_actions");
        // The step and the panel share one storyboard.
        assertSame(storyBoard, helper.storyBoards.get(AllBlocks.COPYCAT_PANEL.get().id).get("material_actions"));
        var level = new PonderLevel();
        for (int x = 1; x <= 3; x++) level.setBlock(new BlockPos(x, 1, 2), STEP.defaultBlockState(), 3);
        var model = game.models.get("copycat");
        assertFalse(game.models.get("stone") instanceof PonderCopycatModel);
        new PonderLevel.PonderScene(STEP.id, level);
        // For a scene with a different id, the model returns the empty data it was given.
        assertSame(ModelData.EMPTY, model.getModelData(level, new BlockPos(1, 1, 2), null, ModelData.EMPTY));
        var scene = new PonderLevel.PonderScene(ResourceLocation.fromNamespaceAndPath("copycat_replace", "material_actions"), level);
        scene.play(storyBoard);
        var stone = new ModelData(Blocks.STONE.defaultBlockState());
        // After the storyboard plays, the first two steps show stone and the third stays bare.
        assertEquals(List.of(stone, stone, new ModelData(AllBlocks.COPYCAT_BASE.getDefaultState())),
                List.of(1, 2, 3).stream().map(x -> model.getModelData(level, new BlockPos(x, 1, 2), null, ModelData.EMPTY)).toList());
        assertTrue(scene.texts.stream().anyMatch(text -> text.startsWith("Hold [Left Alt], your Connected Action key")));
    }
}
