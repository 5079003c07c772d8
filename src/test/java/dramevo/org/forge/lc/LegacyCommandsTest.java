/*
 * Runs each command of the mod as a player would: before every test the block-id config file is
 * deleted, ExampleServer.start builds a fresh server in target/game, and the first player's chat
 * is collected into messages. Every command goes through run, which clears messages and then
 * passes the line to performPrefixedCommand with the given player's source, so said and fails see
 * only what that one line produced. Tests then check the world, the player, the chat or the config
 * file. The tooltip test calls ExampleServer.tooltip directly instead.
 */
package dramevo.org.forge.lc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.ExampleServer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Each job of the mod as a player runs it: the mod loaded and the server started by the example
 * host, commands typed through the server's own entry point.
 */
class LegacyCommandsTest {
    /**
     * A relative path, so it resolves against the working directory the tests run in.
     */
    private static final Path GAME_DIR = Path.of("target/game");
    /**
     * The first test expects this file to exist right after start with an entry for id 1, so start
     * must write it when it is absent.
     */
    private static final Path CONFIG = GAME_DIR.resolve("config/legacy_block_ids.json");
    /**
     * The whole chat text testfor gives when nothing matches; tests compare the full output of
     * said to it.
     */
    private static final String NO_MATCH = "No entity matched the selector";
    /**
     * Every chat component sent since the last run; guests share it by pointing their chat hook
     * here too.
     */
    private final List<Component> messages = new ArrayList<>();
    private MinecraftServer server;
    private ServerLevel level;
    private ServerPlayer player;

    @BeforeEach
    void start() throws IOException {
        // Removing the file first means no test sees a table edited by an earlier test, and each
        // test starts from the table start writes.
        Files.deleteIfExists(CONFIG);
        server = ExampleServer.start(GAME_DIR);
        level = server.m_129783_();
        // The single player start creates, an operator, which the tests use by default.
        player = server.players.get(0);
        player.chat = messages::add;
    }

    /**
     * Clearing first is what lets said and fails read only this line's output; the return value is
     * the command's result, for example the match count from testfor.
     */
    private int run(ServerPlayer who, String line) {
        messages.clear();
        return server.m_129892_().performPrefixedCommand(who.commandSource(), line);
    }

    /**
     * Joins all messages with newlines, giving an empty string if the line said nothing.
     */
    private String said(String line) {
        run(player, line);
        return messages.stream().map(Component::getString).collect(Collectors.joining("\n"));
    }

    /** Runs a line that must fail: result 0 and a red message, whose text is returned. */
    private String fails(String line) {
        assertEquals(0, run(player, line), line);
        // Only the last message is checked; if none was sent this throws
        // IndexOutOfBoundsException, and a non-mutable component throws ClassCastException.
        MutableComponent message = (MutableComponent) messages.get(messages.size() - 1);
        assertTrue(message.styles.contains(ChatFormatting.RED), line);
        return message.getString();
    }

    /**
     * Sums counts over every stack of the item, so two stacks of 1 give 2; this is how the first
     * test sees a second stone arrive.
     */
    private int held(String item) {
        return player.items.values().stream().filter(stack -> new ResourceLocation(item).equals(ForgeRegistries.ITEMS.getKey(stack.m_41720_())))
                .mapToInt(stack -> stack.count).sum();
    }

    private String blockAt(int x, int y, int z) {
        return ForgeRegistries.BLOCKS.getKey(level.getBlock(new BlockPos(x, y, z))).toString();
    }

    /**
     * The first entity named Pig, the one start spawns at 4.5 64 3.5; throws
     * NoSuchElementException if there is none.
     */
    private Entity pig() {
        return level.entities.stream().filter(e -> e.name.equals("Pig")).findFirst().orElseThrow();
    }

    @Test
    void blockIdTableIsWrittenReadBackAsEditedExtendedAndKeptWhenUnreadable() throws IOException {
        assertTrue(Files.readString(CONFIG).contains("\"1\": \"minecraft:stone\""));
        // After the edit, id 1 must give dirt while id 7, not in the file, still gives stone, and
        // the saved file must hold both the edit and 7.
        Files.writeString(CONFIG, "{\"1\": \"minecraft:dirt\"}");
        new LegacyCommands();
        run(player, "/give @p 1 1");
        run(player, "/give @p 7 1");
        assertEquals(1, held("minecraft:dirt"));
        assertEquals(1, held("minecraft:stone"));
        String saved = Files.readString(CONFIG);
        assertTrue(saved.contains("\"1\": \"minecraft:dirt\"") && saved.contains("\"7\": \"minecraft:stone\""), saved);
        // The key "one" is not a number; after this file is read, id 7 still gives stone (the
        // second one, so 2 held) and the file is left exactly as written.
        String broken = "{\"1\": \"minecraft:dirt\", \"one\": \"minecraft:stone\"}";
        Files.writeString(CONFIG, broken);
        new LegacyCommands();
        run(player, "/give @p 7 1");
        assertEquals(2, held("minecraft:stone"));
        assertEquals(broken, Files.readString(CONFIG));
    }

    @Test
    void numericIdsInGiveSetblockAndFillAreRewrittenAndRun() {
        run(player, "/give @p 1 5");
        assertEquals(5, held("minecraft:stone"));
        // The player stands at 0 64 0, so ~ ~ ~ places the block there.
        run(player, "/setblock ~ ~ ~ 54");
        assertEquals("minecraft:chest", blockAt(0, 64, 0));
        run(player, "/setblock 0 64 1 141");
        assertEquals("minecraft:carrots", blockAt(0, 64, 1));
        run(player, "/fill 0 60 0 2 60 2 3");
        assertEquals("minecraft:dirt", blockAt(2, 60, 2));
        // Puts one non-dirt block into the dirt layer, so the replace filter below must leave 0 60
        // 0 alone while 2 60 2 changes.
        run(player, "/setblock 0 60 0 1");
        run(player, "/fill 0 60 0 2 60 2 4 replace 3");
        assertEquals("minecraft:cobblestone", blockAt(2, 60, 2));
        assertEquals("minecraft:stone", blockAt(0, 60, 0));
    }

    @Test
    void legacySelectorOptionsAreRewrittenAndPlainCommandsRunOnce() {
        run(player, "/gamemode 1 @a[m=0,c=1]");
        assertEquals(GameType.CREATIVE, player.gameType);
        // With level 5, l=4 (at most 4) and lm=6 (at least 6) both exclude the player.
        player.experienceLevel = 5;
        // Two entities: the player at 0 64 0 and the pig about 5.7 blocks away (square root of
        // 4.5² + 3.5² = 32.5), so rm=6 matches neither.
        assertEquals("Found 2 matching entities", said("/testfor @e[r=10]"));
        assertEquals("Found 1 matching entities", said("/testfor @e[r=10,c=1]"));
        assertEquals(NO_MATCH, said("/testfor @e[rm=6]"));
        assertEquals(NO_MATCH, said("/testfor @a[l=4]"));
        assertEquals(NO_MATCH, said("/testfor @a[lm=6]"));
        // Checks a command without legacy parts runs only once: giving 2 must leave 2, not 4.
        run(player, "/give @p minecraft:stone 2");
        assertEquals(2, held("minecraft:stone"));
    }

    @Test
    void toggledownfallStartsThenStopsRain() {
        run(player, "/toggledownfall");
        assertTrue(level.m_46471_());
        run(player, "/toggledownfall");
        assertFalse(level.m_46471_());
    }

    @Test
    void testforCountsMatchesAndFailsOnNone() {
        assertEquals(2, run(player, "/testfor @e[distance=..10]"));
        assertEquals(NO_MATCH, fails("/testfor @e[distance=100..]"));
    }

    @Test
    void gamemodeSetsModesByNumberThroughItsAlias() {
        run(player, "/gamemode 1");
        assertEquals(GameType.CREATIVE, player.gameType);
        assertEquals("Set game mode to Spectator Mode for 1 player(s)", said("/gm 3 @a"));
        assertEquals(GameType.SPECTATOR, player.gameType);
        // Out of range, so the command fails and the earlier mode stays.
        fails("/gamemode 4");
        assertEquals(GameType.SPECTATOR, player.gameType);
    }

    @Test
    void enchantNeedsAnItemInTheMainHand() {
        assertEquals("The target doesn't hold an item in its main hand", fails("/enchant @p minecraft:sharpness 3"));
        ItemStack sword = new ItemStack(ForgeRegistries.ITEMS.get(new ResourceLocation("diamond_sword")), 1);
        player.items.put(0, sword);
        run(player, "/enchant @p minecraft:sharpness 3");
        assertEquals(List.of(Map.entry(ForgeRegistries.ENCHANTMENTS.get(new ResourceLocation("sharpness")), 3)), sword.enchantments);
    }

    @Test
    void testforblockMatchesTheBlockAtThePosition() {
        // One below the player is y 63, the stone floor start lays from -8 to 8.
        assertEquals(1, run(player, "/testforblock ~ ~-1 ~ minecraft:stone"));
        fails("/testforblock ~ ~-1 ~ minecraft:dirt");
    }

    @Test
    void blockdataMergesIntoBlockEntitiesOnly() {
        // The chest start places at 2 64 0 takes the merge; repeating the same tag changes nothing
        // and fails, and the stone at 0 63 0 has no data.
        assertEquals(1, run(player, "/blockdata 2 64 0 {CustomName:\"Loot\"}"));
        assertEquals("Loot", level.m_7702_(new BlockPos(2, 64, 0)).m_187482_().get("CustomName"));
        assertEquals("Nothing changed. The data tag already has these values", fails("/blockdata 2 64 0 {CustomName:\"Loot\"}"));
        assertEquals("The target block is not a data holder block", fails("/blockdata 0 63 0 {CustomName:\"Loot\"}"));
    }

    @Test
    void entitydataRenamesTheEntityOnceAndKeepsItsUuid() {
        // distance=1.. leaves out the player at distance 0, so only the pig matches.
        assertEquals("Modified entity data of Bob", said("/entitydata @e[distance=1..] {CustomName:\"Bob\"}"));
        assertEquals("Bob", pig().m_5446_().getString());
        fails("/entitydata @e[distance=1..] {CustomName:\"Bob\"}");
        UUID uuid = pig().m_20148_();
        // The UUID tag must be ignored: the pig's id is unchanged afterwards.
        run(player, "/entitydata @e[distance=1..] {UUID:\"00000000-0000-0000-0000-000000000001\"}");
        assertEquals(uuid, pig().m_20148_());
    }

    @Test
    void replaceitemFillsSlotsTheEntityHas() {
        run(player, "/replaceitem entity @p weapon.mainhand minecraft:diamond_sword");
        assertEquals(ForgeRegistries.ITEMS.get(new ResourceLocation("diamond_sword")), player.m_21205_().m_41720_());
        // The only target here is the pig, which must not take an item in this slot.
        fails("/replaceitem entity @e[distance=1..] weapon.mainhand minecraft:diamond_sword");
    }

    @Test
    void locatebiomeAndLocatepoiRunAsLocateAlsoAfterExecute() {
        // 367 is the distance in x and z from the player: the square root of 320² + 180² = 134800
        // is about 367.15.
        assertEquals("The nearest minecraft:desert is at [320, ~, -180] (367 blocks away)", said("/locatebiome minecraft:desert"));
        assertEquals(said("/locatebiome minecraft:desert"), said("/execute run locatebiome minecraft:desert"));
        // Only the start is compared, so the distance text is left unchecked.
        assertTrue(said("/execute run locatepoi minecraft:meeting").startsWith("The nearest minecraft:meeting is at [-250, ~, 410]"));
        // Start registers no forest, so nothing is found.
        fails("/locatebiome minecraft:forest");
    }

    @Test
    void xpAddsLevelsOrPoints() {
        assertEquals("Gave 5 experience levels to 1 player(s)", said("/xp 5L"));
        // From level 5, these 30 points must give level 6 and no more.
        run(player, "/xp 30 @a");
        assertEquals(6, player.experienceLevel);
        assertEquals("Invalid experience amount", fails("/xp abc"));
    }

    @Test
    void achievementGrantsTheAdvancement() {
        run(player, "/achievement give minecraft:story/mine_stone");
        assertTrue(player.advancements.contains(new ResourceLocation("story/mine_stone")));
    }

    @Test
    void helpLcListsEveryCommandForAnyPlayer() {
        // Permission level 0, against 4 for the player start creates, so this guest is not an
        // operator.
        ServerPlayer guest = new ServerPlayer(server, "Alex", 0);
        guest.chat = messages::add;
        run(guest, "/help lc");
        // A header and 15 more lines; a text still holding "commands." would mean a translation
        // key was shown untranslated.
        assertEquals(16, messages.size());
        assertEquals("--- Legacy Commands ---", messages.get(0).getString());
        assertTrue(messages.stream().noneMatch(line -> line.getString().contains("commands.")));
    }

    @Test
    void chunkinfoReportsTheChunkOfAPosition() {
        // Two entities in chunk 0, 0: the player and the pig.
        assertEquals("Chunk 0, 0: status FULL, 2 entities, inhabited for 0 ticks", said("/chunkinfo"));
        // Chunk coordinates are block coordinates divided by 16 rounding down: 35 gives 2 and -1
        // gives -1.
        assertTrue(said("/chunkinfo 35 64 -1").startsWith("Chunk 2, -1:"));
    }

    @Test
    void homeTakesAnyPlayerToSpawnButOtherCommandsNeedOperators() {
        ServerPlayer guest = new ServerPlayer(server, "Alex", 0);
        guest.chat = messages::add;
        guest.x = 100;
        guest.z = -40;
        run(guest, "/home");
        // The spawn block's centre: x and z at 0.5.
        assertEquals(List.of(0.5, 64.0, 0.5), List.of(guest.x, guest.y, guest.z));
        assertEquals(0, run(guest, "/toggledownfall"));
        // For a non-operator the command is hidden, so it reads as unknown rather than refused,
        // and the rain stays off.
        assertEquals("Unknown command: toggledownfall", messages.get(0).getString());
        assertFalse(level.m_46471_());
    }

    @Test
    void tooltipShowsLegacyIdOfBlocksWithAdvancedTooltips() throws Exception {
        // The flag ExampleServer toggles for f3+h; with it off, only the name line is expected.
        Minecraft.m_91087_().f_91066_.f_92125_ = false;
        assertEquals(1, ExampleServer.tooltip("minecraft:stone").size());
        Minecraft.m_91087_().f_91066_.f_92125_ = true;
        MutableComponent line = (MutableComponent) ExampleServer.tooltip("minecraft:stone").get(1);
        assertEquals("Legacy ID: 1", line.getString());
        assertEquals(List.of(ChatFormatting.DARK_GRAY), line.styles);
        // Not a block, so even with the flag on no legacy line is added.
        assertEquals(1, ExampleServer.tooltip("minecraft:diamond_sword").size());
    }
}
