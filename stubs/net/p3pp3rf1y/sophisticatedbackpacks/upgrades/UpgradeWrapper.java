// Stand-in for Sophisticated Backpacks' upgrade in a slot, with the tool swapper, feeding and pickup
// kinds that the upgrade status reads by class name.
package net.p3pp3rf1y.sophisticatedbackpacks.upgrades;

import net.minecraft.world.item.ItemStack;

public class UpgradeWrapper {
    private final ItemStack upgradeStack;
    private boolean enabled = true;

    public UpgradeWrapper(ItemStack upgradeStack) {
        this.upgradeStack = upgradeStack;
    }

    public ItemStack getUpgradeStack() {
        return upgradeStack;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public static class ToolSwapperUpgradeWrapper extends UpgradeWrapper {
        public ToolSwapperUpgradeWrapper(ItemStack upgradeStack) {
            super(upgradeStack);
        }
    }

    public static class FeedingUpgradeWrapper extends UpgradeWrapper {
        public FeedingUpgradeWrapper(ItemStack upgradeStack) {
            super(upgradeStack);
        }
    }

    public static class PickupUpgradeWrapper extends UpgradeWrapper {
        public PickupUpgradeWrapper(ItemStack upgradeStack) {
            super(upgradeStack);
        }
    }
}
