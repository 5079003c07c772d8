// Stand-in for Mojang's Brigadier, written for this mod; not the real library.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.IntPredicate;

/** A cursor over the typed text, with the reads the argument parsers need. */
public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) {
        this.string = string;
    }

    public String getString() {
        return string;
    }

    public int getCursor() {
        return cursor;
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    public boolean canRead() {
        return cursor < string.length();
    }

    public char peek() {
        return string.charAt(cursor);
    }

    public char read() {
        return string.charAt(cursor++);
    }

    public void skip() {
        cursor++;
    }

    public void expect(char c) throws CommandSyntaxException {
        if (!canRead() || peek() != c) {
            throw new CommandSyntaxException("Expected '" + c + "' at position " + cursor + ": " + string);
        }
        skip();
    }

    /** Reads while the characters are allowed; may return an empty string. */
    public String readWhile(IntPredicate allowed) {
        int start = cursor;
        while (canRead() && allowed.test(peek())) {
            skip();
        }
        return string.substring(start, cursor);
    }

    public String readUnquotedString() {
        // Character.isLetterOrDigit accepts non-ASCII letters, whereas Brigadier allows only ASCII
        // letters and digits here.
        return readWhile(c -> Character.isLetterOrDigit(c) || "_-.+".indexOf(c) >= 0);
    }

    /** A quoted string (with backslash escapes) or an unquoted one. */
    public String readString() throws CommandSyntaxException {
        if (!canRead() || peek() != '"' && peek() != '\'') {
            return readUnquotedString();
        }
        char quote = read();
        StringBuilder text = new StringBuilder();
        while (canRead()) {
            char c = read();
            if (c == quote) {
                return text.toString();
            }
            // Any character may follow a backslash in this stub; Brigadier throws unless it is the
            // quote or a backslash.
            text.append(c == '\\' && canRead() ? read() : c);
        }
        throw new CommandSyntaxException("Unclosed quoted string: " + string);
    }

    public int readInt() throws CommandSyntaxException {
        String number = readWhile(c -> c == '-' || Character.isDigit(c));
        try {
            // Unlike Brigadier, a failed parse leaves the cursor after the digits instead of
            // moving it back to where it started.
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            throw new CommandSyntaxException("Expected integer, found '" + number + "'");
        }
    }

    public double readDouble() throws CommandSyntaxException {
        String number = readWhile(c -> c == '-' || c == '.' || Character.isDigit(c));
        try {
            return Double.parseDouble(number);
        } catch (NumberFormatException e) {
            throw new CommandSyntaxException("Expected double, found '" + number + "'");
        }
    }
}
