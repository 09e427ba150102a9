/*
 * The mod's settings: load reads config/visionsfantastic.properties when it exists, and each key
 * present there replaces its default.
 */
package com.ralrarex.visionsfantastic.config;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;

public final class ParkConfig {
	public static boolean showHealthBar = false, showExpBar = false, showChat = true, showRideBar = true;
	/**
	 * An empty serverAddress would match every server, since ServerGate tests containment; while
	 * rideTimesUrl is empty, RideTimesRemote.load fails on the malformed URL and the ride list
	 * stays as it was.
	 */
	public static String serverAddress = "visions", rideTimesUrl = "";

	private ParkConfig() {}

	public static void load() {
		Path file = FabricLoader.getInstance().getConfigDir().resolve("visionsfantastic.properties");
		// With no file, every field keeps the value it already has.
		if (!Files.exists(file)) return;
		Properties p = new Properties();
		try (Reader in = Files.newBufferedReader(file)) {
			p.load(in);
		} catch (IOException e) {
			return; // An unreadable file leaves the defaults.
		}
		showHealthBar = flag(p, "showHealthBar", showHealthBar);
		showExpBar = flag(p, "showExpBar", showExpBar);
		showChat = flag(p, "showChat", showChat);
		showRideBar = flag(p, "showRideBar", showRideBar);
		serverAddress = p.getProperty("serverAddress", serverAddress);
		rideTimesUrl = p.getProperty("rideTimesUrl", rideTimesUrl);
	}

	private static boolean flag(Properties p, String key, boolean current) {
		// Only "true", in any case and after trimming, sets a flag; any other text, such as "yes"
		// or "1", clears it, and an absent key keeps the current value.
		return Boolean.parseBoolean(p.getProperty(key, String.valueOf(current)).trim());
	}
}
