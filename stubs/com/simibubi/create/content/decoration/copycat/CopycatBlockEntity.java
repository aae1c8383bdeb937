// Stand-in.
package com.simibubi.create.content.decoration.copycat;
import com.simibubi.create.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.neoforge.client.model.data.*;

public class CopycatBlockEntity {
    private BlockState material = AllBlocks.COPYCAT_BASE.getDefaultState();
    private ItemStack consumedItem = ItemStack.EMPTY;

    public BlockState getMaterial() { return material; }
    public void setMaterial(BlockState material) { this.material = material; }
    public boolean hasCustomMaterial() { return !material.is(AllBlocks.COPYCAT_BASE.get()); }
    public ItemStack getConsumedItem() { return consumedItem; }
    public void setConsumedItem(ItemStack item) { consumedItem = item; }
    public ModelData getModelData() { return new ModelData(material); }
}
