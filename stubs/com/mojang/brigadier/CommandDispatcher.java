// Stand-in for Brigadier's CommandDispatcher: parses a command word by word down the merged tree.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    public final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    /**
     * Words are split on spaces only. Brigadier reads quoted and greedy arguments with a
     * StringReader, which this stub does not.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        ArgumentBuilder<S> node = root;
        Map<String, Object> arguments = new HashMap<>();
        for (String word : input.trim().split(" +")) {
            ArgumentBuilder<S> next = null;
            for (ArgumentBuilder<S> child : node.children.values()) {
                // An argument child matches any word, and the first passing child in insertion
                // order wins. Brigadier instead prefers a literal that matches the word over its
                // argument siblings.
                if (child.requirement.test(source) && (child.type != null || child.name.equals(word))) {
                    next = child;
                    break;
                }
            }
            // A child whose requirement fails counts as missing. Brigadier uses its own exception
            // types and messages for unknown or incomplete commands.
            if (next == null) throw new CommandSyntaxException("Unknown command: " + input);
            if (next.type != null) arguments.put(next.name, next.type.parse(word));
            node = next;
        }
        if (node.command == null) throw new CommandSyntaxException("Incomplete command: " + input);
        return node.command.run(new CommandContext<>(source, arguments));
    }
}
