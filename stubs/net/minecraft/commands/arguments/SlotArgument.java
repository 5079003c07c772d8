// Stand-in for Minecraft, written for this mod; not the game's code.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;

import net.minecraft.commands.CommandSourceStack;

/** A slot name as its number: weapon.mainhand 98 to armor.head 103, hotbar.N N, inventory.N 9+N. */
public class SlotArgument implements ArgumentType<Integer> {
    private static final List<String> NAMED = List.of("weapon.mainhand", "weapon.offhand", "armor.feet", "armor.legs", "armor.chest", "armor.head");

    public static SlotArgument m_111276_() {
        return new SlotArgument();
    }

    public static int m_111279_(CommandContext<CommandSourceStack> context, String name) {
        return context.getArgument(name, Integer.class);
    }

    @Override
    public Integer parse(StringReader reader) throws CommandSyntaxException {
        String name = reader.readUnquotedString();
        if (NAMED.contains(name)) {
            return 98 + NAMED.indexOf(name);
        }
        try {
            int index = Integer.parseInt(name.substring(name.indexOf('.') + 1));
            if (name.startsWith("hotbar.") && index >= 0 && index < 9) {
                return index;
            }
            if (name.startsWith("inventory.") && index >= 0 && index < 27) {
                return 9 + index;
            }
        } catch (NumberFormatException ignored) {
            // not a numbered slot
        }
        // Only these slot names are known here; Minecraft also takes others such as container.N
        // and enderchest.N.
        throw new CommandSyntaxException("Unknown slot '" + name + "'");
    }
}
