// Stand-in for Fabric's ids of the vanilla HUD elements: the seven that the mod wraps.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.List;

import net.minecraft.resources.Identifier;

public final class VanillaHudElements {
	public static final Identifier HEALTH_BAR = id("health_bar");
	public static final Identifier INFO_BAR = id("info_bar");
	public static final Identifier EXPERIENCE_LEVEL = id("experience_level");
	public static final Identifier MOUNT_HEALTH = id("mount_health");
	public static final Identifier ARMOR_BAR = id("armor_bar");
	public static final Identifier AIR_BAR = id("air_bar");
	public static final Identifier CHAT = id("chat");
	static final List<Identifier> ALL = List.of(HEALTH_BAR, INFO_BAR, EXPERIENCE_LEVEL, MOUNT_HEALTH, ARMOR_BAR, AIR_BAR, CHAT);
	private static Identifier id(String path) { return Identifier.fromNamespaceAndPath("minecraft", path); }
}
