// Stand-in.
package net.minecraft.world.level.block;
public final class Blocks {
    public static final Block AIR = of("air"), STONE = of("stone"), OAK_PLANKS = of("oak_planks"), BRICKS = of("bricks"),
            GOLD_BLOCK = of("gold_block");

    private static Block of(String path) { return new Block(net.minecraft.resources.ResourceLocation.fromNamespaceAndPath("minecraft", path)); }
}
