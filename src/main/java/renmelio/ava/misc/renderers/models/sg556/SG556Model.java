/*
 * Declares the base SG556 gun model on the shared placeholder behaviour, with the magazine and
 * fire parts it asks Forge to load.
 */
package renmelio.ava.misc.renderers.models.sg556;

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
public class SG556Model extends PlaceholderGunModel
{
	/**
	 * Adds nothing to the placeholder parent; the world and the entity may be null.
	 */
	public SG556Model(BakedModel origin, ItemStack stack, @Nullable ClientLevel world, @Nullable LivingEntity entity)
	{
		super(origin, stack, world, entity);
	}
	
	public static void addSpecialModels()
	{
		// Registers both parts under the base gun's name. The variant classes add only a magazine,
		// so this method must run too.
		ModelLoader.addSpecialModel(part("sg556", "sg556", "magazine"));
		ModelLoader.addSpecialModel(part("sg556", "sg556", "fire"));
	}
}
