// Stand-in of the host (Minecraft 1.17.1 / Forge): applies a transformation to the vertex positions of quads (normals are left as they are).
package net.minecraftforge.client.model;

import com.mojang.math.Matrix4f;
import com.mojang.math.Transformation;
import com.mojang.math.Vector4f;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.block.model.BakedQuad;

public class QuadTransformer
{
    private final Matrix4f matrix;

    public QuadTransformer(Transformation transform)
    {
        matrix = transform.getMatrix();
    }

    private BakedQuad processOne(BakedQuad input)
    {
        int[] data = input.m_111303_().clone();
        for (int i = 0; i + 2 < data.length; i += 8)
        {
            Vector4f pos = new Vector4f(Float.intBitsToFloat(data[i]), Float.intBitsToFloat(data[i + 1]), Float.intBitsToFloat(data[i + 2]), 1.0F);
            pos.transform(matrix);
            data[i] = Float.floatToRawIntBits(pos.x());
            data[i + 1] = Float.floatToRawIntBits(pos.y());
            data[i + 2] = Float.floatToRawIntBits(pos.z());
        }
        return new BakedQuad(data, input.m_111305_(), input.m_111306_(), input.m_173410_(), input.m_111307_());
    }

    public List<BakedQuad> processMany(List<BakedQuad> inputs)
    {
        List<BakedQuad> outputs = new ArrayList<>();
        for (BakedQuad quad : inputs)
            outputs.add(processOne(quad));
        return outputs;
    }
}
