// Stand-in for Minecraft, written for this mod; not the game's code.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.ForgeRegistries;

/** A world: blocks (air where none is set), block entities, entities, weather, and where biomes and points of interest lie. */
public class ServerLevel {
    private final Map<BlockPos, Block> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final Map<List<Integer>, LevelChunk> chunks = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    public final Map<BlockPos, ResourceLocation> biomes = new HashMap<>();
    public final Map<BlockPos, ResourceLocation> pointsOfInterest = new HashMap<>();
    public BlockPos spawn = new BlockPos(0, 64, 0);
    private boolean raining;
    private boolean thundering;

    public Block getBlock(BlockPos pos) {
        return blocks.getOrDefault(pos, ForgeRegistries.BLOCKS.get(new ResourceLocation("air")));
    }

    public void setBlock(BlockPos pos, Block block) {
        blocks.put(pos, block);
        blockEntities.remove(pos);
        if (block.hasBlockEntity) {
            blockEntities.put(pos, new BlockEntity(ForgeRegistries.BLOCKS.getKey(block), pos));
        }
    }

    public BlockState m_8055_(BlockPos pos) {
        return new BlockState(getBlock(pos));
    }

    /** Would send the block to the clients; none is connected to this stand-in. */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public boolean m_46471_() {
        return raining;
    }

    public boolean m_46470_() {
        return thundering;
    }

    /** Sets the weather; without ticking the durations are not counted down. */
    public void m_8606_(int clearTime, int rainTime, boolean raining, boolean thundering) {
        this.raining = raining;
        this.thundering = thundering;
    }

    public LevelChunk m_46745_(BlockPos pos) {
        int x = pos.x() >> 4;
        int z = pos.z() >> 4;
        return chunks.computeIfAbsent(List.of(x, z), key -> new LevelChunk(new ChunkPos(x, z)));
    }

    public List<Entity> m_45933_(Entity except, AABB box) {
        // Only an entity whose position lies in the box counts here, while the game takes any
        // entity whose bounding box meets it.
        return entities.stream().filter(e -> e != except && box.contains(e.x, e.y, e.z)).toList();
    }

    /**
     * Fixed at the overworld's floor and ceiling, while in the game they depend on the dimension.
     */
    public int m_141937_() {
        return -64;
    }

    public int m_151558_() {
        return 320;
    }

    public BlockPos m_220360_() {
        return spawn;
    }
}
