// Stand-in for Jade's plugin config: the value of an option.
package snownee.jade.api.config;

import net.minecraft.resources.ResourceLocation;

public interface IPluginConfig {
    boolean get(ResourceLocation key);
}
