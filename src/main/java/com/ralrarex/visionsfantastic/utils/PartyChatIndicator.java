/*
 * Tracks whether party chat is on by watching incoming game messages, and draws a green label on
 * the HUD while it is. The message listener and the disconnect listener both write one static
 * flag. The HUD element reads that flag every frame, and isPartyChatEnabled exposes it to other
 * code. Nothing takes effect until init runs, and later calls return early, so the listeners and
 * the HUD element are registered only once.
 */
package com.ralrarex.visionsfantastic.utils;

import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.ChatFormatting;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

/**
 * Shows "Partychat enabled" near the bottom-left HUD while party chat is on. State comes from
 * server chat messages starting with "ᴘᴀʀᴛʏ:": "Enabled Party Chat toggle" turns it on,
 * "Removed Party Chat toggle" turns it off. Leaving a party or disbanding one also turns it off.
 */
public final class PartyChatIndicator {
	/** The echo prefix ("ᴘᴀʀᴛʏ:") — only messages from the party system start with it. */
	private static final String PARTY_PREFIX = "ᴘᴀʀᴛʏ:";
	private static final String TEXT = "Partychat enabled";
	/** Light green (55FF55). */
	private static final int COLOR = 0xFF55FF55;

	/**
	 * Starts false until an enable message arrives; written by the two callbacks and read by draw.
	 */
	private static boolean partyChat = false;
	private static boolean initialized = false;

	private PartyChatIndicator() {}

	public static void init() {
		// Without this guard, a repeated call would register both listeners and the HUD element a
		// second time.
		if (initialized) return;
		initialized = true;

		ClientReceiveMessageEvents.GAME.register((message, overlay) -> {
			// Formatting codes are stripped so the prefix check sees plain text. The enable phrase
			// is tested first, so a message containing both phrases counts as enabled.
			String msg = ChatFormatting.stripFormatting(message.getString());
			if (msg == null || !msg.startsWith(PARTY_PREFIX)) return;
			if (msg.contains("Enabled Party Chat toggle")) partyChat = true;
			else if (msg.contains("Removed Party Chat toggle")) partyChat = false;
			else if (msg.contains("left the party") || msg.contains("disbanded")) partyChat = false;
		});

		// Reset on disconnect so the indicator doesn't linger into the next session.
		ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> partyChat = false);

		// addLast places the indicator after the already registered HUD elements.
		HudElementRegistry.addLast(Identifier.fromNamespaceAndPath("visionsfantastic", "partychat_indicator"), new Indicator());
	}

	public static boolean isPartyChatEnabled() {
		return partyChat;
	}

	private static void draw(GuiGraphicsExtractor graphics) {
		if (!partyChat) return;
		Minecraft mc = Minecraft.getInstance();
		// Bottom-left, 26px above the bottom edge to clear the hotbar.
		int x = 4;
		// Measured from the bottom so the label keeps its offset at any GUI scale; a GUI 240 px
		// tall draws it at y = 214.
		int y = graphics.guiHeight() - 26;
		graphics.text(mc.font, TEXT, x, y, COLOR);
	}

	/** HUD element that draws the indicator from both render-state variants. */
	private static final class Indicator implements HudElement {
		public void extractRenderState(GuiGraphicsExtractor graphics) { draw(graphics); }

		@Override
		public void extractRenderState(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) { draw(graphics); }
	}
}
