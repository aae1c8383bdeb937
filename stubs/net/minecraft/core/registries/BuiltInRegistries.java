// Stand-in.
package net.minecraft.core.registries;
public final class BuiltInRegistries {
    public static final Items ITEM = new Items();
    public static final class Items {
        public net.minecraft.resources.ResourceLocation getKey(net.minecraft.world.item.Item item) { return item.id; }
    }
}
