// Stand-in for Minecraft, written for this mod; not the game's code.
package net.minecraft.world.level.chunk;

public enum ChunkStatus {
    FULL
}
