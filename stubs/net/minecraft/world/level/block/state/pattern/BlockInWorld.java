// Stand-in for Minecraft, written for this mod; not the game's code.
package net.minecraft.world.level.block.state.pattern;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;

/** A position in a level, read when tested. */
public class BlockInWorld {
    private final ServerLevel level;
    private final BlockPos pos;

    public BlockInWorld(ServerLevel level, BlockPos pos, boolean loadChunks) {
        this.level = level;
        // loadChunks is ignored, so every position is read.
        this.pos = pos;
    }

    public Block getBlock() {
        return level.getBlock(pos);
    }
}
