// The example host, written for this mod: it does Forge's and the game's part (loads the mod,
// builds the server's commands, reads typed commands). Not part of the mod jar.
package example;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import dramevo.org.forge.lc.BlockTooltipHandler;
import dramevo.org.forge.lc.LegacyCommands;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Usage: {@code ExampleServer [game directory]} (default {@code run}), then type on standard
 * input: {@code /command} runs as the player, {@code hover <item id>} shows that item's tooltip,
 * {@code f3+h} toggles advanced tooltips.
 */
public class ExampleServer {
    public static void main(String[] args) throws IOException {
        MinecraftServer server = start(Path.of(args.length > 0 ? args[0] : "run"));
        ServerPlayer player = server.players.get(0);
        player.chat = message -> System.out.println(message.getString());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            System.out.println("> " + line);
            if (line.startsWith("/")) {
                server.m_129892_().performPrefixedCommand(player.commandSource(), line);
            } else if (line.startsWith("hover ")) {
                try {
                    tooltip(line.substring(6).trim()).forEach(text -> System.out.println(text.getString()));
                } catch (CommandSyntaxException e) {
                    System.out.println(e.getMessage());
                }
            } else if (line.equals("f3+h")) {
                Options options = Minecraft.m_91087_().f_91066_;
                options.f_92125_ = !options.f_92125_;
                System.out.println("Advanced tooltips: " + (options.f_92125_ ? "shown" : "hidden"));
            }
        }
    }

    /**
     * Loads the mod as Forge does, then starts a server: an overworld with a stone floor around
     * the spawn, a chest, a pig, a desert and a village meeting point, and one operator player.
     */
    public static MinecraftServer start(Path gameDir) throws IOException {
        FMLPaths.setGameDir(gameDir);
        new LegacyCommands();
        // A client-side @Mod.EventBusSubscriber: Forge registers it on the client.
        MinecraftForge.EVENT_BUS.register(BlockTooltipHandler.class);
        MutableComponent.loadLanguage(LegacyCommands.MODID);
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = server.m_129783_();
        for (int x = -8; x <= 8; x++) {
            for (int z = -8; z <= 8; z++) {
                level.setBlock(new BlockPos(x, 63, z), ForgeRegistries.BLOCKS.get(new ResourceLocation("stone")));
            }
        }
        level.setBlock(new BlockPos(2, 64, 0), ForgeRegistries.BLOCKS.get(new ResourceLocation("chest")));
        new Entity("Pig", level, 4.5, 64, 3.5);
        level.biomes.put(new BlockPos(320, 64, -180), new ResourceLocation("desert"));
        level.pointsOfInterest.put(new BlockPos(-250, 64, 410), new ResourceLocation("meeting"));
        new ServerPlayer(server, "Steve", 4);
        return server;
    }

    /** The tooltip lines of an item, built as the client does: its name, then ItemTooltipEvent. */
    public static List<Component> tooltip(String itemId) throws CommandSyntaxException {
        ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.read(new StringReader(itemId)), 1);
        List<Component> lines = new ArrayList<>(List.of(Component.m_237113_(itemId)));
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(stack, lines));
        return lines;
    }
}
