// Stand-in for Minecraft's Player: sneaks or not, and wears what is in its armour slots.
package net.minecraft.world.entity.player;

import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class Player extends Entity {
    private final List<ItemStack> armor;
    private boolean sneaking;

    public Player(ItemStack... armor) {
        this.armor = List.of(armor);
    }

    public boolean isShiftKeyDown() {
        return sneaking;
    }

    public void setShiftKeyDown(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public Iterable<ItemStack> getArmorSlots() {
        return armor;
    }
}
