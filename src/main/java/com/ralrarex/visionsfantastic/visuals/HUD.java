/*
 * Wraps several vanilla HUD elements so they can be suppressed while ServerGate is active, leaving
 * them unchanged elsewhere. Each replacement gets the original element and either returns early or
 * delegates to it with the same graphics and tick counter. Health, experience and chat follow
 * ParkConfig toggles read on every frame, so a config change applies without registering again.
 * Mount health, armour and air are hidden whenever the gate is active.
 */
package com.ralrarex.visionsfantastic.visuals;

import com.ralrarex.visionsfantastic.config.ParkConfig;
import com.ralrarex.visionsfantastic.utils.ServerGate;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;

public final class HUD {
	private HUD() {}

	public static void init() {
		// Health bar (hearts).
		HudElementRegistry.replaceElement(VanillaHudElements.HEALTH_BAR,
			original -> (graphics, tickCounter) -> {
				// The gate is checked per frame, so off the gated server the hearts draw whatever
				// the config says.
				if (ServerGate.isActive() && !ParkConfig.showHealthBar) return;
				original.extractRenderState(graphics, tickCounter);
			});

		// Experience bar and the level number above it, both on the same toggle.
		HudElementRegistry.replaceElement(VanillaHudElements.INFO_BAR,
			original -> (graphics, tickCounter) -> {
				if (ServerGate.isActive() && !ParkConfig.showExpBar) return;
				original.extractRenderState(graphics, tickCounter);
			});
		// The level number is a separate vanilla element, so it needs its own wrapper to follow
		// showExpBar together with the bar.
		HudElementRegistry.replaceElement(VanillaHudElements.EXPERIENCE_LEVEL,
			original -> (graphics, tickCounter) -> {
				if (ServerGate.isActive() && !ParkConfig.showExpBar) return;
				original.extractRenderState(graphics, tickCounter);
			});

		// Mount-health (extra hearts) bar, always hidden on the server.
		HudElementRegistry.replaceElement(VanillaHudElements.MOUNT_HEALTH,
			original -> (graphics, tickCounter) -> {
				if (ServerGate.isActive()) return;
				original.extractRenderState(graphics, tickCounter);
			});

		// Armour bar.
		HudElementRegistry.replaceElement(VanillaHudElements.ARMOR_BAR,
			original -> (graphics, tickCounter) -> {
				if (ServerGate.isActive()) return;
				original.extractRenderState(graphics, tickCounter);
			});

		// Air bar.
		HudElementRegistry.replaceElement(VanillaHudElements.AIR_BAR,
			original -> (graphics, tickCounter) -> {
				if (ServerGate.isActive()) return;
				original.extractRenderState(graphics, tickCounter);
			});

		// Chat HUD (not the chat screen).
		HudElementRegistry.replaceElement(VanillaHudElements.CHAT,
			original -> (graphics, tickCounter) -> {
				if (ServerGate.isActive() && !ParkConfig.showChat) return;
				original.extractRenderState(graphics, tickCounter);
			});
	}
}
