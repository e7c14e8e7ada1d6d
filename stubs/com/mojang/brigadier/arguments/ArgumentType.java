// Stand-in for the command library's ArgumentType.
package com.mojang.brigadier.arguments;

public interface ArgumentType<T> {
}
