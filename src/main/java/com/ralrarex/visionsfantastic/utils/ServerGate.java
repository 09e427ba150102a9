// On the park server: connected to an address that contains ParkConfig.serverAddress, ignoring case.
package com.ralrarex.visionsfantastic.utils;

import com.ralrarex.visionsfantastic.config.ParkConfig;

import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ServerData;

public final class ServerGate {
	private ServerGate() {}

	public static boolean isActive() {
		ServerData server = Minecraft.getInstance().getCurrentServer();
		return server != null
				&& server.ip.toLowerCase(Locale.ROOT).contains(ParkConfig.serverAddress.toLowerCase(Locale.ROOT));
	}
}
