// Stand-in for Jade's client registration: the options and providers a plugin adds.
package snownee.jade.api;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;

public interface IWailaClientRegistration {
    void addConfig(ResourceLocation key, boolean defaultValue);

    void registerBlockComponent(IBlockComponentProvider provider, Class<? extends Block> blockClass);

    void registerEntityComponent(IEntityComponentProvider provider, Class<? extends Entity> entityClass);
}
