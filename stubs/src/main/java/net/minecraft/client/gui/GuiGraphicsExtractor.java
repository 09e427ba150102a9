// Stand-in for Minecraft's GUI draw target: records each call as a line of text.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class GuiGraphicsExtractor {
	public final List<String> calls = new ArrayList<>();
	public int guiHeight() { return Minecraft.getInstance().getWindow().getGuiScaledHeight(); }
	public void text(Font font, String text, int x, int y, int color) { text(font, text, x, y, color, false); }
	/**
	 * Shadow is ignored here; the game draws one when it is true.
	 */
	public void text(Font font, String text, int x, int y, int color, boolean shadow) { calls.add("text " + x + " " + y + " " + Integer.toHexString(color) + " " + text); }
	public void fill(int x1, int y1, int x2, int y2, int color) { calls.add("fill " + x1 + " " + y1 + " " + x2 + " " + y2 + " " + Integer.toHexString(color)); }
}
