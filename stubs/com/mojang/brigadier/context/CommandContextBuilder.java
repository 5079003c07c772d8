// Stand-in for Mojang's Brigadier, written for this mod; not the real library.
package com.mojang.brigadier.context;

import com.mojang.brigadier.Command;

import java.util.HashMap;
import java.util.Map;

/** What parsing found: the source, the argument values and the command to run. */
public class CommandContextBuilder<S> {
    private final S source;
    public final Map<String, Object> arguments = new HashMap<>();
    public Command<S> command;
    /** Where the command's own input starts: 0, or just after the last redirect. */
    public int start;

    public CommandContextBuilder(S source) {
        this.source = source;
    }

    public S getSource() {
        return source;
    }
}
