// Stand-in for Forge, written for this mod; not the real loader.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    private static Path gameDir = Path.of(".");

    /** Set by the launcher before the mod loads. */
    public static void setGameDir(Path dir) {
        gameDir = dir;
    }

    /** The config folder of the game directory, created when missing. */
    public Path get() {
        try {
            return Files.createDirectories(gameDir.resolve("config"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
