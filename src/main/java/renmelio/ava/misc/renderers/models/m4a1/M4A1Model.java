/*
 * Placeholder-posed M4A1 model. addSpecialModels registers the base gun's magazine and the fire
 * part; every M4A1 skin reuses that fire, because getFireModel builds the fire path from the
 * master.
 */
package renmelio.ava.misc.renderers.models.m4a1;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.model.ModelLoader;

import renmelio.ava.misc.renderers.models.PlaceholderGunModel;

/**
 * Placeholder poses until this gun's own are made; see PlaceholderGunModel.
 */
public class M4A1Model extends PlaceholderGunModel
{
	public M4A1Model(BakedModel origin, ItemStack stack, @Nullable ClientLevel world, @Nullable LivingEntity entity)
	{
		super(origin, stack, world, entity);
	}
	
	public static void addSpecialModels()
	{
		// These resolve to ava:m4a1/m4a1_magazine#inventory and ava:m4a1/m4a1_fire#inventory.
		ModelLoader.addSpecialModel(part("m4a1", "m4a1", "magazine"));
		ModelLoader.addSpecialModel(part("m4a1", "m4a1", "fire"));
	}
}
