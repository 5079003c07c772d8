// Stand-in for Minecraft, written for this mod; not the game's code.
package net.minecraft.client;

public class Options {
    /** Advanced tooltips, toggled with F3+H. */
    public boolean f_92125_;
}
