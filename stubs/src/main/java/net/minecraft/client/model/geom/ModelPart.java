// Stand-in of the host (Minecraft 1.17.1 / Forge): a model part: its cubes, pose, visibility and child parts. Renders nothing.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public final class ModelPart
{
    // x, y, z
    public float f_104200_;
    public float f_104201_;
    public float f_104202_;
    // xRot, yRot, zRot
    public float f_104203_;
    public float f_104204_;
    public float f_104205_;
    // visible
    public boolean f_104207_ = true;
    private final Map<String, ModelPart> children;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children)
    {
        // The cubes are dropped here; the game keeps them to draw.
        this.children = children;
    }

    public ModelPart getChild(String name)
    {
        ModelPart part = children.get(name);
        if (part == null)
            throw new NoSuchElementException("Can't find part " + name);
        return part;
    }

    // copyFrom: takes the other part's pose
    public void m_104315_(ModelPart other)
    {
        f_104203_ = other.f_104203_;
        f_104204_ = other.f_104204_;
        f_104205_ = other.f_104205_;
        f_104200_ = other.f_104200_;
        f_104201_ = other.f_104201_;
        f_104202_ = other.f_104202_;
    }

    // render
    public void m_104301_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay)
    {
    }

    // A box of the part, from its origin and size, textured from (texU, texV). Drawn by nobody here.
    public static class Cube
    {
        public Cube(int texU, int texV, float x, float y, float z, float width, float height, float depth, float growX, float growY, float growZ, boolean mirror, float texWidth, float texHeight)
        {
        }
    }
}
