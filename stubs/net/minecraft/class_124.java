// Stand-in for the game's Formatting.
package net.minecraft;

public enum class_124 {
    field_1054("yellow"), field_1060("green"), field_1061("red"), field_1075("aqua"), field_1080("gray"), field_1067("bold");

    private final String name;

    class_124(String name) { this.name = name; }

    /**
     * Name here, code in Formatting.
     */
    @Override
    public String toString() { return name; }
}
