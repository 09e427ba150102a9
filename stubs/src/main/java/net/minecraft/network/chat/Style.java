// Stand-in for Minecraft's text style, reduced to a colour (null when unset).
package net.minecraft.network.chat;

public record Style(Integer color) {
	public static final Style EMPTY = new Style(null);
	public Style withColor(int rgb) { return new Style(rgb); }
	public Style applyTo(Style parent) { return color != null ? this : parent; }
}
