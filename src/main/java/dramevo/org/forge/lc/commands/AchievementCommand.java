/*
 * Registers /achievement give. It rebuilds an /advancement grant command as text and runs that
 * text back through the same dispatcher with the original source, so success, failure and the
 * returned count all come from that command. Without a players argument the grant targets @s. With
 * one, the target text is copied from the raw input.
 */
package dramevo.org.forge.lc.commands;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.ResourceLocationArgument;

/**
 * Implements the legacy /achievement command.
 * This command mirrors /advancement functionality.
 * Logic: Reuses AdvancementCommand by constructing a redirected command string.
 */
public class AchievementCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext buildContext) {
        dispatcher.register(Commands.m_82127_("achievement")
                .requires(source -> source.m_6761_(2))
                .then(Commands.m_82127_("give")
                        .then(Commands.m_82129_("stat", ResourceLocationArgument.m_106984_())
                                .executes(context -> {
                                    // Redirect to /advancement grant @s only <id>
                                    String stat = ResourceLocationArgument.m_107011_(context, "stat").toString();
                                    // The stat is the parsed resource location turned back into
                                    // text. An input such as story/root with no namespace
                                    // therefore comes out with the default namespace filled in.
                                    String cmd = "advancement grant @s only " + stat;
                                    // The result of dispatcher.execute becomes this command's
                                    // result. A parse or permission failure in the rebuilt command
                                    // throws CommandSyntaxException out of this executor.
                                    return dispatcher.execute(cmd, context.getSource());
                                })
                                .then(Commands.m_82129_("players", EntityArgument.m_91470_())
                                        .executes(context -> {
                                            // Redirect to /advancement grant <players> only <id>
                                            String stat = ResourceLocationArgument.m_107011_(context, "stat").toString();
                                            // The players argument is parsed, but its text is
                                            // reused rather than the resolved entities: everything
                                            // after the last space in the full input. For example,
                                            // "achievement give minecraft:story/root @a" yields
                                            // "@a".
                                            String playersArg = context.getInput().substring(context.getInput().lastIndexOf(' ') + 1);
                                            String cmd = "advancement grant " + playersArg + " only " + stat;
                                            return dispatcher.execute(cmd, context.getSource());
                                        })
                                )
                        )
                )
        );
    }
}
