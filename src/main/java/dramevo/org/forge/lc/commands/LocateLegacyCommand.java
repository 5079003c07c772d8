package dramevo.org.forge.lc.commands;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.ResourceOrTagArgument;
import net.minecraft.core.registries.Registries;

/**
 * Provides legacy /locatebiome and /locatepoi commands for compatibility
 * but redirects to the standard /locate command internally.
 */
public class LocateLegacyCommand {
    /**
     * Each legacy command rebuilds a /locate line from the raw input text and runs it through the
     * same dispatcher, so the parsed argument is only used to validate the input.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext buildContext) {
        
        // /locatebiome <biome>
        dispatcher.register(Commands.m_82127_("locatebiome")
            .requires(source -> source.m_6761_(2))
            .then(Commands.m_82129_("biome", ResourceOrTagArgument.m_247455_(buildContext, Registries.f_256952_))
                .executes(context -> {
                    // Redirect to /locate biome
                    String command = "locate biome " + context.getRange().get(context.getInput()).substring(12).trim();
                    // The substring offset 12 equals the length of "locatebiome ", where this
                    // command's own part of the input starts, also after execute ... run.
                    return dispatcher.execute(command, context.getSource());
                })
            )
        );
        
        // /locatepoi <poi>
        dispatcher.register(Commands.m_82127_("locatepoi")
            .requires(source -> source.m_6761_(2))
            .then(Commands.m_82129_("poi", ResourceOrTagArgument.m_247455_(buildContext, Registries.f_256805_))
                .executes(context -> {
                    // Redirect to /locate poi
                    String command = "locate poi " + context.getRange().get(context.getInput()).substring(10).trim();
                    // Offset 10 equals the length of "locatepoi "; the result code of the
                    // re-dispatched /locate command is returned unchanged.
                    return dispatcher.execute(command, context.getSource());
                })
            )
        );
    }
}
