// Stand-in.
package net.createmod.ponder.api.scene;
import net.minecraft.core.*;

public class SceneBuildingUtil {
    public SceneBuildingUtil select() { return this; }
    public SceneBuildingUtil vector() { return this; }
    public BlockPos[] fromTo(int x1, int y1, int z1, int x2, int y2, int z2) { return new BlockPos[] {new BlockPos(x1, y1, z1), new BlockPos(x2, y2, z2)}; }
    /**
     * Gives the block above, unlike Ponder, whose topOf gives the top-face centre.
     */
    public BlockPos topOf(BlockPos pos) { return pos.relative(Direction.UP); }
}
