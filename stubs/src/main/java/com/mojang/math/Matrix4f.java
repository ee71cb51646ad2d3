// Stand-in of the host (Minecraft 1.17.1 / Forge): a 4x4 float matrix with real math.
package com.mojang.math;

public final class Matrix4f
{
    protected float m00, m01, m02, m03, m10, m11, m12, m13, m20, m21, m22, m23, m30, m31, m32, m33;

    public Matrix4f()
    {
    }

    public Matrix4f(Matrix4f o)
    {
        m00 = o.m00;
        m01 = o.m01;
        m02 = o.m02;
        m03 = o.m03;
        m10 = o.m10;
        m11 = o.m11;
        m12 = o.m12;
        m13 = o.m13;
        m20 = o.m20;
        m21 = o.m21;
        m22 = o.m22;
        m23 = o.m23;
        m30 = o.m30;
        m31 = o.m31;
        m32 = o.m32;
        m33 = o.m33;
    }

    public Matrix4f(Quaternion q)
    {
        float x = q.i(), y = q.j(), z = q.k(), w = q.r();
        float xx = 2.0F * x * x, yy = 2.0F * y * y, zz = 2.0F * z * z;
        m00 = 1.0F - yy - zz;
        m11 = 1.0F - zz - xx;
        m22 = 1.0F - xx - yy;
        m33 = 1.0F;
        m10 = 2.0F * (x * y + z * w);
        m01 = 2.0F * (x * y - z * w);
        m20 = 2.0F * (z * x - y * w);
        m02 = 2.0F * (z * x + y * w);
        m21 = 2.0F * (y * z + x * w);
        m12 = 2.0F * (y * z - x * w);
    }

    public void setIdentity()
    {
        m00 = 1.0F;
        m01 = 0.0F;
        m02 = 0.0F;
        m03 = 0.0F;
        m10 = 0.0F;
        m11 = 1.0F;
        m12 = 0.0F;
        m13 = 0.0F;
        m20 = 0.0F;
        m21 = 0.0F;
        m22 = 1.0F;
        m23 = 0.0F;
        m30 = 0.0F;
        m31 = 0.0F;
        m32 = 0.0F;
        m33 = 1.0F;
    }

    public static Matrix4f createScaleMatrix(float x, float y, float z)
    {
        Matrix4f m = new Matrix4f();
        m.m00 = x;
        m.m11 = y;
        m.m22 = z;
        m.m33 = 1.0F;
        return m;
    }

    public static Matrix4f createTranslateMatrix(float x, float y, float z)
    {
        Matrix4f m = new Matrix4f();
        m.setIdentity();
        m.m03 = x;
        m.m13 = y;
        m.m23 = z;
        return m;
    }

    // this = this * other
    public void multiply(Matrix4f other)
    {
        Matrix4f a = new Matrix4f(this), b = other;
        m00 = a.m00 * b.m00 + a.m01 * b.m10 + a.m02 * b.m20 + a.m03 * b.m30;
        m01 = a.m00 * b.m01 + a.m01 * b.m11 + a.m02 * b.m21 + a.m03 * b.m31;
        m02 = a.m00 * b.m02 + a.m01 * b.m12 + a.m02 * b.m22 + a.m03 * b.m32;
        m03 = a.m00 * b.m03 + a.m01 * b.m13 + a.m02 * b.m23 + a.m03 * b.m33;
        m10 = a.m10 * b.m00 + a.m11 * b.m10 + a.m12 * b.m20 + a.m13 * b.m30;
        m11 = a.m10 * b.m01 + a.m11 * b.m11 + a.m12 * b.m21 + a.m13 * b.m31;
        m12 = a.m10 * b.m02 + a.m11 * b.m12 + a.m12 * b.m22 + a.m13 * b.m32;
        m13 = a.m10 * b.m03 + a.m11 * b.m13 + a.m12 * b.m23 + a.m13 * b.m33;
        m20 = a.m20 * b.m00 + a.m21 * b.m10 + a.m22 * b.m20 + a.m23 * b.m30;
        m21 = a.m20 * b.m01 + a.m21 * b.m11 + a.m22 * b.m21 + a.m23 * b.m31;
        m22 = a.m20 * b.m02 + a.m21 * b.m12 + a.m22 * b.m22 + a.m23 * b.m32;
        m23 = a.m20 * b.m03 + a.m21 * b.m13 + a.m22 * b.m23 + a.m23 * b.m33;
        m30 = a.m30 * b.m00 + a.m31 * b.m10 + a.m32 * b.m20 + a.m33 * b.m30;
        m31 = a.m30 * b.m01 + a.m31 * b.m11 + a.m32 * b.m21 + a.m33 * b.m31;
        m32 = a.m30 * b.m02 + a.m31 * b.m12 + a.m32 * b.m22 + a.m33 * b.m32;
        m33 = a.m30 * b.m03 + a.m31 * b.m13 + a.m32 * b.m23 + a.m33 * b.m33;
    }

    public void multiply(Quaternion q)
    {
        multiply(new Matrix4f(q));
    }

    // The point (x, y, z, w) times this matrix, as {x, y, z, w}.
    float[] transform(float x, float y, float z, float w)
    {
        return new float[] {
            m00 * x + m01 * y + m02 * z + m03 * w,
            m10 * x + m11 * y + m12 * z + m13 * w,
            m20 * x + m21 * y + m22 * z + m23 * w,
            m30 * x + m31 * y + m32 * z + m33 * w };
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof Matrix4f m && java.util.Arrays.equals(values(), m.values());
    }

    @Override
    public int hashCode()
    {
        return java.util.Arrays.hashCode(values());
    }

    private float[] values()
    {
        return new float[] { m00, m01, m02, m03, m10, m11, m12, m13, m20, m21, m22, m23, m30, m31, m32, m33 };
    }

    @Override
    public String toString()
    {
        return "Matrix4f" + java.util.Arrays.toString(values());
    }
}
