// Stand-in for Minecraft's ItemStack: a count of one item.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private final int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean isEmpty() {
        return item == null || count <= 0;
    }

    /**
     * Gives null for an empty stack here; Minecraft gives air.
     */
    public Item getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }

    public Component getHoverName() {
        return Component.literal(item.name);
    }
}
