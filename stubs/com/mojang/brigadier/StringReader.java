// Stand-in for brigadier, the game's command parser: the text that a parser reads.
package com.mojang.brigadier;

public class StringReader {
    private final String string;

    public StringReader(String string) {
        this.string = string;
    }

    public String getRemaining() {
        return string;
    }
}
