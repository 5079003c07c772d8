// Stand-in for Minecraft, written for this mod; not the game's code.
package net.minecraft.world.level;

public enum GameType {
    SURVIVAL("Survival Mode"), CREATIVE("Creative Mode"), ADVENTURE("Adventure Mode"), SPECTATOR("Spectator Mode");

    private final String longName;

    GameType(String longName) {
        this.longName = longName;
    }

    public String m_46405_() {
        return longName;
    }
}
