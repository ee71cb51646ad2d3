// Stand-in of the host (Minecraft 1.17.1 / Forge): the model loader: extra ("special") models to bake, and the bake itself.
package net.minecraftforge.client.model;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.client.resources.model.SimpleBakedModel;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.eventbus.api.IEventBus;

public class ModelLoader
{
    private static final Set<ResourceLocation> SPECIAL_MODELS = new LinkedHashSet<>();
    private static ModelLoader instance;

    public static ModelLoader instance()
    {
        return instance;
    }

    public static void addSpecialModel(ResourceLocation location)
    {
        SPECIAL_MODELS.add(location);
    }

    // The host's bake: each item's inventory model and each special model. No model files exist,
    // so each is a plain model of one face. instance() keeps the loader that baked them.
    public static void bake(Iterable<Item> items, ModelManager manager, IEventBus modBus)
    {
        Map<ResourceLocation, BakedModel> registry = new HashMap<>();
        for (Item item : items)
            registry.put(new ModelResourceLocation(item.getRegistryName(), "inventory"), plainModel());
        for (ResourceLocation location : SPECIAL_MODELS)
            registry.put(location, plainModel());
        instance = new ModelLoader();
        modBus.post(new ModelBakeEvent(manager, registry, instance));
        manager.setBakedRegistry(registry);
    }

    // One face of 4 vertices at the origin.
    private static BakedModel plainModel()
    {
        return new SimpleBakedModel(List.of(new BakedQuad(new int[32], -1, Direction.UP, new TextureAtlasSprite(new ResourceLocation("missingno")), true)));
    }
}
