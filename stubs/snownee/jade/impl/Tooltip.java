// Stand-in for Jade's tooltip: add starts a row, append adds to the last; prints one row a line.
package snownee.jade.impl;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import snownee.jade.api.ITooltip;
import snownee.jade.api.ui.IElement;

public class Tooltip implements ITooltip {
    private final List<StringBuilder> rows = new ArrayList<>();

    @Override
    public void add(Component component, ResourceLocation tag) {
        rows.add(new StringBuilder(component.getString()));
    }

    @Override
    public void add(IElement element) {
        rows.add(new StringBuilder(element.toString()));
    }

    @Override
    public void append(Component component, ResourceLocation tag) {
        rows.get(rows.size() - 1).append(' ').append(component.getString());
    }

    @Override
    public String toString() {
        return String.join("\n", rows);
    }
}
