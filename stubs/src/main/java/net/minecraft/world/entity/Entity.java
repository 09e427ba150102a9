// Stand-in for a Minecraft entity: its vehicle and custom name.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;

public class Entity {
	private Entity vehicle;
	private Component customName;
	public Entity getVehicle() { return vehicle; }
	public boolean isPassenger() { return vehicle != null; }
	/**
	 * Only sets the vehicle, unlike Minecraft, which checks whether riding is allowed and adds
	 * this entity to the vehicle's passengers.
	 */
	public void startRiding(Entity vehicle) { this.vehicle = vehicle; }
	public void stopRiding() { vehicle = null; }
	public Component getCustomName() { return customName; }
	public void setCustomName(Component name) { customName = name; }
}
