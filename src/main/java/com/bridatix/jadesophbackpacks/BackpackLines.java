/*
 * Builds Jade tooltip text for a backpack item stack, reaching the backpack mod's wrapper objects
 * only by reflection on class and method names. Every lookup goes through call, which yields null
 * for a null target or no working method, so chained lookups just end in null and that section is
 * skipped or shows zero. lines appends sections in a fixed order, each gated by a Toggle key.
 * upgrades returns the raw upgrade stacks for callers that draw icons.
 */
package com.bridatix.jadesophbackpacks;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/**
 * Builds human-readable Jade lines from Sophisticated Backpacks data using reflection.
 */
public final class BackpackLines {
    private BackpackLines() {
    }

    /**
     * Asked once per section key, such as "total_items" or "preview", before lines builds that
     * section.
     */
    @FunctionalInterface
    public interface Toggle {
        boolean get(String key);
    }

    /**
     * Searches public methods, inherited ones included, by name and parameter count only,
     * returning the first invocation that succeeds; primitive arguments arrive boxed. A null
     * target or no success gives null, so callers can chain lookups without null checks.
     */
    private static Object call(Object target, String method, Object... args) {
        if (target == null) {
            return null;
        }
        for (Method candidate : target.getClass().getMethods()) {
            if (candidate.getName().equals(method) && candidate.getParameterCount() == args.length) {
                try {
                    return candidate.invoke(target, args);
                } catch (ReflectiveOperationException ignored) {
                    // Try the next overload if the current signature is incompatible.
                }
            }
        }
        return null;
    }

    /**
     * A missing class or fromStack method turns into null, which lines treats as an empty result.
     */
    private static Object wrapper(ItemStack stack) {
        try {
            Class<?> cls = Class.forName("net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper.BackpackWrapper");
            return cls.getMethod("fromStack", ItemStack.class).invoke(null, stack);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /**
     * Compares the item's exact runtime class name, so an item of a subclass would not match; null
     * and empty stacks are rejected before getItem runs.
     */
    public static boolean isBackpack(ItemStack stack) {
        return stack != null
                && !stack.isEmpty()
                && stack.getItem().getClass().getName().equals("net.p3pp3rf1y.sophisticatedbackpacks.backpack.BackpackItem");
    }

    /**
     * Keeps each non-empty upgrade stack in the slot map's iteration order; any null or non-map
     * step yields an empty list.
     */
    public static List<ItemStack> upgrades(ItemStack backpack) {
        List<ItemStack> result = new ArrayList<>();
        Object wrapped = wrapper(backpack);
        Object upgrades = call(wrapped, "getUpgradeHandler");
        Object slots = call(upgrades, "getSlotWrappers");
        if (slots instanceof Map<?, ?> map) {
            for (Object slot : map.values()) {
                Object stack = call(slot, "getUpgradeStack");
                if (stack instanceof ItemStack upgrade && !upgrade.isEmpty()) {
                    result.add(upgrade);
                }
            }
        }
        return result;
    }

    public static List<Component> lines(ItemStack backpack, boolean block, boolean shift, Toggle enabled) {
        List<Component> result = new ArrayList<>();
        Object wrapped = wrapper(backpack);
        if (wrapped == null) {
            return result;
        }

        if (enabled.get("total_items")) {
            Object inventory = call(wrapped, "getInventoryForInputOutput");
            int count = 0;
            int slotCount = 0;
            if (inventory != null) {
                Object slotsResult = call(inventory, "getSlots");
                // A result that is not an Integer counts as zero slots, so the total line still
                // appears, showing 0.
                slotCount = slotsResult instanceof Integer integer ? integer : 0;
                for (int i = 0; i < slotCount; i++) {
                    Object stack = call(inventory, "getStackInSlot", i);
                    if (stack instanceof ItemStack item) {
                        // Sums stack sizes, not slots: slots holding 64 and 10 items give 74,
                        // while used() reports 2.
                        count += item.getCount();
                    }
                }
            }
            result.add(Component.literal("Total stored items — " + count));
            // Shown only when total_items is also on; a null inventory makes used() return 0.
            if (enabled.get("capacity")) {
                result.add(Component.literal("Used slots / capacity — " + used(inventory) + " / " + slotCount));
            }
        }

        if (enabled.get("upgrades")) {
            Object upgrades = call(wrapped, "getUpgradeHandler");
            Object slots = call(upgrades, "getSlotWrappers");
            if (slots instanceof Map<?, ?> map) {
                for (Object slot : map.values()) {
                    Object stack = call(slot, "getUpgradeStack");
                    if (stack instanceof ItemStack upgrade && !upgrade.isEmpty()) {
                        Component name = upgrade.getHoverName();
                        Object enabledResult = call(slot, "isEnabled");
                        result.add(Component.literal("Upgrade: ").append(name)
                                .append(Component.literal(Boolean.FALSE.equals(enabledResult) ? " (disabled)" : " (enabled)")));
                    }
                }
            }
        }

        if (enabled.get("fluid")) {
            amount(result, wrapped, "getFluidHandler", "Fluid");
        }
        if (enabled.get("energy")) {
            amount(result, wrapped, "getEnergyStorage", "Energy");
        }

        if (enabled.get("upgrade_status")) {
            Object upgrades = call(wrapped, "getUpgradeHandler");
            Object slots = call(upgrades, "getSlotWrappers");
            if (slots instanceof Map<?, ?> map) {
                for (Object slot : map.values()) {
                    // Classifies slot wrappers by lowercased simple class name, so
                    // ToolSwapperUpgradeWrapper becomes "toolswapperupgradewrapper" and matches
                    // "tool".
                    String name = slot.getClass().getSimpleName().toLowerCase();
                    if (name.contains("tool") || name.contains("feeding") || name.contains("pickup")) {
                        Object enabledResult = call(slot, "isEnabled");
                        result.add(Component.literal(label(name) + ": " + (Boolean.FALSE.equals(enabledResult) ? "disabled" : "enabled")));
                    }
                }
            }
        }

        if (shift && enabled.get("preview")) {
            Object inventory = call(wrapped, "getInventoryForInputOutput");
            if (inventory != null) {
                StringBuilder preview = new StringBuilder("Contents: ");
                int shown = 0;
                Object slotsResult = call(inventory, "getSlots");
                int slotCount = slotsResult instanceof Integer integer ? integer : 0;
                // Empty slots are skipped and don't count toward the six-entry limit.
                for (int i = 0; i < slotCount && shown < 6; i++) {
                    Object stack = call(inventory, "getStackInSlot", i);
                    if (stack instanceof ItemStack item && !item.isEmpty()) {
                        // The post-increment tests the old count, so a separator precedes every
                        // entry but the first, giving "Contents: Stone x64, Dirt x10"; with no
                        // stacks found the line is just the prefix.
                        if (shown++ > 0) {
                            preview.append(", ");
                        }
                        preview.append(item.getHoverName().getString()).append(" x").append(item.getCount());
                    }
                }
                result.add(Component.literal(preview.toString()));
            }
        }

        // A placed backpack with placed_hint off reaches the else branch, whose !block test fails,
        // so no hint appears.
        if (block && enabled.get("placed_hint")) {
            result.add(Component.literal("Placed backpack"));
        } else if (!block && enabled.get("worn_hint")) {
            result.add(Component.literal("Worn backpack"));
        }
        return result;
    }

    private static int used(Object inventory) {
        int used = 0;
        Object slots = call(inventory, "getSlots");
        int count = slots instanceof Integer integer ? integer : 0;
        for (int i = 0; i < count; i++) {
            Object stack = call(inventory, "getStackInSlot", i);
            if (stack instanceof ItemStack item && !item.isEmpty()) {
                used++;
            }
        }
        return used;
    }

    /**
     * An empty Optional or missing handler adds nothing; otherwise the returned value is
     * concatenated through its string form.
     */
    private static void amount(List<Component> result, Object wrapped, String method, String type) {
        Object handler = call(wrapped, method);
        if (handler instanceof Optional<?> optional) {
            handler = optional.orElse(null);
        }
        if (handler == null) {
            return;
        }
        // Any type other than "Energy" reads the fluid accessor with the single argument 0; the
        // energy accessor takes no argument.
        Object amount = type.equals("Energy") ? call(handler, "getEnergyStored") : call(handler, "getFluidInTank", 0);
        if (amount != null) {
            result.add(Component.literal(type + " stored — " + amount));
        }
    }

    /**
     * Checks run tool, then feeding, so a name holding both words gets Tool swapper; any other
     * name reaching here gets the pickup label.
     */
    private static String label(String name) {
        return name.contains("tool") ? "Tool swapper" : name.contains("feeding") ? "Feeding upgrade" : "Pickup upgrade";
    }
}
