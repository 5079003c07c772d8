/*
 * Registers two commands that merge a compound tag argument into existing saved data: /blockdata
 * acts on the block entity at a position, and /entitydata on one selected entity. Both write the
 * target's current data into a tag, merge the input into a copy, and compare the copy with the
 * original. An input that only repeats existing values therefore gets the no_change message and
 * returns 0 without touching the target. Otherwise the merged tag is loaded back into the target
 * and a success message is sent.
 */
package dramevo.org.forge.lc.commands;

import com.mojang.brigadier.CommandDispatcher;

import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.CompoundTagArgument;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.coordinates.BlockPosArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Implements /blockdata and /entitydata by merging the given NBT into the target's data.
 */
public class DataLegacyCommands {

    /**
     * Both commands nest their arguments, so pos and nbt, or target and nbt, are both required.
     * Both also use the same m_6761_(2) check on the source.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // /blockdata <pos> <nbt>
        dispatcher.register(Commands.m_82127_("blockdata")
                .requires(source -> source.m_6761_(2))
                .then(Commands.m_82129_("pos", BlockPosArgument.m_118239_())
                        .then(Commands.m_82129_("nbt", CompoundTagArgument.m_87657_())
                                .executes(context -> {
                                    BlockPos pos = BlockPosArgument.m_118242_(context, "pos");
                                    CompoundTag input = CompoundTagArgument.m_87660_(context, "nbt");
                                    ServerLevel level = context.getSource().m_81372_();
                                    
                                    BlockEntity be = level.m_7702_(pos);
                                    // Only a block entity carries the data being merged. When the
                                    // level has none at pos, the command reports failure and
                                    // returns 0 before reading anything.
                                    if (be == null) {
                                        context.getSource().m_81352_(Component.m_237115_("commands.blockdata.failed"));
                                        return 0;
                                    }
                                    
                                    CompoundTag current = be.m_187482_();
                                    // The merge runs on a copy, so current keeps its old contents
                                    // and the comparison below can tell whether the input changed
                                    // anything.
                                    CompoundTag merged = current.m_6426_().m_128391_(input);
                                    
                                    // This is whole-tag equality after the merge. For example,
                                    // merging {Lock:"a"} into data that already holds Lock:"a"
                                    // leaves both tags equal and counts as no change.
                                    if (current.equals(merged)) {
                                        context.getSource().m_81352_(Component.m_237115_("commands.blockdata.no_change"));
                                        return 0;
                                    }
                                    
                                    // The merged tag is loaded before the block update below, so
                                    // that update already carries the new data.
                                    be.m_142466_(merged);
                                    be.m_6596_();
                                    // Sends the new data to the clients watching the block.
                                    BlockState state = level.m_8055_(pos);
                                    // The same state is passed as both old and new, because the
                                    // block itself is not replaced; only its block entity's data
                                    // changed.
                                    level.m_7260_(pos, state, state, 3);
                                    
                                    // The message shows the parsed position, so relative input
                                    // such as ~ ~1 ~ is reported as resolved coordinates.
                                    context.getSource().m_288197_(() -> Component.m_237110_("commands.blockdata.success", pos.m_123341_(), pos.m_123342_(), pos.m_123343_()), true);
                                    return 1;
                                })
                        )
                )
        );

        // /entitydata <target> <nbt>
        dispatcher.register(Commands.m_82127_("entitydata")
                .requires(source -> source.m_6761_(2))
                .then(Commands.m_82129_("target", EntityArgument.m_91449_())
                        .then(Commands.m_82129_("nbt", CompoundTagArgument.m_87657_())
                                .executes(context -> {
                                    Entity entity = EntityArgument.m_91452_(context, "target");
                                    CompoundTag input = CompoundTagArgument.m_87660_(context, "nbt");
                                    
                                    // A fresh tag is filled from the entity and serves as the
                                    // baseline for the no-change check.
                                    CompoundTag current = new CompoundTag();
                                    entity.m_20240_(current);
                                    
                                    // Merge the input into a copy of the current data
                                    CompoundTag merged = current.m_6426_().m_128391_(input);
                                    
                                    // For example, an input of {NoGravity:1b} on an entity whose
                                    // saved data already has NoGravity:1b merges to an identical
                                    // tag and returns 0.
                                    if (current.equals(merged)) {
                                        context.getSource().m_81352_(Component.m_237115_("commands.entitydata.no_change"));
                                        return 0;
                                    }
                                    
                                    // Loading the merged tag can move the entity if the input
                                    // sets its position; its UUID is kept.
                                    UUID uuid = entity.m_20148_();
                                    entity.m_20258_(merged);
                                    // This call must come after the load. In the other order, a
                                    // UUID supplied in the input would replace the one the entity
                                    // had.
                                    entity.m_20084_(uuid);
                                    
                                    // The name comes from the entity after the load, so it
                                    // reflects any name set by the input.
                                    context.getSource().m_288197_(() -> Component.m_237110_("commands.entitydata.success", entity.m_5446_()), true);
                                    return 1;
                                })
                        )
                )
        );
    }
}
