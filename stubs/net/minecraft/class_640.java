// Stand-in for the game's PlayerListEntry.
package net.minecraft;

public record class_640(class_8685 method_52810) {
}
