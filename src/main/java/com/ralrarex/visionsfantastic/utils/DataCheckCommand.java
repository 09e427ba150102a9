// /datacheck, while ServerGate is active: loads the ride times again and says how many, or why not.
package com.ralrarex.visionsfantastic.utils;

import com.ralrarex.visionsfantastic.ride.RideTimesRemote;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.minecraft.network.chat.Component;

public final class DataCheckCommand {
	private DataCheckCommand() {}

	public static void init() {
		ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) ->
				dispatcher.register(ClientCommands.literal("datacheck")
						.requires(src -> ServerGate.isActive())
						.executes(ctx -> {
							// The answer is sent when the load completes, usually after execute
							// has already returned 1, so it need not be there at once.
							RideTimesRemote.load().whenComplete((count, error) -> ctx.getSource().sendFeedback(Component.literal(
									error == null ? "§a[Visions] Loaded " + count + " ride times."
											: "§c[Visions] Could not load ride times: " + reason(error))));
							return 1;
						})));
	}

	private static String reason(Throwable error) {
		while (error.getCause() != null) error = error.getCause();
		return error.toString();
	}
}
