// Stand-in for the game's ServerWorld: only its key.
package net.minecraft;

public record class_3218(class_5321<class_3218> method_27983) {
}
