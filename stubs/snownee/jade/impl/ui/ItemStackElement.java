// Stand-in for Jade's item icon element; prints as the stack's name in brackets.
package snownee.jade.impl.ui;

import net.minecraft.world.item.ItemStack;

import snownee.jade.api.ui.IElement;

public final class ItemStackElement implements IElement {
    private final ItemStack stack;

    private ItemStackElement(ItemStack stack) {
        this.stack = stack;
    }

    public static ItemStackElement of(ItemStack stack, float scale) {
        return new ItemStackElement(stack);
    }

    @Override
    public String toString() {
        return "[" + stack.getHoverName().getString() + "]";
    }
}
