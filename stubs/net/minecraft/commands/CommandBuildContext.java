// Stand-in for Minecraft, written for this mod; not the game's code.
package net.minecraft.commands;

import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.registries.ForgeRegistries;

/** Where the argument types look registry entries up. */
public class CommandBuildContext {
    /**
     * Only three registries are mapped here, so any other key gives null.
     */
    private final Map<ResourceKey<?>, Registry<?>> registries = Map.of(
            Registries.f_256762_, ForgeRegistries.ENCHANTMENTS,
            Registries.f_256952_, ForgeRegistries.BIOMES,
            Registries.f_256805_, ForgeRegistries.POI_TYPES);

    @SuppressWarnings("unchecked")
    public <T> Registry<T> lookup(ResourceKey<? extends Registry<T>> key) {
        return (Registry<T>) registries.get(key);
    }
}
