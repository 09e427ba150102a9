// Stand-in for Fabric's incoming chat events: MODIFY_GAME rewrites a game message, GAME sees it.
package net.fabricmc.fabric.api.client.message.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.network.chat.Component;

public final class ClientReceiveMessageEvents {
	public static final Event<Game> GAME = new Event<>(all -> (message, overlay) ->
			all.forEach(l -> l.onReceiveGameMessage(message, overlay)));
	public static final Event<ModifyGame> MODIFY_GAME = new Event<>(all -> (message, overlay) -> {
		for (ModifyGame l : all) message = l.modifyReceivedGameMessage(message, overlay);
		return message;
	});

	public interface Game {
		void onReceiveGameMessage(Component message, boolean overlay);
	}

	public interface ModifyGame {
		Component modifyReceivedGameMessage(Component message, boolean overlay);
	}
}
