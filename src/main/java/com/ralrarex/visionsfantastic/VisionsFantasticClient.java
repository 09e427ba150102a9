// The client entrypoint named in fabric.mod.json: loads the settings and ride times, then every feature.
package com.ralrarex.visionsfantastic;

import com.ralrarex.visionsfantastic.config.ParkConfig;
import com.ralrarex.visionsfantastic.ride.RideTimesRemote;
import com.ralrarex.visionsfantastic.ride.RideTracker;
import com.ralrarex.visionsfantastic.utils.CoinFormatter;
import com.ralrarex.visionsfantastic.utils.DataCheckCommand;
import com.ralrarex.visionsfantastic.utils.PartyChatIndicator;
import com.ralrarex.visionsfantastic.utils.RideTimeCommand;
import com.ralrarex.visionsfantastic.visuals.HUD;
import com.ralrarex.visionsfantastic.visuals.RideProgressBar;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.minecraft.network.chat.MutableComponent;

public class VisionsFantasticClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		ParkConfig.load();
		RideTimesRemote.load();
		HUD.init();
		RideProgressBar.init();
		RideTracker.init();
		PartyChatIndicator.init();
		RideTimeCommand.init();
		DataCheckCommand.init();
		// expand gives null when there is nothing to change, so the message then shows as it came.
		ClientReceiveMessageEvents.MODIFY_GAME.register((message, overlay) -> {
			MutableComponent expanded = CoinFormatter.expand(message);
			return expanded != null ? expanded : message;
		});
	}
}
