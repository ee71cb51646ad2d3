/*
 * Declares an MK20 gun model variant that keeps its parent's behaviour and only adds one extra
 * part to the models Forge loads.
 */
package renmelio.ava.misc.renderers.models.mk20;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.model.ModelLoader;

/**
 * Only the magazine differs from MK20Model; MK20Model.addSpecialModels registers the fire.
 */
public class MK20BaldEagleModel extends MK20Model
{
	/**
	 * Passes all four arguments to MK20Model unchanged; the world and the entity may be null.
	 */
	public MK20BaldEagleModel(BakedModel origin, ItemStack stack, @Nullable ClientLevel world, @Nullable LivingEntity entity)
	{
		super(origin, stack, world, entity);
	}
	
	public static void addSpecialModels()
	{
		// This has to be called during model registration, the only stage at which Forge accepts
		// extra models to load.
		ModelLoader.addSpecialModel(part("mk20", "mk20_bald_eagle", "magazine"));
	}
}
