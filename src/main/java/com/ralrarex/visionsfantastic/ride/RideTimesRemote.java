// Ride times, a JSON object {"Ride name": milliseconds} read from ParkConfig.rideTimesUrl off-thread.
package com.ralrarex.visionsfantastic.ride;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ralrarex.visionsfantastic.config.ParkConfig;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public final class RideTimesRemote {
	public record Ride(String name, long ms) {}

	/**
	 * Replaced whole by the loading thread and never changed in place, so the client thread, which
	 * sees each new list through volatile, always walks a complete snapshot.
	 */
	private static volatile List<Ride> rides = List.of();

	private RideTimesRemote() {}

	public static CompletableFuture<Integer> load() {
		// Read per call, so a new URL applies only at the next load.
		String url = ParkConfig.rideTimesUrl;
		return CompletableFuture.supplyAsync(() -> {
			try (Reader in = new InputStreamReader(new URL(url).openStream(), StandardCharsets.UTF_8)) {
				List<Ride> loaded = new ArrayList<>();
				// A top level that is not an object, or a value Gson cannot read as a long, throws
				// inside the task, so the future fails and rides keeps its earlier list.
				for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(in).getAsJsonObject().entrySet())
					loaded.add(new Ride(e.getKey(), e.getValue().getAsLong()));
				rides = List.copyOf(loaded);
				return loaded.size();
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		});
	}

	public static List<String> names() {
		return rides.stream().map(Ride::name).toList();
	}

	public static boolean isEmpty() {
		return rides.isEmpty();
	}

	// An exact name gives that ride alone, else all that contain the query.
	public static List<Ride> find(String query) {
		// Example with "Big Thunder" and "Thunder Falls": " thunder " trims to "thunder", matches
		// no name exactly and returns both; an empty query returns every ride.
		String q = query.trim().toLowerCase(Locale.ROOT);
		List<Ride> found = new ArrayList<>();
		for (Ride ride : rides) {
			String name = ride.name().toLowerCase(Locale.ROOT);
			if (name.equals(q)) return List.of(ride);
			if (name.contains(q)) found.add(ride);
		}
		return found;
	}
}
