// Stand-in of the host (Minecraft 1.17.1 / Forge): a stack of pose matrices with real math.
package com.mojang.blaze3d.vertex;

import com.mojang.math.Matrix4f;
import com.mojang.math.Quaternion;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack
{
    private final Deque<Pose> poseStack = new ArrayDeque<>();

    public PoseStack()
    {
        Matrix4f m = new Matrix4f();
        m.setIdentity();
        poseStack.add(new Pose(m));
    }

    // translate
    public void m_85837_(double x, double y, double z)
    {
        last().pose.multiply(Matrix4f.createTranslateMatrix((float) x, (float) y, (float) z));
    }

    // scale
    public void m_85841_(float x, float y, float z)
    {
        last().pose.multiply(Matrix4f.createScaleMatrix(x, y, z));
    }

    // mulPose
    public void m_85845_(Quaternion q)
    {
        last().pose.multiply(q);
    }

    // pushPose
    public void m_85836_()
    {
        poseStack.addLast(new Pose(new Matrix4f(last().pose)));
    }

    // popPose
    public void m_85849_()
    {
        poseStack.removeLast();
    }

    // last
    public Pose m_85850_()
    {
        return last();
    }

    private Pose last()
    {
        return poseStack.getLast();
    }

    /**
     * Holds only the position matrix. Minecraft's Pose also carries a normal matrix, which its
     * scale and mulPose update as well.
     */
    public static final class Pose
    {
        final Matrix4f pose;

        Pose(Matrix4f pose)
        {
            this.pose = pose;
        }

        // pose
        public Matrix4f m_85861_()
        {
            return pose;
        }
    }
}
