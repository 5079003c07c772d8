// Stand-in for Minecraft, written for this mod; not the game's code.
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

/** {@code x y z}: each a whole number, or {@code ~} / {@code ~N} from the source's position. */
public class BlockPosArgument implements ArgumentType<BlockPosArgument.Coordinates> {
    public interface Coordinates {
        BlockPos resolve(Vec3 from);
    }

    public static BlockPosArgument m_118239_() {
        return new BlockPosArgument();
    }

    public static BlockPos m_118242_(CommandContext<CommandSourceStack> context, String name) {
        // There is no check that the position is loaded or inside the world, which Minecraft makes
        // here.
        return context.getArgument(name, Coordinates.class).resolve(context.getSource().m_81371_());
    }

    @Override
    public Coordinates parse(StringReader reader) throws CommandSyntaxException {
        double[] offsets = new double[3];
        boolean[] relative = new boolean[3];
        for (int i = 0; i < 3; i++) {
            if (i > 0) {
                reader.expect(' ');
            }
            // Local ^ coordinates are not read here, unlike Minecraft.
            relative[i] = reader.canRead() && reader.peek() == '~';
            if (!relative[i]) {
                offsets[i] = reader.readInt();
            } else {
                reader.skip();
                offsets[i] = reader.canRead() && reader.peek() != ' ' ? reader.readDouble() : 0;
            }
        }
        return from -> {
            double[] base = {from.x(), from.y(), from.z()};
            int[] at = new int[3];
            for (int i = 0; i < 3; i++) {
                at[i] = (int) Math.floor((relative[i] ? base[i] : 0) + offsets[i]);
            }
            return new BlockPos(at[0], at[1], at[2]);
        };
    }
}
