// Stand-in for Minecraft's command registry access, which the commands only receive.
package net.minecraft.commands;

public interface CommandBuildContext {}
