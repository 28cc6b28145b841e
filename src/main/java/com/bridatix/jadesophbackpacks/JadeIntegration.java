/*
 * Registers a Jade client plugin that shows backpack tooltips on any block whose block entity is a
 * backpack and on players wearing one in an armor slot. Both providers call BackpackLines.lines
 * with a Toggle backed by the plugin config and add each line under the shared UID. When the
 * upgrades option is on, they then draw a half-scale icon followed by the name for each upgrade
 * stack.
 */
package com.bridatix.jadesophbackpacks;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.EntityAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.IEntityComponentProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;
import snownee.jade.api.config.IPluginConfig;
import snownee.jade.impl.ui.ItemStackElement;

@WailaPlugin
public final class JadeIntegration implements IWailaPlugin {
    private static final ResourceLocation UID = ResourceLocation.fromNamespaceAndPath(JadeSophBackpacks.MOD_ID, "backpacks");

    @Override
    public void registerClient(IWailaClientRegistration registration) {
        // Each key becomes a config option under this mod's namespace, defaulting to true; the
        // names must match the keys BackpackLines.lines passes to its toggle.
        for (String key : new String[]{"total_items", "capacity", "upgrades", "fluid", "energy", "upgrade_status", "preview", "placed_hint", "worn_hint"}) {
            registration.addConfig(ResourceLocation.fromNamespaceAndPath(JadeSophBackpacks.MOD_ID, key), true);
        }
        // Registered against Block itself, so it runs for every looked-at block and filters by
        // block entity class name inside.
        registration.registerBlockComponent(BlockProvider.INSTANCE, Block.class);
        registration.registerEntityComponent(EntityProvider.INSTANCE, Player.class);
    }

    // Treats an option as enabled when the config lookup fails.
    private static boolean on(IPluginConfig config, String key) {
        try {
            return config.get(ResourceLocation.fromNamespaceAndPath(JadeSophBackpacks.MOD_ID, key));
        } catch (RuntimeException e) {
            return true;
        }
    }

    private enum BlockProvider implements IBlockComponentProvider {
        INSTANCE;
        @Override
        public void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config) {
            var entity = accessor.getBlockEntity();
            if (entity == null || !entity.getClass().getName().contains("BackpackBlockEntity")) {
                return;
            }
            // If either reflective lookup fails, the catch below drops the error and no backpack
            // lines are added.
            try {
                var wrapper = entity.getClass().getMethod("getBackpackWrapper").invoke(entity);
                var stack = (ItemStack) wrapper.getClass().getMethod("getBackpack").invoke(wrapper);
                // Shift state comes from the viewing player, and true marks the backpack as
                // placed.
                for (var line : BackpackLines.lines(stack, true, accessor.getPlayer().isShiftKeyDown(), key -> on(config, key))) {
                    tooltip.add(line, UID);
                }
                // The same upgrades option also gates the upgrade text lines that lines produced
                // above.
                if (on(config, "upgrades")) {
                    for (var upgrade : BackpackLines.upgrades(stack)) {
                        // The icon starts a new tooltip line and the name is appended to that same
                        // line.
                        tooltip.add(ItemStackElement.of(upgrade, 0.5f));
                        tooltip.append(upgrade.getHoverName(), UID);
                    }
                }
            } catch (ReflectiveOperationException ignored) {
            }
        }

        @Override
        public ResourceLocation getUid() {
            return UID;
        }
    }

    private enum EntityProvider implements IEntityComponentProvider {
        INSTANCE;
        @Override
        public void appendTooltip(ITooltip tooltip, EntityAccessor accessor, IPluginConfig config) {
            if (!(accessor.getEntity() instanceof Player player)) {
                return;
            }
            // Each backpack found in an armor slot gets its own full set of lines and icons, with
            // false marking it as worn.
            for (var stack : player.getArmorSlots()) {
                if (BackpackLines.isBackpack(stack)) {
                    for (var line : BackpackLines.lines(stack, false, accessor.getPlayer().isShiftKeyDown(), key -> on(config, key))) {
                        tooltip.add(line, UID);
                    }
                    if (on(config, "upgrades")) {
                        for (var upgrade : BackpackLines.upgrades(stack)) {
                            tooltip.add(ItemStackElement.of(upgrade, 0.5f));
                            tooltip.append(upgrade.getHoverName(), UID);
                        }
                    }
                }
            }
        }

        @Override
        public ResourceLocation getUid() {
            return UID;
        }
    }
}
