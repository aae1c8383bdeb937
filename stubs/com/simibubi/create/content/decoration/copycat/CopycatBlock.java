// Stand-in.
package com.simibubi.create.content.decoration.copycat;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class CopycatBlock extends Block {
    public CopycatBlock(String name) { super(id(name)); }
    public static ResourceLocation id(String name) { return ResourceLocation.fromNamespaceAndPath("create", name); }
    @Override public CopycatBlockEntity newBlockEntity() { return new CopycatBlockEntity(); }

    public BlockState getAcceptedBlockState(Level level, BlockPos pos, ItemStack item, Direction face) {
        Block block = item.getItem().block;
        // Rejects only air, blocks without an item block and copycats, unlike Create, which turns
        // down many more.
        return block == null || block == Blocks.AIR || block instanceof CopycatBlock ? null : block.defaultBlockState();
    }
}
