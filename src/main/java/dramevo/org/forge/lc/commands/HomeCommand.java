/*
 * Registers /home, which moves the calling player to the spawn position read from the level given
 * by player.f_8924_.m_129783_(). The player's own m_146908_ and m_146909_ values are kept, and a
 * success message is sent.
 */
package dramevo.org.forge.lc.commands;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/**
 * Implements the legacy /home command.
 * Logic: Teleports the player to the overworld's spawn point.
 */
public class HomeCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("home")
                .requires(source -> source.m_6761_(0)) // Usable by players
                .executes(ctx -> {
                    // The source must resolve to a ServerPlayer, because both the level lookup and
                    // the teleport go through that player.
                    ServerPlayer player = ctx.getSource().m_81375_();
                    ServerLevel level = player.f_8924_.m_129783_();

                    // Transfer to the world's default spawn point
                    BlockPos spawnPos = level.m_220360_();
                    // Adding 0.5 to x and z puts the player at the centre of the spawn block
                    // instead of its corner. For example, spawn 100, 64, -20 becomes 100.5, 64,
                    // -19.5; y stays the block's own height.
                    player.m_8999_(level, spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5, player.m_146908_(), player.m_146909_());


                    ctx.getSource().m_288197_(() -> Component.m_237115_("commands.home.success"), true);
                    return 1;
                })
        );
    }
}
