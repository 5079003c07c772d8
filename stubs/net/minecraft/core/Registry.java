// Stand-in for Minecraft, written for this mod; not the game's code.
package net.minecraft.core;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/** Values by id; an unknown id read from a command is an error. */
public class Registry<T> {
    private final String name;
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    public Registry(String name) {
        this.name = name;
    }

    public <V extends T> V register(String id, V value) {
        // A repeated id silently replaces the earlier value here, while the game's registry
        // rejects a duplicate key.
        entries.put(new ResourceLocation(id), value);
        return value;
    }

    public T get(ResourceLocation id) {
        return entries.get(id);
    }

    public ResourceLocation getKey(T value) {
        return entries.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }

    public ResourceLocation readKey(StringReader reader) throws CommandSyntaxException {
        ResourceLocation id = ResourceLocation.read(reader);
        if (!entries.containsKey(id)) {
            throw new CommandSyntaxException("Unknown " + name + " '" + id + "'");
        }
        return id;
    }

    public T read(StringReader reader) throws CommandSyntaxException {
        return entries.get(readKey(reader));
    }
}
