/*
 * Declares the base Remington870 model on the shared placeholder behaviour, along with the
 * magazine and fire parts it asks Forge to load.
 */
package renmelio.ava.misc.renderers.models.remington870;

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
public class Remington870Model extends PlaceholderGunModel
{
	/**
	 * Adds nothing to the placeholder parent; the world and the entity may be null.
	 */
	public Remington870Model(BakedModel origin, ItemStack stack, @Nullable ClientLevel world, @Nullable LivingEntity entity)
	{
		super(origin, stack, world, entity);
	}
	
	public static void addSpecialModels()
	{
		// Both parts use the base gun's own name. The variant classes register only their
		// magazines, so this method is needed as well as theirs.
		ModelLoader.addSpecialModel(part("remington870", "remington870", "magazine"));
		ModelLoader.addSpecialModel(part("remington870", "remington870", "fire"));
	}
}
