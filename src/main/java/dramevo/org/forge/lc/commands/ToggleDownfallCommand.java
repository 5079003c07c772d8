/*
 * Registers a toggledownfall command that flips the weather of the source's level between clear
 * and rain. It checks the two weather states, sets the opposite one with a fixed duration of 6000,
 * then reports success and returns 1.
 */
package dramevo.org.forge.lc.commands;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;

public class ToggleDownfallCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("toggledownfall")
            .requires(source -> source.m_6761_(2))
            .executes(context -> {
                // Only the level the source is in is changed; other levels keep their weather.
                ServerLevel level = context.getSource().m_81372_();
                
                // Toggle between clear and rain
                if (level.m_46471_() || level.m_46470_()) {
                    // Currently raining, make it clear
                    level.m_8606_(6000, 0, false, false);
                } else {
                    // Currently clear, make it rain
                    level.m_8606_(0, 6000, true, false);
                }
                
                // Both branches end here, so the same success message and result 1 follow
                // whichever way the weather was switched.
                context.getSource().m_288197_(() -> Component.m_237115_("commands.toggledownfall.success"), true);
                return 1;
            })
        );
    }
}
