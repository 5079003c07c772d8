/*
 * Keeps a table from integer block IDs to namespaced block names, saved as pretty-printed JSON in
 * the Forge config directory. Call loadOrCreate before any lookup: it either seeds the table with
 * built-in entries and writes them out, or replaces the table with the file's contents.
 * getBlockName maps forward and, on a miss, stores the caller's default and rewrites the file;
 * getIdByName scans the values the other way and never writes. If getBlockName misses before
 * loadOrCreate has run, its save creates the file with only that one entry, and a later
 * loadOrCreate then reads that file instead of seeding the built-in table.
 */
package dramevo.org.forge.lc;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.fml.loading.FMLPaths;

public class BlockIdConfig {
	/**
	 * Pretty printing puts each entry on its own line so the file can be edited by hand; Gson
	 * writes the Integer keys as JSON strings, so an entry appears as "1": "minecraft:stone".
	 */
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	/**
	 * Resolved once, when the class is initialised, from the config directory Forge reports;
	 * loading and saving both use this single path.
	 */
	private static final File  CONFIG_FILE = new File(FMLPaths.CONFIGDIR.get().toFile(), "legacy_block_ids.json");
		
	/**
	 * ID-to-name table shared by every caller. loadOrCreate may put a different map object here,
	 * so a reference kept from before a reload would go stale. IDs need not be contiguous, since
	 * getBlockName adds any absent ID on demand.
	 */
	private static Map<Integer, String> blockIds = new HashMap<>();
	
	/**
	 * Set when the file exists but can't be read or parsed, so that save leaves the user's
	 * mappings in it alone.
	 */
	private static boolean readFailed;
	
	/**
	 * Chooses by file existence alone: a missing file gets the built-in table and is written out
	 * at once, while an existing file, even an empty or hand-trimmed one, replaces the table
	 * entirely and no built-in entry is merged back in.
	 */
	public static void loadOrCreate() {
		// Cleared first so that a repeated call after a failed read retries the file, and saves
		// resume if it now parses.
		readFailed = false;
		if (!CONFIG_FILE.exists()) {
			// Initialize default mappings
			blockIds.put(0, "minecraft:air");
			// The entries run in ascending ID order from 0 to 252, then 255. A HashMap keeps no
			// order, so the key order in the saved file follows the map's iteration, not this
			// list.
			blockIds.put(1, "minecraft:stone");
			blockIds.put(2, "minecraft:grass_block");
			blockIds.put(3, "minecraft:dirt");
			blockIds.put(4, "minecraft:cobblestone");
			blockIds.put(5, "minecraft:oak_planks");
			blockIds.put(6, "minecraft:oak_sapling");
			blockIds.put(7, "minecraft:bedrock");
			blockIds.put(8, "minecraft:water");
			// ID 9 repeats the name of 8, and other pairs do the same, such as 10 and 11, 61 and
			// 62, 93 and 94, and 181 and 182. The table is therefore many-to-one, and getIdByName
			// on such a name gives back only one of its IDs.
			blockIds.put(9, "minecraft:water");
			blockIds.put(10, "minecraft:lava");
			blockIds.put(11, "minecraft:lava");
			blockIds.put(12, "minecraft:sand");
			blockIds.put(13, "minecraft:gravel");
			blockIds.put(14, "minecraft:gold_ore");
			blockIds.put(15, "minecraft:iron_ore");
			blockIds.put(16, "minecraft:coal_ore");
			blockIds.put(17, "minecraft:oak_log");
			blockIds.put(18, "minecraft:oak_leaves");
			blockIds.put(19, "minecraft:sponge");
			blockIds.put(20, "minecraft:glass");
			blockIds.put(21, "minecraft:lapis_ore");
			blockIds.put(22, "minecraft:lapis_block");
			blockIds.put(23, "minecraft:dispenser");
			blockIds.put(24, "minecraft:sandstone");
			blockIds.put(25, "minecraft:note_block");
			blockIds.put(26, "minecraft:red_bed");
			blockIds.put(27, "minecraft:powered_rail");
			blockIds.put(28, "minecraft:detector_rail");
			blockIds.put(29, "minecraft:sticky_piston");
			blockIds.put(30, "minecraft:cobweb");
			blockIds.put(31, "minecraft:grass");
			blockIds.put(32, "minecraft:dead_bush");
			blockIds.put(33, "minecraft:piston");
			blockIds.put(34, "minecraft:piston_head");
			blockIds.put(35, "minecraft:white_wool");
			blockIds.put(36, "minecraft:moving_piston");
			blockIds.put(37, "minecraft:dandelion");
			blockIds.put(38, "minecraft:poppy");
			blockIds.put(39, "minecraft:brown_mushroom");
			blockIds.put(40, "minecraft:red_mushroom");
			blockIds.put(41, "minecraft:gold_block");
			blockIds.put(42, "minecraft:iron_block");
			blockIds.put(43, "minecraft:smooth_stone_slab");
			blockIds.put(44, "minecraft:stone_slab");
			blockIds.put(45, "minecraft:bricks");
			blockIds.put(46, "minecraft:tnt");
			blockIds.put(47, "minecraft:bookshelf");
			blockIds.put(48, "minecraft:mossy_cobblestone");
			blockIds.put(49, "minecraft:obsidian");	
			blockIds.put(50, "minecraft:torch");
			blockIds.put(51, "minecraft:fire");
			blockIds.put(52, "minecraft:spawner");
			blockIds.put(53, "minecraft:oak_stairs");
			blockIds.put(54, "minecraft:chest");
			blockIds.put(55, "minecraft:redstone_wire");
			blockIds.put(56, "minecraft:diamond_ore");
			blockIds.put(57, "minecraft:diamond_block");
			blockIds.put(58, "minecraft:crafting_table");
			blockIds.put(59, "minecraft:wheat");
			blockIds.put(60, "minecraft:farmland");
			blockIds.put(61, "minecraft:furnace");
			blockIds.put(62, "minecraft:furnace");
			blockIds.put(63, "minecraft:oak_sign");
			blockIds.put(64, "minecraft:oak_door");
			blockIds.put(65, "minecraft:ladder");
			blockIds.put(66, "minecraft:rail");
			blockIds.put(67, "minecraft:cobblestone_stairs");
			blockIds.put(68, "minecraft:oak_wall_sign");
			blockIds.put(69, "minecraft:lever");
			blockIds.put(70, "minecraft:stone_pressure_plate");
			blockIds.put(71, "minecraft:iron_door");
			blockIds.put(72, "minecraft:oak_pressure_plate");
			blockIds.put(73, "minecraft:redstone_ore");
			blockIds.put(74, "minecraft:redstone_ore");
			blockIds.put(75, "minecraft:redstone_torch");
			blockIds.put(76, "minecraft:redstone_torch");
			blockIds.put(77, "minecraft:stone_button");
			blockIds.put(78, "minecraft:snow");
			blockIds.put(79, "minecraft:ice");
			blockIds.put(80, "minecraft:snow_block");
			blockIds.put(81, "minecraft:cactus");
			blockIds.put(82, "minecraft:clay");
			blockIds.put(83, "minecraft:sugar_cane");
			blockIds.put(84, "minecraft:jukebox");
			blockIds.put(85, "minecraft:oak_fence");
			blockIds.put(86, "minecraft:carved_pumpkin");
			blockIds.put(87, "minecraft:netherrack");
			blockIds.put(88, "minecraft:soul_sand");
			blockIds.put(89, "minecraft:glowstone");
			blockIds.put(90, "minecraft:nether_portal");
			blockIds.put(91, "minecraft:jack_o_lantern");
			blockIds.put(92, "minecraft:cake");
			blockIds.put(93, "minecraft:repeater");
			blockIds.put(94, "minecraft:repeater");
			blockIds.put(95, "minecraft:white_stained_glass");
			blockIds.put(96, "minecraft:oak_trapdoor");
			blockIds.put(97, "minecraft:infested_stone");
			blockIds.put(98, "minecraft:stone_bricks");
			blockIds.put(99, "minecraft:brown_mushroom_block");
			blockIds.put(100, "minecraft:red_mushroom_block");
			blockIds.put(101, "minecraft:iron_bars");
			blockIds.put(102, "minecraft:glass_pane");
			blockIds.put(103, "minecraft:melon");
			blockIds.put(104, "minecraft:pumpkin_stem");
			blockIds.put(105, "minecraft:melon_stem");
			blockIds.put(106, "minecraft:vine");
			blockIds.put(107, "minecraft:oak_fence_gate");
			blockIds.put(108, "minecraft:brick_stairs");
			blockIds.put(109, "minecraft:stone_brick_stairs");
			blockIds.put(110, "minecraft:mycelium");
			blockIds.put(111, "minecraft:lily_pad");
			blockIds.put(112, "minecraft:nether_bricks");
			blockIds.put(113, "minecraft:nether_brick_fence");
			blockIds.put(114, "minecraft:nether_brick_stairs");
			blockIds.put(115, "minecraft:nether_wart");
			blockIds.put(116, "minecraft:enchanting_table");
			blockIds.put(117, "minecraft:brewing_stand");
			blockIds.put(118, "minecraft:cauldron");
			blockIds.put(119, "minecraft:end_portal");
			blockIds.put(120, "minecraft:end_portal_frame");
			blockIds.put(121, "minecraft:end_stone");
			blockIds.put(122, "minecraft:dragon_egg");
			blockIds.put(123, "minecraft:redstone_lamp");
			blockIds.put(124, "minecraft:redstone_lamp");
			blockIds.put(125, "minecraft:oak_wood");
			blockIds.put(126, "minecraft:oak_slab");
			blockIds.put(127, "minecraft:cocoa");
			blockIds.put(128, "minecraft:sandstone_stairs");
			blockIds.put(129, "minecraft:emerald_ore");
			blockIds.put(130, "minecraft:ender_chest");
			blockIds.put(131, "minecraft:tripwire_hook");
			blockIds.put(132, "minecraft:tripwire");
			blockIds.put(133, "minecraft:emerald_block");
			blockIds.put(134, "minecraft:spruce_stairs");
			blockIds.put(135, "minecraft:birch_stairs");
			blockIds.put(136, "minecraft:jungle_stairs");
			blockIds.put(137, "minecraft:command_block");
			blockIds.put(138, "minecraft:beacon");
			blockIds.put(139, "minecraft:cobblestone_wall");
			blockIds.put(140, "minecraft:flower_pot");
			blockIds.put(141, "minecraft:carrots");
			blockIds.put(142, "minecraft:potatoes");
			blockIds.put(143, "minecraft:oak_button");
			blockIds.put(144, "minecraft:skeleton_skull");
			blockIds.put(145, "minecraft:anvil");
			blockIds.put(146, "minecraft:trapped_chest");
			blockIds.put(147, "minecraft:light_weighted_pressure_plate");
			blockIds.put(148, "minecraft:heavy_weighted_pressure_plate");
			blockIds.put(149, "minecraft:comparator");
			blockIds.put(150, "minecraft:comparator");
			blockIds.put(151, "minecraft:daylight_detector");
			blockIds.put(152, "minecraft:redstone_block");
			blockIds.put(153, "minecraft:nether_quartz_ore");
			blockIds.put(154, "minecraft:hopper");
			blockIds.put(155, "minecraft:quartz_block");
			blockIds.put(156, "minecraft:quartz_stairs");
			blockIds.put(157, "minecraft:activator_rail");
			blockIds.put(158, "minecraft:dropper");
			blockIds.put(159, "minecraft:white_terracotta");
			blockIds.put(160, "minecraft:white_stained_glass_pane");
			blockIds.put(161, "minecraft:acacia_leaves");
			blockIds.put(162, "minecraft:acacia_log");
			blockIds.put(163, "minecraft:acacia_stairs");
			blockIds.put(164, "minecraft:dark_oak_stairs");
			blockIds.put(165, "minecraft:slime_block");
			blockIds.put(166, "minecraft:barrier");
			blockIds.put(167, "minecraft:iron_trapdoor");
			blockIds.put(168, "minecraft:prismarine");
			blockIds.put(169, "minecraft:sea_lantern");
			blockIds.put(170, "minecraft:hay_block");
			blockIds.put(171, "minecraft:white_carpet");
			blockIds.put(172, "minecraft:terracotta");
			blockIds.put(173, "minecraft:coal_block");
			blockIds.put(174, "minecraft:packed_ice");
			blockIds.put(175, "minecraft:sunflower");
			blockIds.put(176, "minecraft:white_banner");
			blockIds.put(177, "minecraft:white_wall_banner");
			// 178 reuses the name given to 151, unlike the adjacent pairs elsewhere in the table.
			blockIds.put(178, "minecraft:daylight_detector");
			blockIds.put(179, "minecraft:red_sandstone");
			blockIds.put(180, "minecraft:red_sandstone_stairs");
			blockIds.put(181, "minecraft:red_sandstone_slab");
			blockIds.put(182, "minecraft:red_sandstone_slab");
			blockIds.put(183, "minecraft:spruce_fence_gate");
			blockIds.put(184, "minecraft:birch_fence_gate");
			blockIds.put(185, "minecraft:jungle_fence_gate");
			blockIds.put(186, "minecraft:dark_oak_fence_gate");
			blockIds.put(187, "minecraft:acacia_fence_gate");
			blockIds.put(188, "minecraft:spruce_fence");
			blockIds.put(189, "minecraft:birch_fence");
			blockIds.put(190, "minecraft:jungle_fence");
			blockIds.put(191, "minecraft:dark_oak_fence");
			blockIds.put(192, "minecraft:acacia_fence");
			blockIds.put(193, "minecraft:spruce_door");
			blockIds.put(194, "minecraft:birch_door");
			blockIds.put(195, "minecraft:jungle_door");
			blockIds.put(196, "minecraft:acacia_door");
			blockIds.put(197, "minecraft:dark_oak_door");
			blockIds.put(198, "minecraft:end_rod");
			blockIds.put(199, "minecraft:chorus_plant");
			blockIds.put(200, "minecraft:chorus_flower");
			blockIds.put(201, "minecraft:purpur_block");
			blockIds.put(202, "minecraft:purpur_pillar");
			blockIds.put(203, "minecraft:purpur_stairs");
			blockIds.put(204, "minecraft:purpur_slab");
			blockIds.put(205, "minecraft:purpur_slab");
			blockIds.put(206, "minecraft:end_stone_bricks");
			blockIds.put(207, "minecraft:beetroots");
			blockIds.put(208, "minecraft:dirt_path");
			blockIds.put(209, "minecraft:end_gateway");
			blockIds.put(210, "minecraft:repeating_command_block");
			blockIds.put(211, "minecraft:chain_command_block");
			blockIds.put(212, "minecraft:frosted_ice");
			blockIds.put(213, "minecraft:magma_block");
			blockIds.put(214, "minecraft:nether_wart_block");
			blockIds.put(215, "minecraft:red_nether_bricks");
			blockIds.put(216, "minecraft:bone_block");
			blockIds.put(217, "minecraft:structure_void");
			blockIds.put(218, "minecraft:observer");
			blockIds.put(219, "minecraft:white_shulker_box");
			blockIds.put(220, "minecraft:orange_shulker_box");
			blockIds.put(221, "minecraft:magenta_shulker_box");
			blockIds.put(222, "minecraft:light_blue_shulker_box");
			blockIds.put(223, "minecraft:yellow_shulker_box");
			blockIds.put(224, "minecraft:lime_shulker_box");
			blockIds.put(225, "minecraft:pink_shulker_box");
			blockIds.put(226, "minecraft:gray_shulker_box");
			blockIds.put(227, "minecraft:light_gray_shulker_box");
			blockIds.put(228, "minecraft:cyan_shulker_box");
			blockIds.put(229, "minecraft:purple_shulker_box");
			blockIds.put(230, "minecraft:blue_shulker_box");
			blockIds.put(231, "minecraft:brown_shulker_box");
			blockIds.put(232, "minecraft:green_shulker_box");
			blockIds.put(233, "minecraft:red_shulker_box");
			blockIds.put(234, "minecraft:black_shulker_box");
			blockIds.put(235, "minecraft:white_glazed_terracotta");
			blockIds.put(236, "minecraft:orange_glazed_terracotta");
			blockIds.put(237, "minecraft:magenta_glazed_terracotta");
			blockIds.put(238, "minecraft:light_blue_glazed_terracotta");
			blockIds.put(239, "minecraft:yellow_glazed_terracotta");
			blockIds.put(240, "minecraft:lime_glazed_terracotta");
			blockIds.put(241, "minecraft:pink_glazed_terracotta");
			blockIds.put(242, "minecraft:gray_glazed_terracotta");
			blockIds.put(243, "minecraft:light_gray_glazed_terracotta");
			blockIds.put(244, "minecraft:cyan_glazed_terracotta");
			blockIds.put(245, "minecraft:purple_glazed_terracotta");
			blockIds.put(246, "minecraft:blue_glazed_terracotta");
			blockIds.put(247, "minecraft:brown_glazed_terracotta");
			blockIds.put(248, "minecraft:green_glazed_terracotta");
			blockIds.put(249, "minecraft:red_glazed_terracotta");
			blockIds.put(250, "minecraft:black_glazed_terracotta");
			blockIds.put(251, "minecraft:white_concrete");
			// 253 and 254 get no entry, so the first lookup of either takes getBlockName's miss
			// path: the caller's default is stored under that ID and the file is rewritten with
			// it.
			blockIds.put(252, "minecraft:white_concrete_powder");
			// 253, 254 not used
			blockIds.put(255, "minecraft:structure_block");
			
			// Writing the new table at once means the next start finds the file and takes the read
			// branch. save drops write errors, so if this write fails the next start builds the
			// table again.
			save();
		} else {
			// The TypeToken makes Gson parse the JSON object keys back into Integer. A non-numeric
			// key or malformed JSON makes fromJson throw a parse exception, caught with read errors.
			try (FileReader reader = new FileReader(CONFIG_FILE)) {
				Type type = new TypeToken<HashMap<Integer, String>>(){}.getType();
				// fromJson gives null for an empty file or one holding only JSON null; otherwise
				// the parsed map replaces the table outright.
				blockIds = GSON.fromJson(reader, type);
				// An empty map keeps lookups working, and readFailed stays false, so the next miss
				// writes the file with that entry alone: an empty file followed by getBlockName(5,
				// "minecraft:stone") leaves a file holding only 5 mapped to minecraft:stone.
				if (blockIds == null) {
					blockIds = new HashMap<>();
				}
			} catch (IOException | JsonParseException e) {
				// If the file cannot be read, the map is left empty rather than falling back to
				// defaults. Every ID then misses and gets its default name, and the file is kept.
				blockIds = new HashMap<>();
				// Stays set until the next loadOrCreate. In between, getBlockName still adds
				// entries to the in-memory map, but every save returns early, so those entries are
				// gone after a restart.
				readFailed = true;
			}
		}
	}
	
	/**
	 * Rewrites the whole file from the in-memory map, unless the file could not be read. Write
	 * errors are dropped, so the memory and disk copies can differ without any sign.
	 */
	public static void save() {
		if (readFailed) {
			return;
		}
		// FileWriter opens the file truncated, so each save writes the whole map in full; closing
		// it through try-with-resources flushes the buffered JSON.
		try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
			GSON.toJson(blockIds, writer);
		} catch (IOException ignored) {}
	}
	
	/**
	 * Linear scan comparing names exactly, namespace and case included, so "stone" does not match
	 * "minecraft:stone". It returns the first match in HashMap iteration order, which HashMap does
	 * not define, so for a name held by two IDs, such as minecraft:water at 8 and 9, either may
	 * come back. -1 means no entry holds the name; the method never adds entries or writes the
	 * file.
	 */
	public static int getIdByName(String blockName) {
		for (Map.Entry<Integer, String> entry : blockIds.entrySet()) {
			if (entry.getValue().equals(blockName)) {
				return entry.getKey();
			}
		}
		return -1;
	}
	
	/**
	 * Forward lookup that also learns: on a miss the caller's default is stored under the ID and
	 * the whole file rewritten, so the ID keeps that name on later calls and across restarts
	 * whatever default is passed next. With the built-in table, getBlockName(300,
	 * "minecraft:stone") stores and returns minecraft:stone, and a later getBlockName(300,
	 * "minecraft:dirt") still returns minecraft:stone. A hit reads the map without touching the
	 * file.
	 */
	public static String getBlockName(int id, String defaultName) {
		if (!blockIds.containsKey(id)) {
			blockIds.put(id, defaultName);
			save();
			return defaultName;
		}
		return blockIds.get(id);
	}
}
