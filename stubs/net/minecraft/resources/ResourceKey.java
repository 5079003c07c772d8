// Stand-in for Minecraft, written for this mod; not the game's code.
package net.minecraft.resources;

/** The name of a registry. */
public record ResourceKey<T>(ResourceLocation location) {
}
