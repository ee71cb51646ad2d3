// Stand-in of the host (Minecraft 1.17.1 / Forge): a built recipe ready to be written, with its unlocking advancement.
package net.minecraft.data.recipes;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public interface FinishedRecipe
{
    Map<String, Object> serializeRecipe();

    ResourceLocation getId();

    Map<String, Object> serializeAdvancement();

    ResourceLocation getAdvancementId();
}
