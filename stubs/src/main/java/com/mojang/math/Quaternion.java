// Stand-in of the host (Minecraft 1.17.1 / Forge): a rotation quaternion with real math.
package com.mojang.math;

public class Quaternion
{
    public static final Quaternion ONE = new Quaternion(0.0F, 0.0F, 0.0F, 1.0F);
    private float i;
    private float j;
    private float k;
    private float r;

    public Quaternion(float i, float j, float k, float r)
    {
        this.i = i;
        this.j = j;
        this.k = k;
        this.r = r;
    }

    public Quaternion(Vector3f axis, float angle, boolean degrees)
    {
        if (degrees)
            angle *= (float) Math.PI / 180.0F;
        float s = (float) Math.sin(angle / 2.0F);
        i = axis.m_122239_() * s;
        j = axis.m_122260_() * s;
        k = axis.m_122269_() * s;
        r = (float) Math.cos(angle / 2.0F);
    }

    // Euler angles, applied x then y then z.
    public Quaternion(float x, float y, float z, boolean degrees)
    {
        if (degrees)
        {
            x *= (float) Math.PI / 180.0F;
            y *= (float) Math.PI / 180.0F;
            z *= (float) Math.PI / 180.0F;
        }
        float sx = (float) Math.sin(0.5F * x), cx = (float) Math.cos(0.5F * x);
        float sy = (float) Math.sin(0.5F * y), cy = (float) Math.cos(0.5F * y);
        float sz = (float) Math.sin(0.5F * z), cz = (float) Math.cos(0.5F * z);
        i = sx * cy * cz + cx * sy * sz;
        j = cx * sy * cz - sx * cy * sz;
        k = sx * sy * cz + cx * cy * sz;
        r = cx * cy * cz - sx * sy * sz;
    }

    public float i()
    {
        return i;
    }

    public float j()
    {
        return j;
    }

    public float k()
    {
        return k;
    }

    public float r()
    {
        return r;
    }

    @Override
    public boolean equals(Object o)
    {
        // The game compares each part with Float.compare, but == here counts 0.0 and -0.0 as equal
        // and never counts a NaN part as equal.
        return o instanceof Quaternion q && q.i == i && q.j == j && q.k == k && q.r == r;
    }

    @Override
    public int hashCode()
    {
        return java.util.Objects.hash(i, j, k, r);
    }

    @Override
    public String toString()
    {
        return "Quaternion[" + r + " + " + i + "i + " + j + "j + " + k + "k]";
    }
}
