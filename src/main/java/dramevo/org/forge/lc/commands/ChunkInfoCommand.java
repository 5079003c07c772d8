/*
 * Reports, for the chunk that contains a position, its chunk coordinates, a status string, the
 * number of entities inside its column and the long value stored as inhabitedTime, all in one
 * translated message. With no argument, the position is the source's own position converted to a
 * block position. With a block position argument, relative coordinates resolve from the source.
 */
package dramevo.org.forge.lc.commands;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.coordinates.BlockPosArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.phys.AABB;

/**
 * Implements the legacy /chunkinfo command.
 * Takes an optional BlockPos (~ ~ ~) to support executing at relative positions.
 */
public class ChunkInfoCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("chunkinfo")
                .requires(source -> source.m_6761_(2))
                // Default: use the source's current position
                .executes(context -> showChunkInfo(context.getSource(), BlockPos.m_274446_(context.getSource().m_81371_())))
                // Argument: Position
                .then(Commands.m_82129_("pos", BlockPosArgument.m_118239_())
                        .executes(context -> showChunkInfo(context.getSource(), BlockPosArgument.m_118242_(context, "pos")))
                )
        );
    }

    private static int showChunkInfo(CommandSourceStack source, BlockPos pos) {
        ServerLevel level = source.m_81372_();
        LevelChunk chunk = level.m_46745_(pos);
        
        int x = chunk.m_7697_().f_45578_;
        int z = chunk.m_7697_().f_45579_;
        String status = chunk.m_6415_().toString();
        
        // Calculate entities in chunk
        BlockPos minWorldPos = chunk.m_7697_().m_45615_();
        // The box starts at the minWorldPos corner and extends 16 blocks in x and z, so it covers
        // the chunk's full width. Vertically it runs from level.m_141937_() to level.m_151558_().
        // For example, a corner at x 32, z -16 gives x 32 to 48 and z -16 to 0.
        int entities = level.m_45933_(null, new AABB(minWorldPos.m_123341_(), level.m_141937_(), minWorldPos.m_123343_(), minWorldPos.m_123341_() + 16, level.m_151558_(), minWorldPos.m_123343_() + 16)).size();
        
        long inhabitedTime = chunk.m_6319_();

        // X and Z displayed are chunk coordinates.
        source.m_288197_(() -> Component.m_237110_("commands.chunkinfo.success", x, z, status, entities, inhabitedTime), false);
        
        // Always returns 1, so the command result never depends on the entity count or the status.
        return 1;
    }
}
