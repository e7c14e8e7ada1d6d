// Stand-in for the game's PositionFlag.
package net.minecraft;

public enum class_2709 {
}
