// Stand-in for Fabric's HUD registry: elements in drawing order; a vanilla one draws its id path.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

public final class HudElementRegistry {
	private static final List<Identifier> IDS = new ArrayList<>();
	private static final List<HudElement> ELEMENTS = new ArrayList<>();

	static {
		for (Identifier id : VanillaHudElements.ALL)
			addLast(id, (graphics, delta) -> graphics.text(Minecraft.getInstance().font, id.path(), 0, 0, 0xFFFFFFFF));
	}

	public static void addLast(Identifier id, HudElement element) {
		IDS.add(id);
		ELEMENTS.add(element);
	}

	public static void attachElementBefore(Identifier before, Identifier id, HudElement element) {
		int i = IDS.indexOf(before);
		IDS.add(i, id);
		ELEMENTS.add(i, element);
	}

	public static void replaceElement(Identifier id, Function<HudElement, HudElement> replacer) {
		int i = IDS.indexOf(id);
		ELEMENTS.set(i, replacer.apply(ELEMENTS.get(i)));
	}
	/**
	 * Fabric's registry has no render method, since the game draws the HUD; here Main calls it per
	 * frame.
	 */
	public static void render(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) { for (HudElement e : ELEMENTS) e.extractRenderState(graphics, deltaTracker); }
}
