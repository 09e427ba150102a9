// Stand-in for the Minecraft client: one instance with its font, window, player and server.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.world.entity.Entity;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public final Font font = new Font();
	/**
	 * The game leaves player null outside a world; this stub always has one.
	 */
	public Entity player = new Entity();
	private final Window window = new Window();
	private ServerData currentServer;
	public static Minecraft getInstance() { return INSTANCE; }
	public Window getWindow() { return window; }
	public ServerData getCurrentServer() { return currentServer; }
	public void setCurrentServer(ServerData server) { currentServer = server; }
}
