// Stand-in of the host (Minecraft 1.17.1 / Forge): left or right arm.
package net.minecraft.world.entity;

public enum HumanoidArm
{
	LEFT, RIGHT
}
