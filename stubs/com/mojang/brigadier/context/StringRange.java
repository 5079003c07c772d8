// Stand-in for Mojang's Brigadier, written for this mod; not the real library.
package com.mojang.brigadier.context;

/** A span of the input, from start up to end. */
public record StringRange(int start, int end) {
    public String get(String string) {
        return string.substring(start, end);
    }
}
