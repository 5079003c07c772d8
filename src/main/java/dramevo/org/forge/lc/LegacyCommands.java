package dramevo.org.forge.lc;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;

@Mod("lc")
public class LegacyCommands {
    public static final String MODID = "lc";

    /**
     * Config is loaded before handlers are registered, so command code can read it.
     */
    public LegacyCommands() {
        
        // Load the block ID configuration
        BlockIdConfig.loadOrCreate();
        // Register events to the Forge Event Bus
        MinecraftForge.EVENT_BUS.register(CommandRegistry.class);
        // Registered as a class, so only static subscriber methods are picked up.
        MinecraftForge.EVENT_BUS.register(CommandInterceptor.class);
    }
}
