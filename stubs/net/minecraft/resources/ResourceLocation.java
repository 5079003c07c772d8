// Stand-in for Minecraft, written for this mod; not the game's code.
package net.minecraft.resources;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** {@code namespace:path}; a bare path is in {@code minecraft}. */
public record ResourceLocation(String namespace, String path) {
    public ResourceLocation(String id) {
        // Nothing is validated here, unlike the game, which rejects malformed ids.
        this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
    }

    public static ResourceLocation read(StringReader reader) throws CommandSyntaxException {
        String id = reader.readWhile(c -> c >= 'a' && c <= 'z' || c >= '0' && c <= '9' || "_-.:/".indexOf(c) >= 0);
        if (id.isEmpty()) {
            throw new CommandSyntaxException("Expected a resource location at position " + reader.getCursor() + ": " + reader.getString());
        }
        return new ResourceLocation(id);
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
