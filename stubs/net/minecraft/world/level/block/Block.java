// Stand-in for Minecraft, written for this mod; not the game's code.
package net.minecraft.world.level.block;

public class Block {
    /** Whether a block entity (such as a chest's) comes with it. */
    public final boolean hasBlockEntity;

    public Block(boolean hasBlockEntity) {
        this.hasBlockEntity = hasBlockEntity;
    }
}
