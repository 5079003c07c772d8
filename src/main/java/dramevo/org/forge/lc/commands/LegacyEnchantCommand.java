/*
 * Registers an /enchant form that takes player targets, an enchantment from the enchantment
 * registry and an optional level from 0 to 32767, defaulting to 1. For each target, the
 * enchantment is added to the stack returned by m_21205_ unless that stack is empty. The number of
 * players enchanted is both the result and the value in the success message. If no target held a
 * non-empty stack, the command reports failure and returns 0.
 */
package dramevo.org.forge.lc.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.util.Collection;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.ResourceArgument;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

/**
 * Implements the legacy /enchant command.
 * Uses 'ResourceArgument' with the enchantment registry.
 */
public class LegacyEnchantCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext buildContext) {
        dispatcher.register(Commands.m_82127_("enchant")
                .requires(source -> source.m_6761_(2))
                .then(Commands.m_82129_("targets", EntityArgument.m_91470_())
                        .then(Commands.m_82129_("enchantment", ResourceArgument.m_247102_(buildContext, Registries.f_256762_))
                                // Case: Level 1 (Default)
                                .executes(context -> enchant(
                                        context.getSource(),
                                        EntityArgument.m_91477_(context, "targets"),
                                        ResourceArgument.m_245369_(context, "enchantment").m_203334_(),
                                        1
                                ))
                                // Case: Specific Level
                                .then(Commands.m_82129_("level", IntegerArgumentType.integer(0, 32767))
                                        .executes(context -> enchant(
                                                context.getSource(),
                                                EntityArgument.m_91477_(context, "targets"),
                                                ResourceArgument.m_245369_(context, "enchantment").m_203334_(),
                                                IntegerArgumentType.getInteger(context, "level")
                                        ))
                                )
                        )
                )
        );
    }

    private static int enchant(CommandSourceStack source, Collection<ServerPlayer> targets, Enchantment enchantment, int level) {
        int count = 0;
        for (ServerPlayer player : targets) {
            ItemStack stack = player.m_21205_();
            if (!stack.m_41619_()) {
                // No compatibility, duplicate or level check is made here before the call, so the
                // level from the argument is applied as given.
                stack.m_41663_(enchantment, level);
                count++;
            }
        }

        // count covers only players whose stack was non-empty. For example, three targets of which
        // one holds nothing give 2.
        if (count == 0) {
            source.m_81352_(Component.m_237115_("commands.enchant.failed"));
            return 0;
        } else {
            // A copy is needed because the lambda can only capture an effectively final variable,
            // and count was changed in the loop.
            int finalCount = count;
            source.m_288197_(() -> Component.m_237110_("commands.enchant.success", finalCount), true);
            return count;
        }
    }
}
