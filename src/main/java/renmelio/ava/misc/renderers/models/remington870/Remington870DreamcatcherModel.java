/*
 * Declares a Remington870 model variant that keeps its parent's behaviour and only adds one more
 * part to the models Forge loads.
 */
package renmelio.ava.misc.renderers.models.remington870;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.model.ModelLoader;

/**
 * Only the magazine differs from Remington870Model; Remington870Model.addSpecialModels registers the fire.
 */
public class Remington870DreamcatcherModel extends Remington870Model
{
	/**
	 * Passes all four arguments to Remington870Model unchanged; the world and the entity may be
	 * null.
	 */
	public Remington870DreamcatcherModel(BakedModel origin, ItemStack stack, @Nullable ClientLevel world, @Nullable LivingEntity entity)
	{
		super(origin, stack, world, entity);
	}
	
	public static void addSpecialModels()
	{
		// This must run while models are being registered, because Forge takes extra models to
		// load only at that stage.
		ModelLoader.addSpecialModel(part("remington870", "remington870_dreamcatcher", "magazine"));
	}
}
