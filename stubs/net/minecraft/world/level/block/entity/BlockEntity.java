// Stand-in for Minecraft, written for this mod; not the game's code.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;

/** The data a block keeps beside its id, such as a chest's name. */
public class BlockEntity {
    private final ResourceLocation id;
    private final BlockPos pos;
    private CompoundTag data = new CompoundTag();
    public boolean changed;

    public BlockEntity(ResourceLocation id, BlockPos pos) {
        this.id = id;
        this.pos = pos;
    }

    /** A copy of its data with its id and position. */
    public CompoundTag m_187482_() {
        CompoundTag tag = data.m_6426_();
        tag.put("id", id.toString());
        tag.put("x", pos.x());
        tag.put("y", pos.y());
        tag.put("z", pos.z());
        return tag;
    }

    public void m_142466_(CompoundTag tag) {
        data = tag.m_6426_();
    }

    public void m_6596_() {
        // Only a flag is set here, while the game also marks the chunk unsaved.
        changed = true;
    }
}
