// Stand-in.
package net.minecraft.core;
public record BlockPos(int x, int y, int z) {
    public BlockPos relative(Direction d) { return new BlockPos(x + d.x, y + d.y, z + d.z); }
    public BlockPos east(int distance) { return new BlockPos(x + distance, y, z); }
    public BlockPos east() { return east(1); }
}
