/*
 * Registers a testforblock command that checks whether the block at a given position matches a
 * block predicate in the source's level. The position, level and predicate are read from the
 * context, and the predicate is tested against a view of that one block. The outcome is both
 * messaged to the source and returned as 1 or 0.
 */
package dramevo.org.forge.lc.commands;

import com.mojang.brigadier.CommandDispatcher;

import java.util.function.Predicate;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.blocks.BlockPredicateArgument;
import net.minecraft.commands.arguments.coordinates.BlockPosArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.pattern.BlockInWorld;

public class TestForBlockCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext buildContext) {
        dispatcher.register(Commands.m_82127_("testforblock")
            .requires(source -> source.m_6761_(2))
            .then(Commands.m_82129_("pos", BlockPosArgument.m_118239_())
                .then(Commands.m_82129_("block", BlockPredicateArgument.m_234627_(buildContext))
                    .executes(ctx -> {
                        BlockPos pos = BlockPosArgument.m_118242_(ctx, "pos");
                        // The level is the command source's own, so the same coordinates can give
                        // different answers when the command runs from another dimension.
                        ServerLevel level = ctx.getSource().m_81372_();
                        Predicate<BlockInWorld> predicate = BlockPredicateArgument.m_115573_(ctx, "block");
                        
                        if (predicate.test(new BlockInWorld(level, pos, true))) {
                            // On a match, the success message is built with the position's three
                            // coordinates and the command yields 1.
                            ctx.getSource().m_288197_(() -> Component.m_237110_("commands.testforblock.success", pos.m_123341_(), pos.m_123342_(), pos.m_123343_()), true);
                            return 1;
                        } else {
                            // A miss goes to the source's failure message and yields 0; for
                            // example, a stone predicate tested where there is air gives 0.
                            ctx.getSource().m_81352_(Component.m_237115_("commands.testforblock.failed"));
                            return 0;
                        }
                    })
                )
            )
        );
    }
}
