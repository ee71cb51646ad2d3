/*
 * M4A1 skin model with no overrides of its own. When the held gun's registry path is
 * m4a1_dreamcatcher, the inherited getMagazine builds
 * ava:m4a1/m4a1_dreamcatcher_magazine#inventory, which is the location addSpecialModels registers.
 */
package renmelio.ava.misc.renderers.models.m4a1;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.model.ModelLoader;

/**
 * Only the magazine differs from M4A1Model; M4A1Model.addSpecialModels registers the fire.
 */
public class M4A1DreamcatcherModel extends M4A1Model
{
	public M4A1DreamcatcherModel(BakedModel origin, ItemStack stack, @Nullable ClientLevel world, @Nullable LivingEntity entity)
	{
		super(origin, stack, world, entity);
	}
	
	public static void addSpecialModels()
	{
		ModelLoader.addSpecialModel(part("m4a1", "m4a1_dreamcatcher", "magazine"));
	}
}
