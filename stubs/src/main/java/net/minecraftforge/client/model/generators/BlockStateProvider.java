// Stand-in of the host (Minecraft 1.17.1 / Forge): writes block states and their block models, assets/<modid>/{blockstates,models/block}/<name>.json.
package net.minecraftforge.client.model.generators;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraft.data.HashCache;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class BlockStateProvider implements DataProvider
{
    private final DataGenerator generator;
    private final String modid;
    private final Map<ResourceLocation, Object> blockStates = new LinkedHashMap<>();
    private final Map<ResourceLocation, Object> models = new LinkedHashMap<>();

    /**
     * existingFileHelper is ignored in this stub, so referenced textures and parent models are
     * never checked, unlike Forge, whose model builders use it and throw when a texture does not
     * exist.
     */
    public BlockStateProvider(DataGenerator generator, String modid, ExistingFileHelper existingFileHelper)
    {
        this.generator = generator;
        this.modid = modid;
    }

    protected abstract void registerStatesAndModels();

    // One variant showing a cube model with the block's texture (block/<name>) on every face.
    public void simpleBlock(Block block)
    {
        ResourceLocation name = block.getRegistryName();
        String model = name.getNamespace() + ":block/" + name.m_135815_();
        // Ordered, so every run writes the keys in the same order.
        Map<String, Object> cube = new LinkedHashMap<>();
        cube.put("parent", "minecraft:block/cube_all");
        cube.put("textures", Map.of("all", model));
        models.put(name, cube);
        blockStates.put(name, Map.of("variants", Map.of("", Map.of("model", model))));
    }

    @Override
    public void run(HashCache cache) throws IOException
    {
        registerStatesAndModels();
        for (Map.Entry<ResourceLocation, Object> entry : blockStates.entrySet())
            DataProvider.save(cache, entry.getValue(), generator.getOutputFolder().resolve("assets/" + entry.getKey().getNamespace() + "/blockstates/" + entry.getKey().m_135815_() + ".json"));
        for (Map.Entry<ResourceLocation, Object> entry : models.entrySet())
            DataProvider.save(cache, entry.getValue(), generator.getOutputFolder().resolve("assets/" + entry.getKey().getNamespace() + "/models/block/" + entry.getKey().m_135815_() + ".json"));
    }

    @Override
    public String getName()
    {
        return "Block States: " + modid;
    }
}
