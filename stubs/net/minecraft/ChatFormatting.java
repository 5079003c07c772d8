// Stand-in for Minecraft, written for this mod; not the game's code.
package net.minecraft;

public enum ChatFormatting {
    DARK_GRAY, GRAY, GOLD, GREEN, RED, WHITE, YELLOW, BOLD
}
