/*
 * Registers an xp form whose amount is one word. A trailing L or l means levels, otherwise the
 * amount is points, and the remaining text must parse as an int. The parsed amount is applied to
 * every target, or to the caller when no targets are given, and the result is the number of
 * targets.
 */
package dramevo.org.forge.lc.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.Collection;
import java.util.Collections;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/**
 * Implements the legacy /xp command.
 * Supports adding levels by appending 'L' to the amount.
 */
public class LegacyXpCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("xp")
                .requires(s -> s.m_6761_(2))
                .then(Commands.m_82129_("amount", StringArgumentType.word())
                        // Target is optional, defaults to self
                        .executes(ctx -> addXp(ctx.getSource(), Collections.singleton(ctx.getSource().m_81375_()), StringArgumentType.getString(ctx, "amount")))
                        .then(Commands.m_82129_("targets", EntityArgument.m_91470_())
                                .executes(ctx -> addXp(ctx.getSource(), EntityArgument.m_91477_(ctx, "targets"), StringArgumentType.getString(ctx, "amount")))
                        )
                )
        );
    }

    private static int addXp(CommandSourceStack source, Collection<ServerPlayer> targets, String amountStr) {
        // The suffix check is case-insensitive, so 5l and 5L both mean five levels.
        boolean isLevel = amountStr.toUpperCase().endsWith("L");
        int amount;
        try {
            // For example, "30L" is cut to "30", while a bare "L" leaves an empty string. parseInt
            // accepts a leading sign, so "-3L" gives -3. An empty string, non-numeric text such as
            // "abc" and values outside the int range all throw here, and end in the failed message
            // with result 0.
            amount = Integer.parseInt(isLevel ? amountStr.substring(0, amountStr.length() - 1) : amountStr);
        } catch (NumberFormatException e) {
            source.m_81352_(Component.m_237115_("commands.xp.failed"));
            return 0;
        }

        for (ServerPlayer player : targets) {
            if (isLevel) {
                player.m_6749_(amount);
            } else {
                player.m_6756_(amount);
            }
        }

        Component typeComponent = isLevel ? Component.m_237115_("commands.xp.levels") : Component.m_237115_("commands.xp.points");
        source.m_288197_(() -> Component.m_237110_("commands.xp.success", amount, typeComponent, targets.size()), true);
        // The result is the target count, not the amount, and it is returned even when an amount
        // of 0 changes nothing.
        return targets.size();
    }
}
