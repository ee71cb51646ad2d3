// Stand-in of the host (Minecraft 1.17.1 / Forge): the vanilla particle types used. Renders nothing.
package net.minecraft.core.particles;

public class ParticleTypes
{
    /** Shown on a health boost. */
    public static final SimpleParticleType f_123748_ = new SimpleParticleType("f_123748_");
    /** Shown on an attack damage boost. */
    public static final SimpleParticleType f_123797_ = new SimpleParticleType("f_123797_");
}
