// Stand-in of the host (Minecraft 1.17.1 / Forge): transformation helpers.
package net.minecraftforge.common.model;

import com.mojang.math.Quaternion;
import com.mojang.math.Vector3f;

public final class TransformationHelper
{
    // Euler angles x, y, z as a quaternion.
    public static Quaternion quatFromXYZ(Vector3f xyz, boolean degrees)
    {
        return new Quaternion(xyz.m_122239_(), xyz.m_122260_(), xyz.m_122269_(), degrees);
    }
}
