// Stand-in for Forge, written for this mod; not the real loader.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
