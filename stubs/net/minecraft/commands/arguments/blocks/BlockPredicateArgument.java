// Stand-in for Minecraft, written for this mod; not the game's code.
package net.minecraft.commands.arguments.blocks;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Predicate;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.pattern.BlockInWorld;
import net.minecraftforge.registries.ForgeRegistries;

/** A block id, true where the block at the position is that block; an unknown id is an error. */
public class BlockPredicateArgument implements ArgumentType<Predicate<BlockInWorld>> {
    public static BlockPredicateArgument m_234627_(CommandBuildContext context) {
        return new BlockPredicateArgument();
    }

    @SuppressWarnings("unchecked")
    public static Predicate<BlockInWorld> m_115573_(CommandContext<CommandSourceStack> context, String name) {
        return context.getArgument(name, Predicate.class);
    }

    /**
     * Only a plain block id is read here, while the game also takes tags, states and NBT.
     */
    @Override
    public Predicate<BlockInWorld> parse(StringReader reader) throws CommandSyntaxException {
        Block block = ForgeRegistries.BLOCKS.read(reader);
        return found -> found.getBlock() == block;
    }
}
