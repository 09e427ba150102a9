// Stand-in for Brigadier's dispatcher: walks the registered builders along the input.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
	private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");
	// Where the last walk stopped, and the input it left unread.
	private ArgumentBuilder<S, ?> reached;
	private String rest;

	public void register(LiteralArgumentBuilder<S> command) { root.then(command); }

	// Unknown, unavailable or unfinished input throws IllegalArgumentException.
	public int execute(String input, S source) {
		CommandContext<S> context = walk(input, source, false);
		// Brigadier throws its checked CommandSyntaxException here instead; only this stub uses
		// IllegalArgumentException.
		if (!rest.isEmpty() || reached.getCommand() == null) throw new IllegalArgumentException(input);
		return reached.getCommand().run(context);
	}

	@SuppressWarnings("unchecked")
	public CompletableFuture<Suggestions> getCompletionSuggestions(String input, S source) {
		CommandContext<S> context = walk(input, source, true);
		SuggestionsBuilder builder = new SuggestionsBuilder(rest);
		for (ArgumentBuilder<S, ?> child : reached.getArguments())
			if (child instanceof RequiredArgumentBuilder<?, ?> argument && argument.getSuggestionsProvider() != null)
				((RequiredArgumentBuilder<S, ?>) argument).getSuggestionsProvider().getSuggestions(context, builder);
		return builder.buildFuture();
	}

	// When suggesting, the unfinished last word stays unread.
	private CommandContext<S> walk(String input, S source, boolean suggesting) {
		CommandContext<S> context = new CommandContext<>(source);
		reached = root;
		rest = input;
		for (int i = 0; i < reached.getArguments().size() && !rest.isEmpty(); i++) {
			ArgumentBuilder<S, ?> child = reached.getArguments().get(i);
			if (!child.getRequirement().test(source)) continue;
			if (child instanceof LiteralArgumentBuilder<?> literal) {
				String word = literal.getLiteral();
				if (!rest.startsWith(word + " ") && (suggesting || !rest.equals(word))) continue;
				rest = rest.substring(Math.min(rest.length(), word.length() + 1));
			} else if (suggesting) {
				continue;
			} else {
				RequiredArgumentBuilder<?, ?> argument = (RequiredArgumentBuilder<?, ?>) child;
				context.putArgument(argument.getName(), argument.getType().parse(rest));
				rest = "";
			}
			// Go on among the child's own children.
			reached = child;
			i = -1;
		}
		return context;
	}
}
