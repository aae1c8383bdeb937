// Stand-in.
package net.minecraft.world.item;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;

public class Item {
    public final ResourceLocation id;
    public final Block block;

    public Item(ResourceLocation id, Block block) { this.id = id; this.block = block; }
}
