/*
 * Adds numeric modes to gamemode: an integer from 0 to 3 sets the mode for the caller, or for the
 * given player targets, and gm is registered as a redirect to the same node. setMode maps the
 * number to a GameType, applies it to every target whatever mode that target already has, and
 * reports how many players were processed.
 */
package dramevo.org.forge.lc.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.util.Collection;
import java.util.Collections;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;

/**
 * Implements the legacy /gamemode command.
 */
public class LegacyGameModeCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Base: /gamemode <modeId>
        LiteralArgumentBuilder<CommandSourceStack> cmd = Commands.m_82127_("gamemode")
                .requires(source -> source.m_6761_(2))
                .then(Commands.m_82129_("modeId", IntegerArgumentType.integer(0, 3))
                        .executes(context -> setMode(
                                context.getSource(),
                                Collections.singleton(context.getSource().m_81375_()),
                                IntegerArgumentType.getInteger(context, "modeId")
                        ))
                        .then(Commands.m_82129_("targets", EntityArgument.m_91470_())
                                .executes(context -> setMode(
                                        context.getSource(),
                                        EntityArgument.m_91477_(context, "targets"),
                                        IntegerArgumentType.getInteger(context, "modeId")
                                ))
                        )
                );
        
        // gamemode has to be registered before the redirect below, since getChild looks it up on
        // the root. If that name is already registered, getChild returns the merged node, so /gm
        // also reaches every other child that node holds.
        dispatcher.register(cmd);
        
        // Alias /gm -> /gamemode
        dispatcher.register(Commands.m_82127_("gm")
                .requires(s -> s.m_6761_(2))
                .redirect(dispatcher.getRoot().getChild("gamemode")));
    }

    private static int setMode(CommandSourceStack source, Collection<ServerPlayer> targets, int modeId) {
        // The argument range 0 to 3 means default is reached only by 0. For example, 2 gives
        // ADVENTURE and 0 gives SURVIVAL.
        GameType type = switch (modeId) {
            case 1 -> GameType.CREATIVE;
            case 2 -> GameType.ADVENTURE;
            case 3 -> GameType.SPECTATOR;
            default -> GameType.SURVIVAL;
        };
        
        int count = 0;
        for (ServerPlayer player : targets) {
            player.m_143403_(type);
            // Every target is counted whether or not its mode actually changed, so count always
            // equals the size of targets.
            count++;
        }
        
        int finalCount = count;
        source.m_288197_(() -> Component.m_237110_("commands.gamemode.success", type.m_46405_(), finalCount), true);
        return count;
    }
}
