// Stand-in for Minecraft's connection handler, which the disconnect event only hands on.
package net.minecraft.client.multiplayer;

public class ClientPacketListener {}
