// Stand-in for Minecraft's formatting codes: only the stripping of "§x" codes.
package net.minecraft;

public final class ChatFormatting {
	public static String stripFormatting(String text) { return text == null ? null : text.replaceAll("(?i)§[0-9a-fk-or]", ""); }
}
