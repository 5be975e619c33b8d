// Stand-in for Brigadier com.mojang.brigadier.CommandDispatcher: registers command trees and parses/executes input against them.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;
import java.util.LinkedHashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    public static final char ARGUMENT_SEPARATOR_CHAR = ' ';
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> build = command.build();
        root.addChild(build);
        return build;
    }

    public RootCommandNode<S> getRoot() { return root; }

    /** Parses the input from the root (literals before arguments, first full match wins) and runs the last node's command. */
    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        Map<String, Object> arguments = new LinkedHashMap<>();
        CommandNode<S> node = parse(root, reader, source, arguments);
        if (node == null) throw error("Unknown or incomplete command: " + input);
        if (node.getCommand() == null) throw error("Unknown or incomplete command: " + input);
        return node.getCommand().run(new CommandContext<>(source, input, arguments));
    }

    private CommandNode<S> parse(CommandNode<S> node, StringReader reader, S source, Map<String, Object> arguments) {
        if (!reader.canRead()) return node == root ? null : node;
        if (node != root) {
            if (reader.peek() != ARGUMENT_SEPARATOR_CHAR) return null;
            reader.skip();
        }
        int start = reader.getCursor();
        // Children are tried in insertion order, and the first one that parses the rest of the
        // input to a node with no leftover text wins; Brigadier instead collects every possible
        // parse, ranks them, and gives a matching literal precedence over arguments.
        for (CommandNode<S> child : node.getChildren()) {
            if (!child.canUse(source)) continue;
            reader.setCursor(start);
            Map<String, Object> attempt = new LinkedHashMap<>(arguments);
            if (child instanceof LiteralCommandNode<S> literal) {
                String word = literal.getLiteral();
                if (!reader.getRemaining().startsWith(word)) continue;
                reader.setCursor(start + word.length());
            } else if (child instanceof ArgumentCommandNode<S, ?> argument) {
                try {
                    attempt.put(argument.getName(), argument.getType().parse(reader));
                } catch (CommandSyntaxException | RuntimeException e) {
                    continue;
                }
            }
            if (reader.canRead() && reader.peek() != ARGUMENT_SEPARATOR_CHAR) continue;
            CommandNode<S> end = parse(child, reader, source, attempt);
            if (end != null) {
                arguments.clear();
                arguments.putAll(attempt);
                return end;
            }
        }
        return null;
    }

    private static CommandSyntaxException error(String text) {
        return new SimpleCommandExceptionType(() -> text).create();
    }
}
