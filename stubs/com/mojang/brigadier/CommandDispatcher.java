// Stand-in for Mojang's Brigadier, written for this mod; not the real library.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.context.CommandContextBuilder;
import com.mojang.brigadier.context.StringRange;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

import java.util.Comparator;
import java.util.List;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, null, source -> true, null);

    public CommandNode<S> getRoot() {
        return root;
    }

    /**
     * This stub's register returns nothing, whereas Brigadier's returns the built literal node.
     */
    public void register(LiteralArgumentBuilder<S> command) {
        root.addChild(command.build());
    }

    public ParseResults<S> parse(String command, S source) {
        CommandContextBuilder<S> context = new CommandContextBuilder<>(source);
        CommandSyntaxException error = null;
        try {
            parseNodes(root, new StringReader(command), context);
        } catch (CommandSyntaxException e) {
            error = e;
        }
        return new ParseResults<>(new StringReader(command), context, error);
    }

    /**
     * Words are split by one space. A literal child equal to the next word wins, else the argument
     * children are tried in order; a child whose requirement refuses the source is not there.
     */
    private void parseNodes(CommandNode<S> node, StringReader reader, CommandContextBuilder<S> context) throws CommandSyntaxException {
        if (!reader.canRead()) {
            if (node.command == null) {
                throw new CommandSyntaxException("Unknown or incomplete command: " + reader.getString());
            }
            context.command = node.command;
            return;
        }
        if (node != root) {
            reader.skip();
        }
        int start = reader.getCursor();
        String word = reader.readWhile(c -> c != ' ');
        CommandSyntaxException error = new CommandSyntaxException((node == root ? "Unknown command: " : "Incorrect argument for command: ") + word);
        CommandNode<S> from = node;
        if (node.redirect != null) {
            from = node.redirect;
            context.start = start;
        }
        // Here the first child that parses is followed, and a failure further down is not retried
        // with later children; Brigadier parses each candidate child and keeps the best result.
        List<CommandNode<S>> children = from.children.values().stream().sorted(Comparator.comparing(child -> child.type != null)).toList();
        for (CommandNode<S> child : children) {
            if (!child.requirement.test(context.getSource())) {
                continue;
            }
            reader.setCursor(start);
            if (child.type == null) {
                if (!word.equals(child.name)) {
                    continue;
                }
                reader.setCursor(start + word.length());
            } else {
                try {
                    context.arguments.put(child.name, child.type.parse(reader));
                } catch (CommandSyntaxException e) {
                    error = e;
                    continue;
                }
                if (reader.canRead() && reader.peek() != ' ') {
                    error = new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data: " + reader.getString().substring(start));
                    continue;
                }
            }
            parseNodes(child, reader, context);
            return;
        }
        throw error;
    }

    public int execute(ParseResults<S> parse) throws CommandSyntaxException {
        if (parse.error != null) {
            throw parse.error;
        }
        CommandContextBuilder<S> context = parse.getContext();
        String input = parse.getReader().getString();
        // Only the found command runs, once; this stub has nothing like Brigadier's result
        // consumers, forks or redirect modifiers.
        return context.command.run(new CommandContext<>(context.getSource(), input, context.arguments, new StringRange(context.start, input.length())));
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        return execute(parse(input, source));
    }
}
