// Stand-in for Minecraft, written for this mod; not the game's code.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.ChunkPos;

/** A 16 by 16 column of a level; the stand-in loads every chunk in full and does not tick. */
public class LevelChunk {
    private final ChunkPos pos;
    public long inhabitedTime;

    public LevelChunk(ChunkPos pos) {
        this.pos = pos;
    }

    public ChunkPos m_7697_() {
        return pos;
    }

    public ChunkStatus m_6415_() {
        return ChunkStatus.FULL;
    }

    public long m_6319_() {
        return inhabitedTime;
    }
}
