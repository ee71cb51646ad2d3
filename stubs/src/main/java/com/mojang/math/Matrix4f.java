// Stand-in of the host (Minecraft 1.17.1 / Forge): a 4x4 float matrix with real math.
package com.mojang.math;

import java.util.Arrays;

public final class Matrix4f
{
    // Row-major: m[row * 4 + column].
    private final float[] m = new float[16];

    public Matrix4f()
    {
    }

    public Matrix4f(Matrix4f other)
    {
        System.arraycopy(other.m, 0, m, 0, 16);
    }

    public Matrix4f(Quaternion q)
    {
        float x = q.i(), y = q.j(), z = q.k(), w = q.r();
        float xx = 2.0F * x * x, yy = 2.0F * y * y, zz = 2.0F * z * z;
        m[0] = 1.0F - yy - zz;
        m[5] = 1.0F - zz - xx;
        m[10] = 1.0F - xx - yy;
        m[15] = 1.0F;
        m[4] = 2.0F * (x * y + z * w);
        m[1] = 2.0F * (x * y - z * w);
        m[8] = 2.0F * (z * x - y * w);
        m[2] = 2.0F * (z * x + y * w);
        m[9] = 2.0F * (y * z + x * w);
        m[6] = 2.0F * (y * z - x * w);
    }

    public void setIdentity()
    {
        Arrays.fill(m, 0.0F);
        m[0] = m[5] = m[10] = m[15] = 1.0F;
    }

    public static Matrix4f createScaleMatrix(float x, float y, float z)
    {
        Matrix4f matrix = new Matrix4f();
        matrix.m[0] = x;
        matrix.m[5] = y;
        matrix.m[10] = z;
        matrix.m[15] = 1.0F;
        return matrix;
    }

    public static Matrix4f createTranslateMatrix(float x, float y, float z)
    {
        Matrix4f matrix = new Matrix4f();
        matrix.setIdentity();
        matrix.m[3] = x;
        matrix.m[7] = y;
        matrix.m[11] = z;
        return matrix;
    }

    // this = this * other
    public void multiply(Matrix4f other)
    {
        float[] a = m.clone();
        for (int row = 0; row < 4; row++)
            for (int col = 0; col < 4; col++)
                m[row * 4 + col] = a[row * 4] * other.m[col] + a[row * 4 + 1] * other.m[4 + col] + a[row * 4 + 2] * other.m[8 + col] + a[row * 4 + 3] * other.m[12 + col];
    }

    public void multiply(Quaternion q)
    {
        multiply(new Matrix4f(q));
    }

    // This matrix times the column (x, y, z, w).
    float[] transform(float x, float y, float z, float w)
    {
        float[] r = new float[4];
        for (int row = 0; row < 4; row++)
            r[row] = m[row * 4] * x + m[row * 4 + 1] * y + m[row * 4 + 2] * z + m[row * 4 + 3] * w;
        return r;
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof Matrix4f other && Arrays.equals(m, other.m);
    }

    @Override
    public int hashCode()
    {
        return Arrays.hashCode(m);
    }

    @Override
    public String toString()
    {
        // The game's Matrix4f prints "Matrix4f:" followed by one row per line, but this prints the
        // sixteen values as one list, row by row.
        return "Matrix4f" + Arrays.toString(m);
    }
}
