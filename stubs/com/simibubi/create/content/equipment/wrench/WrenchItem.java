// Stand-in.
package com.simibubi.create.content.equipment.wrench;
public class WrenchItem extends net.minecraft.world.item.Item {
    public WrenchItem() { super(com.simibubi.create.content.decoration.copycat.CopycatBlock.id("wrench"), null); }
}
