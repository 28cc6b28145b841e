// The start: plays the game's and Jade's part. Arguments: "sneak" makes the viewing player sneak;
// KEY=false turns option KEY off.
package example;

import com.bridatix.jadesophbackpacks.JadeSophBackpacks;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.BackpackBlockEntity;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.BackpackItem;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper.BackpackWrapper;
import net.p3pp3rf1y.sophisticatedbackpacks.upgrades.UpgradeWrapper;

import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;
import snownee.jade.impl.WailaClientRegistration;

public final class Start {
    private static final String[] ITEMS = {"Cobblestone", "Oak Log", "Iron Ingot", "Coal", "Bread", "Torch", "Arrow", "Diamond"};

    private Start() {
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        WailaClientRegistration jade = load();
        Player viewer = new Player();
        Player wearer = new Player(stack("Iron Helmet", 1), backpack("Iron Backpack", 3));
        for (String arg : args) {
            if (arg.equals("sneak")) {
                viewer.setShiftKeyDown(true);
            } else {
                String[] option = arg.split("=", 2);
                jade.options.put(ResourceLocation.fromNamespaceAndPath(JadeSophBackpacks.MOD_ID, option[0]), Boolean.parseBoolean(option[1]));
            }
        }
        BlockEntity placed = new BackpackBlockEntity(BackpackWrapper.fromStack(backpack("Backpack", ITEMS.length)));
        System.out.println("Looking at the placed backpack:\n" + jade.lookAt(new Block(), placed, viewer));
        System.out.println("Looking at the player wearing a backpack:\n" + jade.lookAt(wearer, viewer));
        System.out.println("Looking at a plain block:\n" + jade.lookAt(new Block(), new BlockEntity(), viewer));
    }

    // Finds the plugin by name and registers it, as Jade does.
    public static WailaClientRegistration load() throws ReflectiveOperationException {
        // Jade itself finds plugin classes by scanning loaded mods for @WailaPlugin; here one
        // known class is loaded by name, so no other annotated class is ever registered.
        Class<?> plugin = Class.forName("com.bridatix.jadesophbackpacks.JadeIntegration");
        if (!plugin.isAnnotationPresent(WailaPlugin.class)) {
            throw new IllegalStateException(plugin + " is not annotated @WailaPlugin");
        }
        // Jade also calls the plugin's common registration step before the client one; only the
        // client step runs here.
        WailaClientRegistration jade = new WailaClientRegistration();
        ((IWailaPlugin) plugin.getDeclaredConstructor().newInstance()).registerClient(jade);
        return jade;
    }

    // The first stacks of ITEMS in every other slot, four upgrades with pickup disabled, fluid and energy.
    public static ItemStack backpack(String name, int stacks) {
        ItemStack backpack = new ItemStack(new BackpackItem(name), 1);
        BackpackWrapper wrapper = BackpackWrapper.fromStack(backpack);
        for (int i = 0; i < stacks; i++) {
            wrapper.getInventoryForInputOutput().setStackInSlot(2 * i, stack(ITEMS[i], 64 - i));
        }
        var upgrades = wrapper.getUpgradeHandler().getSlotWrappers();
        upgrades.put(0, new UpgradeWrapper.ToolSwapperUpgradeWrapper(stack("Tool Swapper Upgrade", 1)));
        upgrades.put(1, new UpgradeWrapper.FeedingUpgradeWrapper(stack("Feeding Upgrade", 1)));
        upgrades.put(2, new UpgradeWrapper.PickupUpgradeWrapper(stack("Pickup Upgrade", 1)));
        upgrades.put(3, new UpgradeWrapper(stack("Stack Upgrade", 1)));
        upgrades.get(2).setEnabled(false);
        wrapper.setFluid(1000);
        wrapper.setEnergy(5000);
        return backpack;
    }

    private static ItemStack stack(String name, int count) {
        return new ItemStack(new Item(name), count);
    }
}
