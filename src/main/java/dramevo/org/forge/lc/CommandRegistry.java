/*
 * Adds every legacy command to the server's command dispatcher when the command-registration event
 * fires; the class itself is put on the Forge event bus, so this static handler is its only entry
 * point. Each command class has a static register method that gets the event's dispatcher, and
 * some also get the event's build context for their argument types.
 */
package dramevo.org.forge.lc;

import dramevo.org.forge.lc.commands.AchievementCommand;
import dramevo.org.forge.lc.commands.ChunkInfoCommand;
import dramevo.org.forge.lc.commands.DataLegacyCommands;
import dramevo.org.forge.lc.commands.HelpLcCommand;
import dramevo.org.forge.lc.commands.HomeCommand;
import dramevo.org.forge.lc.commands.LegacyEnchantCommand;
import dramevo.org.forge.lc.commands.LegacyGameModeCommand;
import dramevo.org.forge.lc.commands.LegacyXpCommand;
import dramevo.org.forge.lc.commands.LocateLegacyCommand;
import dramevo.org.forge.lc.commands.ReplaceItemCommand;
import dramevo.org.forge.lc.commands.TestForBlockCommand;
import dramevo.org.forge.lc.commands.TestForCommand;
import dramevo.org.forge.lc.commands.ToggleDownfallCommand;

import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class CommandRegistry {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        ToggleDownfallCommand.register(event.getDispatcher());
        
        TestForCommand.register(event.getDispatcher());
        
        LegacyGameModeCommand.register(event.getDispatcher());
        LegacyEnchantCommand.register(event.getDispatcher(), event.getBuildContext());
        
        TestForBlockCommand.register(event.getDispatcher(), event.getBuildContext());
        DataLegacyCommands.register(event.getDispatcher());
        ReplaceItemCommand.register(event.getDispatcher(), event.getBuildContext());
        LocateLegacyCommand.register(event.getDispatcher(), event.getBuildContext());
        
        LegacyXpCommand.register(event.getDispatcher());
        AchievementCommand.register(event.getDispatcher(), event.getBuildContext());
        // This registers a help literal. Brigadier merges a literal that is registered under an
        // existing name into the existing node, so this adds an lc branch under /help instead of
        // replacing /help.
        HelpLcCommand.register(event.getDispatcher());
        ChunkInfoCommand.register(event.getDispatcher());
        HomeCommand.register(event.getDispatcher());
    }

}
