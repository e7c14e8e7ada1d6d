// Stand-in for the command library's literal and required argument builders, in one.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;

public class ArgumentBuilder<S> {
    public final String name;
    public Command<S> command;
    public ArgumentBuilder<S> argument;

    public ArgumentBuilder(String name) { this.name = name; }

    public ArgumentBuilder<S> executes(Command<S> command) {
        this.command = command;
        return this;
    }

    public ArgumentBuilder<S> then(ArgumentBuilder<S> argument) {
        // Replaces; Brigadier adds each child.
        this.argument = argument;
        return this;
    }
}
