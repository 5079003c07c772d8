// Stand-in for Minecraft, written for this mod; not the game's code.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.nbt.CompoundTag;

/** SNBT: {@code {key:value,...}} with whole or decimal numbers, quoted or bare strings and nested compounds. */
public class CompoundTagArgument implements ArgumentType<CompoundTag> {
    public static CompoundTagArgument m_87657_() {
        return new CompoundTagArgument();
    }

    public static CompoundTag m_87660_(CommandContext<CommandSourceStack> context, String name) {
        return context.getArgument(name, CompoundTag.class);
    }

    @Override
    public CompoundTag parse(StringReader reader) throws CommandSyntaxException {
        CompoundTag tag = new CompoundTag();
        reader.expect('{');
        while (reader.canRead() && reader.peek() != '}') {
            String key = reader.readString();
            reader.expect(':');
            tag.put(key, reader.canRead() && reader.peek() == '{' ? parse(reader) : value(reader));
            if (reader.canRead() && reader.peek() == ',') {
                reader.skip();
            }
        }
        reader.expect('}');
        return tag;
    }

    private static Object value(StringReader reader) throws CommandSyntaxException {
        boolean quoted = reader.canRead() && (reader.peek() == '"' || reader.peek() == '\'');
        String text = reader.readString();
        try {
            // Suffixed numbers such as 1b or 2.5f, and true or false, stay strings here, while
            // Minecraft's SNBT reads them as typed numbers.
            return quoted ? text : text.contains(".") ? (Object) Double.parseDouble(text) : (Object) Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return text;
        }
    }
}
