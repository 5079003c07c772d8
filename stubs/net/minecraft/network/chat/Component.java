// Stand-in for Minecraft, written for this mod; not the game's code.
package net.minecraft.network.chat;

public interface Component {
    /** The text, translated from the loaded lang files. */
    String getString();

    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, null);
    }

    static MutableComponent m_237115_(String key) {
        return new MutableComponent(null, key);
    }

    static MutableComponent m_237110_(String key, Object... args) {
        return new MutableComponent(null, key, args);
    }
}
