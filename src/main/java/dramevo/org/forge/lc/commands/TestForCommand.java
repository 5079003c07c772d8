/*
 * Registers a testfor command that resolves an entity selector and reports how many entities it
 * matched. On success the count is sent to the source and also returned as the command result,
 * while an empty match sends the failure message and returns 0.
 */
package dramevo.org.forge.lc.commands;

import com.mojang.brigadier.CommandDispatcher;

import java.util.Collection;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public class TestForCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("testfor")
            .requires(source -> source.m_6761_(2))
            .then(Commands.m_82129_("targets", EntityArgument.m_91460_())
                .executes(context -> {
                    Collection<? extends Entity> entities = EntityArgument.m_91461_(context, "targets");
                    if (entities.isEmpty()) {
                        context.getSource().m_81352_(Component.m_237115_("commands.testfor.failed"));
                        return 0;
                    } else {
                        context.getSource().m_288197_(() -> 
                            Component.m_237110_("commands.testfor.success", entities.size()), 
                            true);
                        // Returning the size rather than 1 makes the result carry the match count;
                        // for example, a selector matching four players yields 4.
                        return entities.size();
                    }
                })
            )
        );
    }
}
