// Stand-in of the host (Minecraft 1.17.1 / Forge): particle options. Renders nothing.
package net.minecraft.core.particles;

public interface ParticleOptions
{
}
