// Stand-in of the host (Minecraft 1.17.1 / Forge): translation, left rotation, scale and right rotation as one matrix.
package com.mojang.math;

import com.mojang.blaze3d.vertex.PoseStack;

import javax.annotation.Nullable;

public final class Transformation
{
    private final Matrix4f matrix;
    private final Vector3f translation;
    private final Quaternion leftRotation;
    private final Vector3f scale;
    private final Quaternion rightRotation;

    public Transformation(@Nullable Vector3f translation, @Nullable Quaternion leftRotation, @Nullable Vector3f scale, @Nullable Quaternion rightRotation)
    {
        this.translation = translation != null ? translation.m_122281_() : new Vector3f();
        this.leftRotation = leftRotation != null ? leftRotation : Quaternion.ONE;
        this.scale = scale != null ? scale.m_122281_() : new Vector3f(1.0F, 1.0F, 1.0F);
        this.rightRotation = rightRotation != null ? rightRotation : Quaternion.ONE;
        // T * L * S * R
        matrix = Matrix4f.createTranslateMatrix(this.translation.m_122239_(), this.translation.m_122260_(), this.translation.m_122269_());
        matrix.multiply(this.leftRotation);
        matrix.multiply(Matrix4f.createScaleMatrix(this.scale.m_122239_(), this.scale.m_122260_(), this.scale.m_122269_()));
        matrix.multiply(this.rightRotation);
    }

    public Matrix4f getMatrix()
    {
        return new Matrix4f(matrix);
    }

    public boolean isIdentity()
    {
        Matrix4f identity = new Matrix4f();
        identity.setIdentity();
        return matrix.equals(identity);
    }

    // Pushes a new pose holding this transformation; the caller pops it.
    public void push(PoseStack stack)
    {
        stack.m_85836_();
        stack.m_85837_(translation.m_122239_(), translation.m_122260_(), translation.m_122269_());
        stack.m_85845_(leftRotation);
        stack.m_85841_(scale.m_122239_(), scale.m_122260_(), scale.m_122269_());
        stack.m_85845_(rightRotation);
    }
}
