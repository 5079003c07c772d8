// Stand-in for Mojang's Brigadier, written for this mod; not the real library.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContextBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class ParseResults<S> {
    private final StringReader reader;
    private final CommandContextBuilder<S> context;
    /** Why the input does not parse, thrown when it is executed; null when it parses. */
    public final CommandSyntaxException error;

    public ParseResults(StringReader reader, CommandContextBuilder<S> context, CommandSyntaxException error) {
        this.reader = reader;
        this.context = context;
        this.error = error;
    }

    public StringReader getReader() {
        return reader;
    }

    public CommandContextBuilder<S> getContext() {
        return context;
    }
}
