// Stand-in of the host (Minecraft 1.17.1 / Forge): a 3-float vector with real math.
package com.mojang.math;

public class Vector3f
{
    // XP, YP, ZP
    public static final Vector3f f_122223_ = new Vector3f(1.0F, 0.0F, 0.0F);
    public static final Vector3f f_122225_ = new Vector3f(0.0F, 1.0F, 0.0F);
    public static final Vector3f f_122227_ = new Vector3f(0.0F, 0.0F, 1.0F);
    private float x;
    private float y;
    private float z;

    public Vector3f()
    {
    }

    public Vector3f(float x, float y, float z)
    {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    // x
    public float m_122239_()
    {
        return x;
    }

    // y
    public float m_122260_()
    {
        return y;
    }

    // z
    public float m_122269_()
    {
        return z;
    }

    public void setX(float x)
    {
        this.x = x;
    }

    public void setY(float y)
    {
        this.y = y;
    }

    public void setZ(float z)
    {
        this.z = z;
    }

    // set(x, y, z)
    public void m_122245_(float x, float y, float z)
    {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void set(float[] values)
    {
        m_122245_(values[0], values[1], values[2]);
    }

    // add(x, y, z)
    public void m_122272_(float x, float y, float z)
    {
        this.x += x;
        this.y += y;
        this.z += z;
    }

    // copy()
    public Vector3f m_122281_()
    {
        return new Vector3f(x, y, z);
    }

    // mul(f)
    public void m_122261_(float f)
    {
        m_122263_(f, f, f);
    }

    // mul(x, y, z)
    public void m_122263_(float x, float y, float z)
    {
        this.x *= x;
        this.y *= y;
        this.z *= z;
    }

    // clamp(min, max)
    public void m_122242_(float min, float max)
    {
        x = Math.max(min, Math.min(max, x));
        y = Math.max(min, Math.min(max, y));
        z = Math.max(min, Math.min(max, z));
    }

    // rotationDegrees(angle): the rotation about this axis
    public Quaternion m_122240_(float degrees)
    {
        return new Quaternion(this, degrees, true);
    }

    @Override
    public boolean equals(Object o)
    {
        // The game compares each part with Float.compare, but == here counts 0.0 and -0.0 as equal
        // and never counts a NaN part as equal.
        return o instanceof Vector3f v && v.x == x && v.y == y && v.z == z;
    }

    @Override
    public int hashCode()
    {
        return java.util.Objects.hash(x, y, z);
    }

    @Override
    public String toString()
    {
        return "[" + x + ", " + y + ", " + z + "]";
    }
}
