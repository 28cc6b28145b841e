// Stand-in for Minecraft's Block: what the player looks at.
package net.minecraft.world.level.block;

public class Block {
}
