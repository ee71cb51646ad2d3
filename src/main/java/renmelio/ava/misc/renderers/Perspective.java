package renmelio.ava.misc.renderers;

import com.mojang.math.Vector3f;

import javax.annotation.Nullable;

/**
 * A pose: rotation in degrees, translation and scale. The array forms are copied, so shared
 * arrays such as ONE_A are never changed through a pose.
 */
public class Perspective
{
    /**
     * These fields are public and mutable. Copy a shared pose before changing it.
     */
    public Vector3f rotation;
    public Vector3f translation;
    public Vector3f scale;

    public Perspective(float[] rotation, float[] translation, float[] scale)
    {
        // Each array needs at least three values; only the first three are read.
        this(rotation[0], rotation[1], rotation[2], translation[0], translation[1], translation[2], scale[0], scale[1], scale[2]);
    }

    public Perspective(float rx, float ry, float rz, float tx, float ty, float tz, float sx, float sy, float sz)
    {
        this(new Vector3f(rx, ry, rz), new Vector3f(tx, ty, tz), new Vector3f(sx, sy, sz));
    }

    /**
     * Keeps the given vectors themselves, so a change through either holder shows in both.
     */
    public Perspective(Vector3f rotation, Vector3f translation, Vector3f scale)
    {
        this.rotation = rotation;
        this.translation = translation;
        this.scale = scale;
    }

    public float[] getRotation()
    {
        return toArray(rotation);
    }

    public float[] getTranslation()
    {
        return toArray(translation);
    }

    public float[] getScale()
    {
        return toArray(scale);
    }

    private static float[] toArray(Vector3f vec)
    {
        // Returns a new array on each call; changing it leaves the pose as it is.
        return new float[]{vec.m_122239_(), vec.m_122260_(), vec.m_122269_()};
    }

    /**
     * The pose partialTicks (0 to 1) of the way from this one to next.
     */
    public Perspective getPerspectivePartial(Perspective next, float partialTicks)
    {
        // Example: rotation x from 0 to 90 at partialTicks 0.25 gives 22.5. Values outside 0 to 1
        // extrapolate.
        return new Perspective(lerp(rotation, next.rotation, partialTicks), lerp(translation, next.translation, partialTicks), lerp(scale, next.scale, partialTicks));
    }

    private static Vector3f lerp(Vector3f from, Vector3f to, float partial)
    {
        return new Vector3f(from.m_122239_() + (to.m_122239_() - from.m_122239_()) * partial, from.m_122260_() + (to.m_122260_() - from.m_122260_()) * partial, from.m_122269_() + (to.m_122269_() - from.m_122269_()) * partial);
    }

    /**
     * A copy whose vectors can be changed freely; null for null.
     */
    @Nullable
    public static Perspective copy(@Nullable Perspective perspective)
    {
        return perspective == null ? null : new Perspective(perspective.rotation.m_122281_(), perspective.translation.m_122281_(), perspective.scale.m_122281_());
    }

    @Override
    public String toString()
    {
        return "Perspective{rotation=" + rotation + ", translation=" + translation + ", scale=" + scale + "}";
    }
}
