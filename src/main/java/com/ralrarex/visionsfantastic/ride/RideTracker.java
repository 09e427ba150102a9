// Follows the player's rides each tick, learning the length of rides that RideTimesRemote lacks.
package com.ralrarex.visionsfantastic.ride;

import com.ralrarex.visionsfantastic.utils.ServerGate;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public final class RideTracker {
	/**
	 * Lengths measured on rides with no known time, by stripped name; once a nonzero one is
	 * stored, expectedMs returns it and that ride is not measured again.
	 */
	private static final Map<String, Long> learned = new HashMap<>();
	private static Entity vehicle;
	private static String name = "";
	private static long startMs;

	private RideTracker() {}

	public static void init() {
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// Off the park server this counts as no vehicle, so leaving the server mid-ride ends
			// the ride as a dismount does.
			Entity now = client.player != null && client.player.isPassenger() && ServerGate.isActive()
					? client.player.getVehicle() : null;
			if (now == vehicle) return;
			// Leaving a ride, or changing to another, learns its length when none was known.
			if (vehicle != null && expectedMs() == 0) learned.put(name, elapsedMs());
			vehicle = now;
			if (now == null) return;
			startMs = System.currentTimeMillis();
			Component custom = now.getCustomName();
			// An unnamed vehicle gets "", which find matches in every ride name, so it borrows a
			// length only when exactly one ride is loaded.
			name = custom == null ? "" : ChatFormatting.stripFormatting(custom.getString());
		});
	}

	public static boolean isOnRide() {
		return vehicle != null;
	}

	public static long elapsedMs() {
		return System.currentTimeMillis() - startMs;
	}

	public static String rideName() {
		return name;
	}

	public static long expectedMs() {
		List<RideTimesRemote.Ride> found = RideTimesRemote.find(name);
		if (found.size() == 1) return found.get(0).ms();
		return learned.getOrDefault(name, 0L);
	}
}
