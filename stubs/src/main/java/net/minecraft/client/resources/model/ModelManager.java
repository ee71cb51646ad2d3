// Stand-in of the host (Minecraft 1.17.1 / Forge): the baked models by name, filled by the model bake.
package net.minecraft.client.resources.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ModelManager
{
    private Map<ResourceLocation, BakedModel> bakedRegistry = new HashMap<>();
    private final BakedModel missingModel = new SimpleBakedModel();

    public void setBakedRegistry(Map<ResourceLocation, BakedModel> bakedRegistry)
    {
        this.bakedRegistry = bakedRegistry;
    }

    // getModel: a name never baked gives the missing model
    public BakedModel m_119422_(ModelResourceLocation location)
    {
        return bakedRegistry.getOrDefault(location, missingModel);
    }
}
