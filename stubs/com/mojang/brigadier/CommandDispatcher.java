// Stand-in for the command library's CommandDispatcher: a literal, then at most one greedy argument.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final Map<String, ArgumentBuilder<S>> literals = new HashMap<>();

    public void register(ArgumentBuilder<S> literal) { literals.put(literal.name, literal); }

    /** The literal named by the first word (case-sensitive) runs; its argument takes the rest. */
    public int execute(String input, S source) throws CommandSyntaxException {
        String[] words = input.split(" ", 2);
        ArgumentBuilder<S> node = literals.get(words[0]);
        // Follows one argument only; Brigadier walks children to any depth.
        if (node != null && words.length > 1) node = node.argument;
        if (node == null || node.command == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return node.command.run(new CommandContext<>(source, words.length > 1 ? Map.of(node.name, words[1]) : Map.of()));
    }
}
