// Stand-in for Minecraft, written for this mod; not the game's code.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** The id of a registry entry (an unknown id is an error) or {@code #} and a tag name, as text. */
public class ResourceOrTagArgument<T> implements ArgumentType<String> {
    private final Registry<T> registry;

    private ResourceOrTagArgument(Registry<T> registry) {
        this.registry = registry;
    }

    public static <T> ResourceOrTagArgument<T> m_247455_(CommandBuildContext context, ResourceKey<? extends Registry<T>> key) {
        return new ResourceOrTagArgument<>(context.lookup(key));
    }

    @Override
    public String parse(StringReader reader) throws CommandSyntaxException {
        // Tag names are not checked here, while the game rejects unknown tags.
        if (reader.canRead() && reader.peek() == '#') {
            reader.skip();
            return "#" + ResourceLocation.read(reader);
        }
        return registry.readKey(reader).toString();
    }
}
