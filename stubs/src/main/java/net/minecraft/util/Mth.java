// Stand-in of the host (Minecraft 1.17.1 / Forge): math helpers.
package net.minecraft.util;

public class Mth
{
    /** sin */
    public static float m_14031_(float value)
    {
        // Exact, unlike the host's lookup table.
        return (float) Math.sin(value);
    }

    /** cos */
    public static float m_14089_(float value)
    {
        return (float) Math.cos(value);
    }

    /** lerp */
    public static float m_14179_(float delta, float start, float end)
    {
        return start + delta * (end - start);
    }
}
