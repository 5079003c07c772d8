// Stand-in for Minecraft, written for this mod; not the game's code.
package net.minecraft.core;

@FunctionalInterface
public interface Holder<T> {
    T m_203334_();
}
