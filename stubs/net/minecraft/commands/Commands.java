// Stand-in for Minecraft, written for this mod; not the game's code.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.ParseResults;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Collection;
import java.util.Comparator;
import java.util.Map;
import java.util.function.ToDoubleFunction;

import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.ResourceOrTagArgument;
import net.minecraft.commands.arguments.coordinates.BlockPosArgument;
import net.minecraft.commands.arguments.item.ItemArgument;
import net.minecraft.commands.arguments.item.ItemInput;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.CommandEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The server's commands: the vanilla ones the mod hands work to (give, setblock, fill, advancement
 * grant, locate) and {@code execute run <command>}, then whatever {@link RegisterCommandsEvent} adds.
 */
public class Commands {
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public Commands() {
        CommandBuildContext context = new CommandBuildContext();
        ArgumentType<Block> block = ForgeRegistries.BLOCKS::read;
        dispatcher.register(m_82127_("give").requires(source -> source.m_6761_(2))
                .then(m_82129_("targets", EntityArgument.m_91470_())
                        .then(m_82129_("item", ItemArgument.m_235279_(context))
                                .executes(c -> give(c, 1))
                                .then(m_82129_("count", IntegerArgumentType.integer(1, Integer.MAX_VALUE))
                                        .executes(c -> give(c, IntegerArgumentType.getInteger(c, "count")))))));
        dispatcher.register(m_82127_("setblock").requires(source -> source.m_6761_(2))
                .then(m_82129_("pos", BlockPosArgument.m_118239_())
                        .then(m_82129_("block", block).executes(c -> {
                            BlockPos pos = BlockPosArgument.m_118242_(c, "pos");
                            // Setting the block always counts as a success here; Minecraft fails
                            // with "Could not set the block" when that block is already there.
                            c.getSource().m_81372_().setBlock(pos, c.getArgument("block", Block.class));
                            c.getSource().m_288197_(() -> Component.m_237113_("Changed the block at " + pos.x() + ", " + pos.y() + ", " + pos.z()), true);
                            return 1;
                        }))));
        dispatcher.register(m_82127_("fill").requires(source -> source.m_6761_(2))
                .then(m_82129_("from", BlockPosArgument.m_118239_())
                        .then(m_82129_("to", BlockPosArgument.m_118239_())
                                .then(m_82129_("block", block)
                                        .executes(c -> fill(c, null))
                                        .then(m_82127_("replace")
                                                .then(m_82129_("filter", block).executes(c -> fill(c, c.getArgument("filter", Block.class)))))))));
        dispatcher.register(m_82127_("advancement").requires(source -> source.m_6761_(2))
                .then(m_82127_("grant")
                        .then(m_82129_("targets", EntityArgument.m_91470_())
                                .then(m_82127_("only")
                                        .then(m_82129_("advancement", ForgeRegistries.ADVANCEMENTS::readKey).executes(c -> {
                                            ResourceLocation id = c.getArgument("advancement", ResourceLocation.class);
                                            Collection<ServerPlayer> players = EntityArgument.m_91477_(c, "targets");
                                            players.forEach(player -> player.advancements.add(id));
                                            c.getSource().m_288197_(() -> Component.m_237113_("Granted the advancement [" + id + "] to " + players.size() + " player(s)"), true);
                                            return players.size();
                                        }))))));
        dispatcher.register(m_82127_("locate").requires(source -> source.m_6761_(2))
                .then(m_82127_("biome")
                        .then(m_82129_("biome", ResourceOrTagArgument.m_247455_(context, Registries.f_256952_))
                                .executes(c -> locate(c, "biome", c.getSource().m_81372_().biomes))))
                .then(m_82127_("poi")
                        .then(m_82129_("poi", ResourceOrTagArgument.m_247455_(context, Registries.f_256805_))
                                .executes(c -> locate(c, "poi", c.getSource().m_81372_().pointsOfInterest)))));
        dispatcher.register(m_82127_("execute").requires(source -> source.m_6761_(2))
                .then(m_82127_("run").redirect(dispatcher.getRoot())));
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher, context));
    }

    public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) {
        return LiteralArgumentBuilder.literal(name);
    }

    public static <T> RequiredArgumentBuilder<CommandSourceStack, T> m_82129_(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    public CommandDispatcher<CommandSourceStack> m_82094_() {
        return dispatcher;
    }

    /**
     * Runs what a player typed: one leading slash is dropped, the line parsed, and CommandEvent
     * posted; a cancelled event ends it there. Errors go back to the source as failures.
     */
    public int performPrefixedCommand(CommandSourceStack source, String command) {
        ParseResults<CommandSourceStack> parse = dispatcher.parse(command.startsWith("/") ? command.substring(1) : command, source);
        try {
            // Parse results that a CommandEvent listener swaps in are not used here, and every
            // error's own message is sent; Forge runs the event's parse results, and Minecraft
            // reports unexpected exceptions with a generic message.
            return MinecraftForge.EVENT_BUS.post(new CommandEvent(parse)) ? 1 : dispatcher.execute(parse);
        } catch (Exception e) {
            source.m_81352_(Component.m_237113_(String.valueOf(e.getMessage())));
            return 0;
        }
    }

    private static int give(CommandContext<CommandSourceStack> c, int count) {
        Collection<ServerPlayer> players = EntityArgument.m_91477_(c, "targets");
        ItemInput item = ItemArgument.m_120963_(c, "item");
        // The count has no upper cap in this stub, while Minecraft refuses more than 100 stacks'
        // worth; the message below shows the registry id, not the item's name as Minecraft does.
        players.forEach(player -> player.addItem(item.m_120980_(count, true)));
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(item.m_120980_(1, true).m_41720_());
        c.getSource().m_288197_(() -> Component.m_237113_("Gave " + count + " [" + id + "] to " + players.size() + " player(s)"), true);
        return players.size();
    }

    private static int fill(CommandContext<CommandSourceStack> c, Block filter) throws CommandSyntaxException {
        BlockPos a = BlockPosArgument.m_118242_(c, "from");
        BlockPos b = BlockPosArgument.m_118242_(c, "to");
        ServerLevel level = c.getSource().m_81372_();
        int filled = 0;
        // The box has no size limit here, unlike Minecraft, which refuses more than 32768 blocks;
        // also every matching position counts as filled, while Minecraft counts only blocks that
        // actually changed.
        for (int x = Math.min(a.x(), b.x()); x <= Math.max(a.x(), b.x()); x++) {
            for (int y = Math.min(a.y(), b.y()); y <= Math.max(a.y(), b.y()); y++) {
                for (int z = Math.min(a.z(), b.z()); z <= Math.max(a.z(), b.z()); z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    if (filter == null || level.getBlock(pos) == filter) {
                        level.setBlock(pos, c.getArgument("block", Block.class));
                        filled++;
                    }
                }
            }
        }
        if (filled == 0) {
            throw new CommandSyntaxException("No blocks were filled");
        }
        int count = filled;
        c.getSource().m_288197_(() -> Component.m_237113_("Successfully filled " + count + " block(s)"), true);
        return count;
    }

    /** The nearest place of that id, by horizontal distance. */
    private static int locate(CommandContext<CommandSourceStack> c, String kind, Map<BlockPos, ResourceLocation> places) throws CommandSyntaxException {
        String id = c.getArgument(kind, String.class);
        BlockPos from = BlockPos.m_274446_(c.getSource().m_81371_());
        ToDoubleFunction<BlockPos> away = p -> Math.hypot(p.x() - from.x(), p.z() - from.z());
        // A #tag argument is compared as text against plain ids, so it never matches in this stub,
        // while Minecraft searches the tag's members.
        BlockPos found = places.entrySet().stream().filter(e -> e.getValue().toString().equals(id)).map(Map.Entry::getKey).min(Comparator.comparingDouble(away))
                .orElseThrow(() -> new CommandSyntaxException("Could not find a " + kind + " of type \"" + id + "\" nearby"));
        int distance = (int) away.applyAsDouble(found);
        c.getSource().m_288197_(() -> Component.m_237113_("The nearest " + id + " is at [" + found.x() + ", ~, " + found.z() + "] (" + distance + " blocks away)"), false);
        return distance;
    }
}
