// Stand-in for Forge, written for this mod; not the real loader.
package net.minecraftforge.registries;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;

/** The game's registries, each a short fixed list; biomes, points of interest and advancements are ids alone. */
public class ForgeRegistries {
    /**
     * An unknown id gives null here, while Forge's block and item registries give air.
     */
    public static final Registry<Block> BLOCKS = new Registry<>("block");
    public static final Registry<Item> ITEMS = new Registry<>("item");
    public static final Registry<Enchantment> ENCHANTMENTS = new Registry<>("enchantment");
    public static final Registry<ResourceLocation> BIOMES = ids("biome", "plains", "desert", "forest");
    public static final Registry<ResourceLocation> POI_TYPES = ids("point of interest type", "meeting", "home");
    public static final Registry<ResourceLocation> ADVANCEMENTS = ids("advancement", "story/root", "story/mine_stone");

    static {
        for (String id : List.of("air", "stone", "grass_block", "dirt", "cobblestone", "chest")) {
            ITEMS.register(id, new BlockItem(BLOCKS.register(id, new Block(id.equals("chest")))));
        }
        // Crops are blocks without an item of the same name.
        BLOCKS.register("carrots", new Block(false));
        BLOCKS.register("potatoes", new Block(false));
        ITEMS.register("diamond_sword", new Item());
        ITEMS.register("stick", new Item());
        for (String id : List.of("sharpness", "unbreaking", "efficiency")) {
            ENCHANTMENTS.register(id, new Enchantment());
        }
    }

    private static Registry<ResourceLocation> ids(String name, String... ids) {
        Registry<ResourceLocation> registry = new Registry<>(name);
        for (String id : ids) {
            registry.register(id, new ResourceLocation(id));
        }
        return registry;
    }
}
