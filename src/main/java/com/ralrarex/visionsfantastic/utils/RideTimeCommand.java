/*
 * Registers a client-side /ridetime command that looks up a ride by name in RideTimesRemote and
 * reports its runtime in chat. The command is available only while ServerGate reports active, and
 * it suggests the loaded ride names. It answers in one of four ways: data not loaded, no match,
 * several matches, or a single ride, whose millisecond length duration turns into minutes and
 * seconds. Only the single-match case returns 1; the other three return 0.
 */
package com.ralrarex.visionsfantastic.utils;

import com.ralrarex.visionsfantastic.ride.RideTimesRemote;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.List;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.network.chat.Component;

/** {@code /ridetime <ride>} reports a ride's runtime from the loaded ride-times list, with
 *  tab-complete of the ride names. Client-side, so only whoever runs it needs the mod. */
public final class RideTimeCommand {
	private RideTimeCommand() {}

	public static void init() {
		ClientCommandRegistrationCallback.EVENT.register((CommandDispatcher<FabricClientCommandSource> dispatcher,
				CommandBuildContext registryAccess) -> {
			// greedyString takes the rest of the input, so multi-word ride names work without
			// quotes.
			dispatcher.register(ClientCommands.literal("ridetime")
					.requires(src -> ServerGate.isActive())
					.then(ClientCommands.argument("ride", StringArgumentType.greedyString())
							.suggests((ctx, builder) -> SharedSuggestionProvider.suggest(RideTimesRemote.names(), builder))
							.executes(ctx -> {
								// query can hold spaces; only the echo in the no-match message is
								// trimmed.
								String query = StringArgumentType.getString(ctx, "ride");
								// Checked before find so that an unloaded list gets a loading hint
								// instead of a misleading "no ride found".
								if (RideTimesRemote.isEmpty()) {
									ctx.getSource().sendFeedback(Component.literal(
											"§c[Visions] Ride times haven't loaded yet. Try /datacheck."));
									return 0;
								}
								List<RideTimesRemote.Ride> found = RideTimesRemote.find(query);
								if (found.isEmpty()) {
									ctx.getSource().sendFeedback(Component.literal(
											"§c[Visions] No ride found for \"" + query.trim() + "\"."));
									return 0;
								}
								// An ambiguous query lists at most five candidates, then " ..." if
								// more remain; seven matches show five names and the ellipsis.
								if (found.size() > 1) {
									StringBuilder names = new StringBuilder("§e[Visions] Which one? ");
									for (int i = 0; i < Math.min(5, found.size()); i++) {
										if (i > 0) names.append(", ");
										names.append(found.get(i).name());
									}
									if (found.size() > 5) names.append(" ...");
									ctx.getSource().sendFeedback(Component.literal(names.toString()));
									return 0;
								}
								RideTimesRemote.Ride ride = found.get(0);
								ctx.getSource().sendFeedback(Component.literal(
										"§6" + ride.name() + "§r has a runtime of §e" + duration(ride.ms())));
								return 1;
							})));
		});
	}

	/** Rounds to whole seconds ("42 seconds", "3 min", "3 min 12 seconds"). */
	private static String duration(long ms) {
		// Rounding happens before the split, so 59,600 ms becomes 60 s and prints "1 min" rather
		// than "59 seconds".
		long totalSeconds = Math.round(ms / 1000.0);
		long m = totalSeconds / 60;
		long s = totalSeconds % 60;
		// Singular only for exactly 1; a zero-second result under a minute prints "0 seconds".
		String secs = s + (s == 1 ? " second" : " seconds");
		if (m == 0) return secs;
		return s == 0 ? m + " min" : m + " min " + secs;
	}
}
