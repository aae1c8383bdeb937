// Stand-in.
package net.minecraft.world.item;
import java.util.*;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
    private final Item item;
    private final Map<Object, Object> components = new HashMap<>();
    private int count;

    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) { this.item = item; this.count = count; }
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public boolean isEmpty() { return count <= 0 || item == Items.AIR; }
    public int getCount() { return count; }
    public void shrink(int amount) { count -= amount; }
    public void grow(int amount) { count += amount; }
    public void set(Object component, Object value) { components.put(component, value); }

    public ItemStack copyWithCount(int count) {
        if (isEmpty()) return EMPTY;
        ItemStack copy = new ItemStack(item, count);
        copy.components.putAll(components);
        return copy;
    }

    public static boolean isSameItemSameComponents(ItemStack first, ItemStack second) {
        return first.getItem() == second.getItem() && first.components.equals(second.components);
    }
}
