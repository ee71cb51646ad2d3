// Stand-in of the host (Minecraft 1.17.1 / Forge): a particle type without options. Renders nothing.
package net.minecraft.core.particles;

public class SimpleParticleType implements ParticleOptions
{
    private final String name;

    public SimpleParticleType(String name)
    {
        this.name = name;
    }

    @Override
    public String toString()
    {
        return name;
    }
}
