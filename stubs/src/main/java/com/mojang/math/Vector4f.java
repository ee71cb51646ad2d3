// Stand-in of the host (Minecraft 1.17.1 / Forge): a 4-float vector (a point times a matrix).
package com.mojang.math;

public class Vector4f
{
    private float x;
    private float y;
    private float z;
    private float w;

    public Vector4f(float x, float y, float z, float w)
    {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }

    public float x()
    {
        return x;
    }

    public float y()
    {
        return y;
    }

    public float z()
    {
        return z;
    }

    public void transform(Matrix4f matrix)
    {
        float[] r = matrix.transform(x, y, z, w);
        x = r[0];
        y = r[1];
        z = r[2];
        w = r[3];
    }
}
