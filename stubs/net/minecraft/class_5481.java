// Stand-in for the game's OrderedText: one wrapped line.
package net.minecraft;

public record class_5481(String text) {
    @Override
    public String toString() { return text; }
}
