/*
 * Adds an lc branch under the help literal that prints a fixed reference list of the legacy
 * commands to the caller. The output is a gold bold header, one line per command built by
 * sendLine, then a yellow footer and two gray lines. Every message is sent with its second flag
 * false, and the command returns 1. Nothing is checked against what is actually registered, so
 * this list must be edited by hand whenever a command is added, renamed or removed.
 */
package dramevo.org.forge.lc.commands;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

/**
 * Implements the '/help lc' command.
 * Registers "lc" as a subnode of "help" using `then`.
 */
public class HelpLcCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // This help node has no requires and no executes, so registering it only attaches lc under
        // the existing help node, or creates a bare one. The lc node itself has no permission
        // check, so any source can run it.
        dispatcher.register(Commands.m_82127_("help")
                .then(Commands.m_82127_("lc")
                        .executes(context -> {
                            CommandSourceStack source = context.getSource();

                            // Header
                            source.m_288197_(() -> Component.m_237115_("commands.helplc.header")
                                    .m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD), false);

                            // Command list
                            sendLine(source, "/gamemode <0-3> [target]", "commands.helplc.desc.gamemode");
                            sendLine(source, "/toggledownfall", "commands.helplc.desc.toggledownfall");
                            sendLine(source, "/testfor <entity>", "commands.helplc.desc.testfor");
                            sendLine(source, "/testforblock <x y z> <block>", "commands.helplc.desc.testforblock");
                            sendLine(source, "/enchant <target> <id> [level]", "commands.helplc.desc.enchant");
                            sendLine(source, "/xp <amount>L [target]", "commands.helplc.desc.xp");
                            sendLine(source, "/blockdata <x y z> <nbt>", "commands.helplc.desc.blockdata");
                            sendLine(source, "/entitydata <entity> <nbt>", "commands.helplc.desc.entitydata");
                            sendLine(source, "/replaceitem entity <target> <slot> <item>", "commands.helplc.desc.replaceitem");
                            sendLine(source, "/locatebiome | /locatepoi", "commands.helplc.desc.locate");
                            sendLine(source, "/home", "commands.helplc.desc.home");
                            // The first strings are literal syntax and are never translated; only
                            // the description keys are looked up in the language files.
                            sendLine(source, "/chunkinfo [<x y z>]", "commands.helplc.desc.chunkinfo");

                            // Footer
                            source.m_288197_(() -> Component.m_237115_("commands.helplc.footer").m_130940_(ChatFormatting.YELLOW), false);
                            source.m_288197_(() -> Component.m_237115_("commands.helplc.selectors").m_130940_(ChatFormatting.GRAY), false);
                            source.m_288197_(() -> Component.m_237115_("commands.helplc.numeric").m_130940_(ChatFormatting.GRAY), false);

                            return 1;
                        })
                )
        );
    }

    /**
     * Builds one chat line from three parts, each styled before they are chained: the command text
     * in green, a white " - " separator, and the translated description in white.
     */
    private static void sendLine(CommandSourceStack source, String cmd, String descKey) {
        MutableComponent line = Component.m_237113_(cmd).m_130940_(ChatFormatting.GREEN)
                .m_7220_(Component.m_237113_(" - ").m_130940_(ChatFormatting.WHITE))
                .m_7220_(Component.m_237115_(descKey).m_130940_(ChatFormatting.WHITE));
        
        // line is finished before the supplier is made, so the lambda captures that component and
        // returns the same instance every time it is called.
        source.m_288197_(() -> line, false);
    }
}
