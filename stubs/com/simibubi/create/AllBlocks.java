// Stand-in.
package com.simibubi.create;
import com.simibubi.create.content.decoration.copycat.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public final class AllBlocks {
    public static final Entry<CopycatBlock> COPYCAT_STEP = new Entry<>(new CopycatBlock("copycat_step")),
            COPYCAT_PANEL = new Entry<>(new CopycatBlock("copycat_panel"));
    public static final Entry<Block> COPYCAT_BASE = new Entry<>(new Block(CopycatBlock.id("copycat_base")));

    public record Entry<T extends Block>(T get) {
        public net.minecraft.world.item.Item asItem() { return get.asItem(); }
        public BlockState getDefaultState() { return get.defaultBlockState(); }
    }
}
