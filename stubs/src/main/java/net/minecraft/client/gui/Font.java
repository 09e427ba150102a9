// Stand-in for Minecraft's font: 6 px a character.
package net.minecraft.client.gui;

public class Font {
	public int width(String text) { return 6 * text.length(); }
}
