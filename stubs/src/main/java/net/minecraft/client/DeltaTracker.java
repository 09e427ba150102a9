// Stand-in for Minecraft's frame timer, which the HUD elements only hand on.
package net.minecraft.client;

public interface DeltaTracker {}
