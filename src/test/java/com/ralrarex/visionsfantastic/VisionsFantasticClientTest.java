package com.ralrarex.visionsfantastic;

import static net.minecraft.client.main.Main.run;
import static org.junit.jupiter.api.Assertions.*;

import com.ralrarex.visionsfantastic.config.ParkConfig;

import java.io.IOException;
import java.nio.file.*;
import java.util.List;

import net.minecraft.client.main.Main;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class VisionsFantasticClientTest {
	@TempDir
	static Path dir;

	@BeforeAll
	static void boot() throws IOException {
		Main.boot();
	}

	@AfterEach
	void leave() {
		run("dismount");
		run("disconnect");
	}

	static String loadRides(String json) throws IOException {
		run("connect play.visions.test");
		ParkConfig.rideTimesUrl = Files.writeString(dir.resolve("rides.json"), json).toUri().toString();
		return run("/datacheck");
	}

	static List<String> vanilla(String frame) {
		return frame.lines().filter(l -> l.startsWith("text 0 0 ")).map(l -> l.substring(18)).toList();
	}

	@Test
	void coinAmountsAreWrittenOutInChat() {
		Style gold = Style.EMPTY.withColor(0xFFAA00), grey = Style.EMPTY.withColor(0xAAAAAA);
		Component shown = Main.receive(Component.empty().append(Component.literal("Coins: 2").withStyle(gold))
				.append(Component.literal("6.6k left").withStyle(grey)));
		assertEquals("Coins: 26600 left", shown.getString());
		assertEquals(List.of(gold, gold, grey), shown.toFlatList(Style.EMPTY).stream().map(Component::getStyle).toList());
		// 1.2345K is 1234.5 coins, expected as 1235, and the upper-case K is accepted too.
		assertEquals("Your Coins: 1235 today\n", run("chat Your Coins: 1.2345K today"));
		assertEquals("Coins: 1250000\nGems: 26.6k\nCoins: 1.2.3k\n",
				run("chat Coins: 1,250k") + run("chat Gems: 26.6k") + run("chat Coins: 1.2.3k"));
	}

	@Test
	void partyChatLabelFollowsPartyMessagesAndDisconnect() {
		String label = "text 4 214 ff55ff55 Partychat enabled";
		run("chat ᴘᴀʀᴛʏ: Enabled Party Chat toggle");
		run("chat Removed Party Chat toggle");
		assertTrue(run("frame").contains(label));
		run("chat ᴘᴀʀᴛʏ: Steve left the party");
		assertFalse(run("frame").contains(label));
		run("chat ᴘᴀʀᴛʏ: Enabled Party Chat toggle");
		run("disconnect");
		assertFalse(run("frame").contains(label));
	}

	@Test
	void rideTimeAndDataCheckAnswerOnTheParkOnly() throws IOException {
		assertEquals("§a[Visions] Loaded 0 ride times.\n", loadRides("{}"));
		assertEquals("§c[Visions] Ride times haven't loaded yet. Try /datacheck.\n", run("/ridetime Space Loop"));
		ParkConfig.rideTimesUrl = dir.resolve("none.json").toUri().toString();
		// The missing file fails the load; the answer names the innermost exception, and the empty
		// list from the earlier load stays in place.
		assertTrue(run("/datacheck").startsWith("§c[Visions] Could not load ride times: java.io.FileNotFoundException"));
		assertEquals("§a[Visions] Loaded 3 ride times.\n",
				loadRides("{\"Big Thunder\": 185000, \"Thunder Falls\": 59600, \"Space Loop\": 42000}"));
		assertEquals("§6Big Thunder§r has a runtime of §e3 min 5 seconds\n", run("/ridetime big thunder"));
		assertEquals("§e[Visions] Which one? Big Thunder, Thunder Falls\n", run("/ridetime thunder"));
		assertEquals("§6Thunder Falls§r has a runtime of §e1 min\n", run("/ridetime Thunder Falls"));
		assertEquals("§c[Visions] No ride found for \"nothing\".\n", run("/ridetime nothing "));
		assertEquals("Space Loop\n", run("tab /ridetime Sp"));
		run("disconnect");
		assertEquals("Unknown command: /datacheck\n", run("/datacheck"));
	}

	@Test
	void hudHidesElementsOnTheParkServerByConfig() {
		List<String> all = List.of("health_bar", "info_bar", "experience_level", "mount_health", "armor_bar", "air_bar", "chat");
		assertEquals(all, vanilla(run("frame")));
		run("connect play.VISIONS.test");
		assertEquals(List.of("chat"), vanilla(run("frame")));
		ParkConfig.showChat = false;
		ParkConfig.showHealthBar = true;
		assertEquals(List.of("health_bar"), vanilla(run("frame")));
		ParkConfig.showChat = true;
		ParkConfig.showHealthBar = false;
		run("connect other.example");
		assertEquals(all, vanilla(run("frame")));
	}

	@Test
	void rideBarShowsProgressOrLearnsTheLength() throws Exception {
		loadRides("{\"Big Thunder\": 185000}");
		run("mount Big Thunder");
		String frame = run("frame");
		// 162 fits centring a 26-character label such as "Big Thunder  0%  3:05 left" at 6 px a
		// character, (480 - 156) / 2; the bar from 148 to 332 is centred the same way.
		assertTrue(frame.contains("text 162 4 ffffffff Big Thunder  0%  3:0"), frame);
		assertTrue(frame.contains("fill 148 13 332 20 ff000000\nfill 149 14 331 19 ff3a3a3a\n"), frame);
		run("mount §bMystery Mine");
		assertTrue(run("frame").contains(" Mystery Mine  0:00  (learning length)"));
		// The 20 ms wait makes the measured length nonzero, so after the dismount Mystery Mine
		// counts as learned and the next ride shows a percentage.
		Thread.sleep(20);
		run("dismount");
		assertFalse(run("frame").contains("fill"));
		run("mount Mystery Mine");
		assertTrue(run("frame").matches("(?s).* Mystery Mine  \\d+%  0:00 left.*"));
	}
}
