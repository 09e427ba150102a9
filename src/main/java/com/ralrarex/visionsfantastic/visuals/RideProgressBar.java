/*
 * Draws a ride-progress overlay near the top of the screen while the player is on a ride and the
 * bar is enabled in ParkConfig. Each frame, the HUD callback reads total and elapsed milliseconds
 * from RideTracker and turns them into a 0–1 fraction. It builds a centred label from the same
 * numbers and paints a framed bar whose filled part cycles through hues over time. When the
 * expected length is unknown, the fraction is 0, so only the empty bar and an elapsed-time label
 * show.
 */
package com.ralrarex.visionsfantastic.visuals;

import com.ralrarex.visionsfantastic.config.ParkConfig;
import com.ralrarex.visionsfantastic.ride.RideTracker;

import java.awt.Color;
import java.util.Locale;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;

/**
 * A ride-progress bar near the top of the screen: a rainbow fill sweeps across up to the current
 * ride-progress fraction. The label above it shows the ride name + percent + remaining time.
 */
public final class RideProgressBar {
	private static final int BAR_WIDTH = 182; // width of the vanilla XP bar
	private static final int BAR_HEIGHT = 5;
	private static final int TOP = 14; // GUI px below top of screen
	private static final int COLOR_BORDER = 0xFF000000;
	private static final int COLOR_BACKGROUND = 0xFF3A3A3A;
	private static final int COLOR_TEXT = 0xFFFFFFFF;
	/** One full rainbow pass takes 1/RAINBOW_SPEED seconds (0.25 = 4 s). */
	private static final float RAINBOW_SPEED = 0.25f;
	/** Draw the fill in columns this many pixels wide. */
	private static final int RAINBOW_STEP = 2;

	private RideProgressBar() {}

	public static void init() {
		Identifier id = Identifier.fromNamespaceAndPath("parkmod", "ride_progress");
		// Attach *before* chat so chat text draws on top of this bar.
		HudElementRegistry.attachElementBefore(VanillaHudElements.CHAT, id, (graphics, tickCounter) -> {
			if (!ParkConfig.showRideBar || !RideTracker.isOnRide()) return;
			Minecraft mc = Minecraft.getInstance();
			long total = RideTracker.expectedMs();
			long elapsed = RideTracker.elapsedMs();
			// Clamping keeps an overrun from overfilling, and a non-positive total avoids the
			// division; 45,000 of 90,000 ms gives 0.5.
			float progress = total > 0 ? Math.max(0f, Math.min(1f, (float) elapsed / total)) : 0f;

			String label = label(total, elapsed, progress);

			int screenWidth = mc.getWindow().getGuiScaledWidth();
			// Centres the bar; on a GUI 480 px wide it starts at (480 − 182) / 2 = 149.
			int x = (screenWidth - BAR_WIDTH) / 2;

			int textWidth = mc.font.width(label);
			graphics.text(mc.font, label, (screenWidth - textWidth) / 2, 4, COLOR_TEXT, true);

			// The border rectangle is one pixel larger on each side and drawn first; the
			// background then covers its inside, leaving a 1 px black frame.
			graphics.fill(x - 1, TOP - 1, x + BAR_WIDTH + 1, TOP + BAR_HEIGHT + 1, COLOR_BORDER);
			graphics.fill(x, TOP, x + BAR_WIDTH, TOP + BAR_HEIGHT, COLOR_BACKGROUND);

			// Rainbow fill from the left edge to the current fraction.
			int filled = Math.round(BAR_WIDTH * progress);
			// At 0.5 progress, filled = round(91.0) = 91 columns; at 0, the loop is skipped.
			if (filled > 0) {
				// Wall-clock hue shift; the time is wrapped so the float stays precise.
				float spin = (System.currentTimeMillis() % 100_000L) / 1000f * RAINBOW_SPEED;
				// Columns advance by RAINBOW_STEP, and the last one is clipped to filled, so 91
				// columns end with a 1 px column.
				for (int px = 0; px < filled; px += RAINBOW_STEP) {
					// Hue spans one full cycle across the bar width and is offset by time, wrapped
					// into [0, 1), so colours stay fixed along the bar as it fills and drift only
					// with time.
					float hue = (px / (float) BAR_WIDTH + spin) % 1f;
					// HSBtoRGB returns an opaque packed colour, which fill takes directly.
					int rgb = Color.HSBtoRGB(hue, 0.85f, 1.0f);
					graphics.fill(x + px, TOP, x + Math.min(px + RAINBOW_STEP, filled), TOP + BAR_HEIGHT, rgb);
				}
			}
		});
	}

	/**
	 * Built from the timer ({@link RideTracker#expectedMs}/{@link RideTracker#elapsedMs}) so the label
	 * agrees with the bar percentage under it. Without a known length it shows the elapsed time.
	 */
	private static String label(long total, long elapsed, float progress) {
		String name = RideTracker.rideName();
		// An empty ride name falls back to the generic label.
		if (name.isEmpty()) name = "Ride";
		if (total > 0) {
			// Clamped so an overrun shows "0:00 left" while the percentage stays at 100.
			long left = Math.max(0, total - elapsed);
			return name + "  " + Math.round(progress * 100) + "%  " + clock(left) + " left";
		}
		return name + "  " + clock(elapsed) + "  (learning length)";
	}

	/** 90000 ms -> "1:30". */
	private static String clock(long ms) {
		// Truncates rather than rounds: 90,999 ms gives 90 s and prints "1:30".
		long seconds = Math.max(0, ms / 1000);
		long m = seconds / 60;
		long s = seconds % 60;
		return String.format(Locale.ROOT, "%d:%02d", m, s);
	}
}
