// Stand-in.
package net.minecraft.world.item;
import net.minecraft.world.level.block.*;

public final class Items {
    public static final Item AIR = Blocks.AIR.asItem(), STONE = Blocks.STONE.asItem(), OAK_PLANKS = Blocks.OAK_PLANKS.asItem(),
            BRICKS = Blocks.BRICKS.asItem(), GOLD_BLOCK = Blocks.GOLD_BLOCK.asItem();
}
