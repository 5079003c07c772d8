// Stand-in for Minecraft, written for this mod; not the game's code.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

/** The block standing at a position. */
public record BlockState(Block block) {
}
