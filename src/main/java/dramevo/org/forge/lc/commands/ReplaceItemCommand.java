/*
 * Registers a replaceitem command that, for every entity matched by the target selector, tries to
 * put a stack built from the item argument into the given slot. The executes callback reads the
 * three parsed arguments, counts how many entities accepted the stack, reports success or failure
 * to the command source, and returns that count as the command result.
 */
package dramevo.org.forge.lc.commands;

import com.mojang.brigadier.CommandDispatcher;

import java.util.Collection;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.SlotArgument;
import net.minecraft.commands.arguments.item.ItemArgument;
import net.minecraft.commands.arguments.item.ItemInput;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public class ReplaceItemCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext buildContext) {
        dispatcher.register(Commands.m_82127_("replaceitem")
            .requires(source -> source.m_6761_(2))
            .then(Commands.m_82127_("entity")
                .then(Commands.m_82129_("target", EntityArgument.m_91460_())
                    .then(Commands.m_82129_("slot", SlotArgument.m_111276_())
                        .then(Commands.m_82129_("item", ItemArgument.m_235279_(buildContext))
                            .executes(context -> {
                                Collection<? extends Entity> targets = EntityArgument.m_91461_(context, "target");
                                int slot = SlotArgument.m_111279_(context, "slot");
                                ItemInput item = ItemArgument.m_120963_(context, "item");
                                
                                // Counts only the entities whose slot accepted the stack; an
                                // entity whose set call returns false is skipped without a message
                                // of its own.
                                int successes = 0;
                                for (Entity entity : targets) {
                                    // A new stack with count 1 is requested from the item input on
                                    // every pass of the loop, rather than one stack being reused
                                    // across targets.
                                    if (entity.m_141942_(slot).m_142104_(item.m_120980_(1, false))) {
                                        successes++;
                                    }
                                }
                                
                                if (successes > 0) {
                                    context.getSource().m_288197_(() -> Component.m_237115_("commands.replaceitem.success"), true);
                                } else {
                                    context.getSource().m_81352_(Component.m_237115_("commands.replaceitem.failed"));
                                }
                                
                                // The count doubles as the command result: with three targets of
                                // which two accept, the source sees the success message and the
                                // command yields 2; with none accepting, it yields 0 after the
                                // failure message.
                                return successes;
                            })
                        )
                    )
                )
            )
        );
    }
}
