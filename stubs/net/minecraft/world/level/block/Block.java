// Stand-in.
package net.minecraft.world.level.block;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.*;

public class Block {
    public final ResourceLocation id;
    private final BlockState state = new BlockState(this);
    private final Item item;

    public Block(ResourceLocation id) { this.id = id; item = new Item(id, this); }
    public BlockState defaultBlockState() { return state; }
    public Item asItem() { return item; }
    public Object newBlockEntity() { return null; }
}
