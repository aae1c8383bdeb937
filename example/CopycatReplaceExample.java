/*
 * Drives one bulk apply in a scripted game. Four Copycat steps stand in a row at y 64, with a
 * wrench in the main hand, sixteen stone in the off hand and the bulk key held. One click then
 * lands on the top of the step at x 0. It prints the chat messages, then each step's material.
 */
import com.cyvavio.copycatreplace.client.CopycatReplaceClientKeys;
import com.simibubi.create.AllBlocks;
import com.simibubi.create.AllItems;
import com.simibubi.create.content.decoration.copycat.CopycatBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public final class CopycatReplaceExample {
    public static void main(String[] args) throws Exception {
        var game = new standin.Game(java.nio.file.Files.createTempDirectory("copycat_replace"));
        var player = game.login();
        for (int x = 0; x < 4; x++) {
            game.server.overworld().setBlock(new BlockPos(x, 64, 0), AllBlocks.COPYCAT_STEP.getDefaultState(), 3);
        }
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(AllItems.WRENCH.get()));
        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(Items.STONE, 16));
        CopycatReplaceClientKeys.BULK_REPLACE.setDown(true);
        // One tick lets the client send the key state to the server before the click, because the
        // click reads the server's copy of the key.
        game.tick(1);
        game.click(new BlockPos(0, 64, 0), Direction.UP);
        System.out.println(player.messages);
        for (int x = 0; x < 4; x++) {
            var copycat = (CopycatBlockEntity) game.server.overworld().getBlockEntity(new BlockPos(x, 64, 0));
            System.out.println("Step " + x + ": " + copycat.getMaterial().getBlock().id.path());
        }
        game.stop();
    }
}
