// Stand-in for Minecraft, written for this mod; not the game's code.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;

public class Registries {
    public static final ResourceKey<Registry<Enchantment>> f_256762_ = new ResourceKey<>(new ResourceLocation("enchantment"));
    /**
     * The game types these keys by Biome and PoiType, not ids.
     */
    public static final ResourceKey<Registry<ResourceLocation>> f_256952_ = new ResourceKey<>(new ResourceLocation("worldgen/biome"));
    public static final ResourceKey<Registry<ResourceLocation>> f_256805_ = new ResourceKey<>(new ResourceLocation("point_of_interest_type"));
}
