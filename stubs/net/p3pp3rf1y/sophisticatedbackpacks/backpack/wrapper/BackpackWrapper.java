// Stand-in for Sophisticated Backpacks' backpack wrapper: one backpack stack's inventory, upgrades, fluid and energy.
package net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;

import net.minecraft.world.item.ItemStack;
import net.p3pp3rf1y.sophisticatedbackpacks.upgrades.UpgradeWrapper;

public class BackpackWrapper {
    private static final Map<ItemStack, BackpackWrapper> WRAPPERS = new HashMap<>();
    private final ItemStack backpack;
    private final InventoryHandler inventory = new InventoryHandler();
    private final UpgradeHandler upgrades = new UpgradeHandler();
    private Integer fluid;
    private Integer energy;

    private BackpackWrapper(ItemStack backpack) {
        this.backpack = backpack;
    }

    public static BackpackWrapper fromStack(ItemStack stack) {
        return WRAPPERS.computeIfAbsent(stack, BackpackWrapper::new);
    }

    public ItemStack getBackpack() {
        return backpack;
    }

    public InventoryHandler getInventoryForInputOutput() {
        return inventory;
    }

    public UpgradeHandler getUpgradeHandler() {
        return upgrades;
    }

    public Optional<FluidHandler> getFluidHandler() {
        return Optional.ofNullable(fluid).map(FluidHandler::new);
    }

    public Optional<EnergyStorage> getEnergyStorage() {
        return Optional.ofNullable(energy).map(EnergyStorage::new);
    }

    public void setFluid(int amount) {
        fluid = amount;
    }

    public void setEnergy(int amount) {
        energy = amount;
    }

    public static class InventoryHandler {
        /**
         * Every wrapper here has 27 slots, whereas Sophisticated Backpacks sizes the inventory by
         * the backpack's tier.
         */
        private final List<ItemStack> stacks = new ArrayList<>(Collections.nCopies(27, ItemStack.EMPTY));

        public int getSlots() {
            return stacks.size();
        }

        public ItemStack getStackInSlot(int slot) {
            return stacks.get(slot);
        }

        public void setStackInSlot(int slot, ItemStack stack) {
            stacks.set(slot, stack);
        }
    }

    public static class UpgradeHandler {
        private final Map<Integer, UpgradeWrapper> slotWrappers = new TreeMap<>();

        public Map<Integer, UpgradeWrapper> getSlotWrappers() {
            return slotWrappers;
        }
    }

    public record FluidHandler(int amount) {
        /**
         * Ignores the tank index and returns a plain amount, whereas NeoForge's fluid handler
         * returns a FluidStack for the given tank.
         */
        public int getFluidInTank(int tank) {
            return amount;
        }
    }

    public record EnergyStorage(int amount) {
        public int getEnergyStored() {
            return amount;
        }
    }
}
