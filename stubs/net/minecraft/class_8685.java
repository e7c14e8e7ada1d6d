// Stand-in for the game's SkinTextures: a name, no image.
package net.minecraft;

public record class_8685(String name) {
    @Override
    public String toString() { return name; }
}
