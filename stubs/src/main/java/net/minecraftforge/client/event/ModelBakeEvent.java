// Stand-in of the host (Minecraft 1.17.1 / Forge): fired on the mod bus once models are baked; the registry may be changed.
package net.minecraftforge.client.event;

import java.util.Map;

import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.eventbus.api.Event;

public class ModelBakeEvent extends Event
{
    private final Map<ResourceLocation, BakedModel> modelRegistry;

    public ModelBakeEvent(ModelManager modelManager, Map<ResourceLocation, BakedModel> modelRegistry, ModelLoader modelLoader)
    {
        // The manager and loader are dropped here; the real event keeps them.
        this.modelRegistry = modelRegistry;
    }

    public Map<ResourceLocation, BakedModel> getModelRegistry()
    {
        return modelRegistry;
    }
}
