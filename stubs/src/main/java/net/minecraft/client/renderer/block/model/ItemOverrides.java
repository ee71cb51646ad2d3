// Stand-in of the host (Minecraft 1.17.1 / Forge): picks the model for a stack; by default the model itself.
package net.minecraft.client.renderer.block.model;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class ItemOverrides
{
    public static final ItemOverrides EMPTY = new ItemOverrides();

    // resolve
    @Nullable
    public BakedModel m_173464_(BakedModel model, ItemStack stack, @Nullable ClientLevel level, @Nullable LivingEntity entity, int seed)
    {
        return model;
    }
}
