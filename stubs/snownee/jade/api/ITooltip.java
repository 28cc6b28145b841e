// Stand-in for Jade's tooltip: rows of text and elements.
package snownee.jade.api;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import snownee.jade.api.ui.IElement;

public interface ITooltip {
    void add(Component component, ResourceLocation tag);

    void add(IElement element);

    void append(Component component, ResourceLocation tag);
}
