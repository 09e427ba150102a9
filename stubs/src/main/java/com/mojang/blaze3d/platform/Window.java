// Stand-in for Minecraft's window: a GUI of 480 x 240 scaled pixels.
package com.mojang.blaze3d.platform;

public class Window {
	public int getGuiScaledWidth() { return 480; }
	public int getGuiScaledHeight() { return 240; }
}
