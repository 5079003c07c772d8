// Stand-in for Mojang's Brigadier, written for this mod; not the real library.
package com.mojang.brigadier.context;

import java.util.Map;

public class CommandContext<S> {
    private final S source;
    private final String input;
    private final Map<String, Object> arguments;
    private final StringRange range;

    public CommandContext(S source, String input, Map<String, Object> arguments, StringRange range) {
        this.source = source;
        this.input = input;
        this.arguments = arguments;
        this.range = range;
    }

    public S getSource() {
        return source;
    }

    /** The whole typed line, as parsed. */
    public String getInput() {
        return input;
    }

    /** The part of the input this command was parsed from: after a redirect, what follows it. */
    public StringRange getRange() {
        return range;
    }

    public <V> V getArgument(String name, Class<V> type) {
        Object value = arguments.get(name);
        if (value == null) {
            throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
        }
        // A wrong type throws ClassCastException here; Brigadier throws IllegalArgumentException.
        return type.cast(value);
    }
}
