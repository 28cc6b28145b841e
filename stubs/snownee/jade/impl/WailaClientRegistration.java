// Stand-in for Jade's registration and config: keeps the options and providers a plugin adds and runs
// them when the player looks at something.
package snownee.jade.impl;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.EntityAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.IEntityComponentProvider;
import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.config.IPluginConfig;

public class WailaClientRegistration implements IWailaClientRegistration, IPluginConfig {
    public final Map<ResourceLocation, Boolean> options = new LinkedHashMap<>();
    /**
     * Providers run in registration order here, while Jade sorts them by priority.
     */
    public final Map<IBlockComponentProvider, Class<?>> blockProviders = new LinkedHashMap<>();
    public final Map<IEntityComponentProvider, Class<?>> entityProviders = new LinkedHashMap<>();

    @Override
    public void addConfig(ResourceLocation key, boolean defaultValue) {
        options.put(key, defaultValue);
    }

    @Override
    public void registerBlockComponent(IBlockComponentProvider provider, Class<? extends Block> blockClass) {
        blockProviders.put(provider, blockClass);
    }

    @Override
    public void registerEntityComponent(IEntityComponentProvider provider, Class<? extends Entity> entityClass) {
        entityProviders.put(provider, entityClass);
    }

    // An option that was never added has no value to unbox, so the lookup throws.
    @Override
    public boolean get(ResourceLocation key) {
        return options.get(key);
    }

    /**
     * Every registered provider whose block class matches runs here, even when its own option is
     * off, while Jade skips a provider whose option is disabled.
     */
    public Tooltip lookAt(Block block, BlockEntity blockEntity, Player viewer) {
        Tooltip tooltip = new Tooltip();
        blockProviders.forEach((provider, type) -> {
            if (type.isInstance(block)) {
                provider.appendTooltip(tooltip, new Hit(blockEntity, viewer), this);
            }
        });
        return tooltip;
    }

    public Tooltip lookAt(Entity entity, Player viewer) {
        Tooltip tooltip = new Tooltip();
        entityProviders.forEach((provider, type) -> {
            if (type.isInstance(entity)) {
                provider.appendTooltip(tooltip, new Look(entity, viewer), this);
            }
        });
        return tooltip;
    }

    private record Hit(BlockEntity getBlockEntity, Player getPlayer) implements BlockAccessor {
    }

    private record Look(Entity getEntity, Player getPlayer) implements EntityAccessor {
    }
}
