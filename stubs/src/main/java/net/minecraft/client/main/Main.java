// Stand-in for the game, the host example: boots the mod, then plays the game's part for typed lines.
package net.minecraft.client.main;

import com.google.gson.*;
import com.mojang.brigadier.CommandDispatcher;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.locks.LockSupport;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.multiplayer.*;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public final class Main {
	private static final Minecraft MC = Minecraft.getInstance();
	private static final CommandDispatcher<FabricClientCommandSource> COMMANDS = new CommandDispatcher<>();
	private static final StringBuffer OUT = new StringBuffer();
	/**
	 * In the game, command feedback goes to the chat window; here it is buffered and returned by
	 * run.
	 */
	private static final FabricClientCommandSource SOURCE = message -> print(message.getString());
	private static boolean booted;

	public static void main(String[] args) throws IOException {
		boot();
		PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null; ) out.print(run(line));
	}

	/**
	 * Fabric Loader runs the client entrypoints in the game, and Fabric fires command registration
	 * on joining a server; here boot does both, once.
	 */
	public static synchronized void boot() throws IOException {
		if (booted) return;
		booted = true;
		try (Reader r = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
			JsonObject mod = JsonParser.parseReader(r).getAsJsonObject();
			for (JsonElement entry : mod.getAsJsonObject("entrypoints").getAsJsonArray("client"))
				((ClientModInitializer) Class.forName(entry.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
		} catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
		ClientCommandRegistrationCallback.EVENT.invoker().register(COMMANDS, new CommandBuildContext() {});
	}

	public static String run(String line) {
		String[] words = line.split(" ", 2);
		String arg = words.length > 1 ? words[1] : "";
		switch (words[0]) {
			case "connect" -> MC.setCurrentServer(new ServerData(arg));
			case "disconnect" -> {
				ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(new ClientPacketListener(), MC);
				MC.setCurrentServer(null);
			}
			case "chat" -> print(receive(Component.literal(arg)).getString());
			case "tab" -> COMMANDS.getCompletionSuggestions(arg.replaceFirst("^/", ""), SOURCE).join().list().forEach(Main::print);
			case "mount" -> {
				Entity ride = new Entity();
				if (!arg.isEmpty()) ride.setCustomName(Component.literal(arg));
				MC.player.startRiding(ride);
			}
			case "dismount" -> MC.player.stopRiding();
			case "frame" -> {
				GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
				HudElementRegistry.render(graphics, new DeltaTracker() {});
				graphics.calls.forEach(Main::print);
			}
			default -> {
				try {
					if (!line.startsWith("/")) throw new IllegalArgumentException();
					COMMANDS.execute(line.substring(1), SOURCE);
					// /datacheck answers from another thread: wait for it, 5 s at most.
					for (long end = System.nanoTime() + 5_000_000_000L; OUT.length() == 0 && System.nanoTime() < end; )
						LockSupport.parkNanos(1_000_000);
				} catch (IllegalArgumentException e) { print("Unknown command: " + line); }
			}
		}
		// The game ends a tick twenty times a second; here each run call ends exactly one, after
		// its action.
		ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(MC);
		String printed = OUT.toString();
		OUT.setLength(0);
		return printed;
	}

	private static void print(String text) { OUT.append(text).append('\n'); }

	public static Component receive(Component message) {
		Component shown = ClientReceiveMessageEvents.MODIFY_GAME.invoker().modifyReceivedGameMessage(message, false);
		ClientReceiveMessageEvents.GAME.invoker().onReceiveGameMessage(shown, false);
		return shown;
	}
}
