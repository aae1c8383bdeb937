// Stand-in.
package net.minecraft.world.entity.player;
import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;

public class Player {
    public final List<String> messages = new ArrayList<>();
    public boolean creative, shiftKeyDown;
    private final UUID uuid;
    private final Inventory inventory;

    public Player(UUID uuid, Inventory inventory) { this.uuid = uuid; this.inventory = inventory; }
    public UUID getUUID() { return uuid; }
    public Inventory getInventory() { return inventory; }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    /**
     * Always true here; Minecraft follows the player's abilities.
     */
    public boolean mayBuild() { return true; }
    public boolean isCreative() { return creative; }
    public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }
    public ItemStack getOffhandItem() { return getItemInHand(InteractionHand.OFF_HAND); }
    public void displayClientMessage(Component message, boolean actionBar) { messages.add(message.getString()); }

    /**
     * The main hand is always slot 0, not the selected hotbar slot.
     */
    public ItemStack getItemInHand(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? inventory.items.get(0) : inventory.offhand; }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) inventory.items.set(0, stack);
        else inventory.offhand = stack;
    }

    public static class Inventory {
        public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));
        ItemStack offhand = ItemStack.EMPTY;

        /**
         * No stack-size cap; with no free slot the stack is lost, not dropped.
         */
        public void placeItemBackInInventory(ItemStack stack) {
            items.stream().filter(held -> ItemStack.isSameItemSameComponents(held, stack)).findFirst().ifPresentOrElse(
                    held -> held.grow(stack.getCount()),
                    () -> items.stream().filter(ItemStack::isEmpty).findFirst().ifPresent(free -> items.set(items.indexOf(free), stack)));
        }
    }
}
