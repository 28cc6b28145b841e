/*
 * Drives the mod's Jade plugin end to end through the stub registration. Each test reloads the
 * plugin with Start.load, then calls lookAt on a placed backpack block entity or on a player
 * wearing backpacks, and compares the printed tooltip rows. Options are changed by writing into
 * the registration's options map before a look, because the providers read them back through that
 * same object when the tooltip is built. One test checks that mods.toml and @Mod agree on the mod
 * id, and another calls BackpackLines directly to pin down its backpack and upgrade-status rules.
 */
package com.bridatix.jadesophbackpacks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import example.Start;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.fml.common.Mod;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.BackpackBlockEntity;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.BackpackItem;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper.BackpackWrapper;
import net.p3pp3rf1y.sophisticatedbackpacks.upgrades.UpgradeWrapper;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import snownee.jade.impl.WailaClientRegistration;

class JadeIntegrationTest {
    private WailaClientRegistration jade;

    @BeforeEach
    void register() throws ReflectiveOperationException {
        // A fresh registration for each test keeps option changes made in one test out of the
        // next.
        jade = Start.load();
    }

    private String placed(boolean sneak) {
        Player viewer = new Player();
        viewer.setShiftKeyDown(sneak);
        // Each call builds a new backpack stack, so the identity-keyed cache in
        // BackpackWrapper.fromStack never returns a wrapper that another test changed.
        return jade.lookAt(new Block(), new BackpackBlockEntity(BackpackWrapper.fromStack(Start.backpack("B", 8))), viewer).toString();
    }

    private void set(String key, Boolean value) {
        jade.options.put(ResourceLocation.fromNamespaceAndPath(JadeSophBackpacks.MOD_ID, key), value);
    }

    @Test
    void modsTomlDeclaresTheModId() throws Exception {
        String toml = new String(getClass().getResourceAsStream("/META-INF/neoforge.mods.toml").readAllBytes());
        // The literal newline requires modId to sit on the line directly after the [[mods]]
        // header.
        assertTrue(toml.contains("[[mods]]\nmodId=\"" + JadeSophBackpacks.MOD_ID + "\""));
        assertEquals(JadeSophBackpacks.MOD_ID, JadeSophBackpacks.class.getAnnotation(Mod.class).value());
    }

    @Test
    void registersNineOptionsOnAndBothProviders() {
        // The options map keeps insertion order, so this also checks the order in which the plugin
        // registered its nine keys.
        assertEquals(List.of("total_items", "capacity", "upgrades", "fluid", "energy", "upgrade_status", "preview", "placed_hint", "worn_hint"),
                jade.options.keySet().stream().map(ResourceLocation::path).toList());
        // Every option must default to true.
        assertFalse(jade.options.containsValue(false));
        assertEquals(List.of(Block.class), List.copyOf(jade.blockProviders.values()));
        assertEquals(List.of(Player.class), List.copyOf(jade.entityProviders.values()));
    }

    @Test
    void placedBackpackShowsItsLinesAndUpgradeRows() {
        // The 484 is 64+63+…+57 over the eight stacks Start.backpack puts in slots 0, 2, …, 14.
        // Those fill 8 of the 27 stub slots, and the pickup upgrade reads disabled because
        // Start.backpack switches off the upgrade in slot 2.
        assertEquals("Total stored items — 484\nUsed slots / capacity — 8 / 27\nUpgrade: Tool Swapper Upgrade (enabled)\n"
                + "Upgrade: Feeding Upgrade (enabled)\nUpgrade: Pickup Upgrade (disabled)\nUpgrade: Stack Upgrade (enabled)\n"
                + "Fluid stored — 1000\nEnergy stored — 5000\nTool swapper: enabled\nFeeding upgrade: enabled\n"
                + "Pickup upgrade: disabled\nPlaced backpack\n[Tool Swapper Upgrade] Tool Swapper Upgrade\n"
                + "[Feeding Upgrade] Feeding Upgrade\n[Pickup Upgrade] Pickup Upgrade\n[Stack Upgrade] Stack Upgrade", placed(false));
        // A block entity that is not a backpack yields no rows, even though the Block provider
        // still runs.
        assertEquals("", jade.lookAt(new Block(), new BlockEntity(), new Player()).toString());
    }

    @Test
    void eachWornBackpackGetsItsOwnLines() {
        // The helmet adds nothing. Backpack A (one stack, 64 items) and backpack B (two stacks,
        // 64+63=127) each add their own block of 16 rows, which gives 32 in total.
        Player wearer = new Player(new ItemStack(new Item("Helmet"), 1), Start.backpack("A", 1), Start.backpack("B", 2));
        List<String> lines = jade.lookAt(wearer, new Player()).toString().lines().toList();
        assertEquals(32, lines.size());
        assertEquals(List.of("Total stored items — 64", "Worn backpack", "Total stored items — 127", "Worn backpack"),
                List.of(lines.get(0), lines.get(11), lines.get(16), lines.get(27)));
    }

    @Test
    void sneakingPreviewsAtMostSixStacks() {
        // Eight stacks are stored but only the first six appear, in slot order, and only while the
        // viewer sneaks.
        assertTrue(placed(true).contains("Contents: Cobblestone x64, Oak Log x63, Iron Ingot x62, Coal x61, Bread x60, Torch x59\n"));
        assertFalse(placed(false).contains("Contents: "));
        Player viewer = new Player();
        viewer.setShiftKeyDown(true);
        // A worn backpack previews the same way, here with its single stack.
        assertTrue(jade.lookAt(new Player(Start.backpack("A", 1)), viewer).toString().contains("Contents: Cobblestone x64\n"));
    }

    @Test
    void optionsDropTheirLines() {
        set("fluid", false);
        set("energy", null);
        set("total_items", false);
        // With total_items off, the used-slots row is expected to disappear as well, while an
        // energy option that holds null must still leave the energy row shown.
        String text = placed(false);
        assertFalse(text.contains("Fluid stored") || text.contains("Used slots"));
        assertTrue(text.contains("Energy stored — 5000"));
    }

    /**
     * Its class name mentions both tool and pickup, but the test below expects only the tool
     * swapper status row from it.
     */
    public static class ToolPickupWrapper extends UpgradeWrapper {
        public ToolPickupWrapper() {
            super(new ItemStack(new Item("Both"), 1));
        }
    }

    @Test
    void backpackRules() {
        // An anonymous subclass of BackpackItem is not treated as a backpack, and neither is a
        // stack whose count is 0.
        assertFalse(BackpackLines.isBackpack(new ItemStack(new BackpackItem("Sub") { }, 1)));
        assertFalse(BackpackLines.isBackpack(new ItemStack(new BackpackItem("Empty"), 0)));
        ItemStack backpack = new ItemStack(new BackpackItem("B"), 1);
        BackpackWrapper.fromStack(backpack).getUpgradeHandler().getSlotWrappers().put(0, new ToolPickupWrapper());
        // Only upgrade_status, fluid and energy are on, and this backpack holds no fluid or
        // energy, so the tool swapper's status row is the only line.
        List<Component> lines = BackpackLines.lines(backpack, true, false, k -> List.of("upgrade_status", "fluid", "energy").contains(k));
        assertEquals(List.of("Tool swapper: enabled"), lines.stream().map(Component::getString).toList());
    }
}
