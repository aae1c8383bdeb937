// Stand-in.
package net.minecraft.world.level;
public interface BlockAndTintGetter {
    Object getBlockEntity(net.minecraft.core.BlockPos pos);
}
