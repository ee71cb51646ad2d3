/*
 * Declares the base Mk18 gun model on the shared placeholder behaviour, together with the extra
 * parts it asks Forge to load.
 */
package renmelio.ava.misc.renderers.models.mk18;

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
public class Mk18Model extends PlaceholderGunModel
{
	/**
	 * Adds nothing to the placeholder parent; the world and the entity may be null.
	 */
	public Mk18Model(BakedModel origin, ItemStack stack, @Nullable ClientLevel world, @Nullable LivingEntity entity)
	{
		super(origin, stack, world, entity);
	}
	
	public static void addSpecialModels()
	{
		// Both parts are registered under the base gun's own name. The variant classes register
		// only their magazines, so this method must run beside theirs.
		ModelLoader.addSpecialModel(part("mk18", "mk18", "magazine"));
		ModelLoader.addSpecialModel(part("mk18", "mk18", "fire"));
	}
}
