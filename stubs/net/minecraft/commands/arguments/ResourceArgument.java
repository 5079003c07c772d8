// Stand-in for Minecraft, written for this mod; not the game's code.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.enchantment.Enchantment;

/** An entry of a registry, by id; an unknown id is an error. */
public class ResourceArgument<T> implements ArgumentType<Holder<T>> {
    private final Registry<T> registry;

    private ResourceArgument(Registry<T> registry) {
        this.registry = registry;
    }

    public static <T> ResourceArgument<T> m_247102_(CommandBuildContext context, ResourceKey<? extends Registry<T>> key) {
        return new ResourceArgument<>(context.lookup(key));
    }

    @SuppressWarnings("unchecked")
    public static Holder<Enchantment> m_245369_(CommandContext<CommandSourceStack> context, String name) {
        // Any holder is returned unchecked; Minecraft throws when the argument holds an entry of
        // another registry.
        return context.getArgument(name, Holder.class);
    }

    @Override
    public Holder<T> parse(StringReader reader) throws CommandSyntaxException {
        T value = registry.read(reader);
        return () -> value;
    }
}
