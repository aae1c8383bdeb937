// Stand-in.
package net.minecraft.world.level.block.state;
import net.minecraft.world.level.block.*;

public record BlockState(Block getBlock) {
    public boolean is(Block block) { return getBlock == block; }
}
