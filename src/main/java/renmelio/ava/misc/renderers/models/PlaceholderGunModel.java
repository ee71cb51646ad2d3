/*
 * Base for gun models without their own poses. handlePerspective picks a fixed pose for each
 * transform type, lets modifyPerspective adjust a copy of it, and pushes the resulting matrix onto
 * the pose stack. m_6840_ adds the fire and magazine quads to the side-less quad list. Subclasses
 * supply no pose logic; each one registers its part locations, built by part, from a static
 * addSpecialModels.
 */
package renmelio.ava.misc.renderers.models;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Transformation;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.misc.renderers.Animation;
import renmelio.ava.misc.renderers.Perspective;

/**
 * A gun model whose poses are placeholders until its own are made: one base pose per view, taken
 * from the rifles, and run and reload animations that hold the first-person pose. The magazine part
 * is drawn over the gun without moving. Parts live where the other gun models keep theirs:
 * ava:<master>/<gun>_<part>#inventory, a skin having its own magazine and its master's fire.
 */
public abstract class PlaceholderGunModel extends ModifiedGunModel
{
	/**
	 * Serves both first-person hands and is the only entry of HOLD_ANIMATION; it is shared by
	 * every instance, so handlePerspective copies it before any change is made.
	 */
	private static final Perspective ORIGINAL_FP_RIGHT = new Perspective(new float[]{0, 5, 0}, new float[]{-4.75F, 4.5F, 3.25F}, new float[]{1, 1, 0.4F});
	private static final Perspective THIRD_PERSON = new Perspective(new float[]{70, 0, 0}, new float[]{-1.75F, 3, 4.25F}, new float[]{1.05F, 1.05F, 0.8F});
	private static final Perspective GROUND = new Perspective(new float[]{0, 0, -90}, new float[]{0, -3.25F, 0}, fArr(0.5F));
	private static final Perspective GUI = new Perspective(new float[]{0, -90, 0}, new float[]{0.5F, 0, 0}, fArr(0.375F));
	private static final Perspective FIXED = new Perspective(new float[]{0, -90, 0}, new float[]{1.25F, 1, -1}, fArr(1.2F));
	/**
	 * Single-entry list shared by every instance and returned for both run and reload, so editing
	 * it changes both animations.
	 */
	protected static final ArrayList<Animation> HOLD_ANIMATION = new ArrayList<Animation>()
	{{
		add(new Animation(0, ORIGINAL_FP_RIGHT));
	}};
	
	public PlaceholderGunModel(BakedModel origin, ItemStack stack, @Nullable ClientLevel world, @Nullable LivingEntity entity)
	{
		super(origin, stack, world, entity);
	}
	
	/**
	 * Example: part("m4a1", "m4a1_sumire", "magazine") gives
	 * ava:m4a1/m4a1_sumire_magazine#inventory.
	 */
	protected static ModelResourceLocation part(String master, String gun, String part)
	{
		return new ModelResourceLocation("ava:" + master + "/" + gun + "_" + part + "#inventory");
	}
	
	/**
	 * Registry path of the held gun's master, without its namespace; the cast requires the stack
	 * to hold an AVAItemGun.
	 */
	private String master()
	{
		return ((AVAItemGun) stack.m_41720_()).getMaster().getRegistryName().m_135815_();
	}
	
	protected ModelResourceLocation getMagazine()
	{
		return part(master(), stack.m_41720_().getRegistryName().m_135815_(), "magazine");
	}
	
	@Override
	protected ModelResourceLocation getFireModel()
	{
		// Both the folder and the file name come from the master, so a skin whose master is m4a1
		// draws ava:m4a1/m4a1_fire#inventory.
		return part(master(), master(), "fire");
	}
	
	@Override
	public List<BakedQuad> m_6840_(@Nullable BlockState state, @Nullable Direction side, Random rand)
	{
		// Copied into a new list so that adding parts never changes the list returned by super.
		List<BakedQuad> quads = new ArrayList<>(super.m_6840_(state, side, rand));
		// As in the other gun models, parts join only the side-less request.
		if (side != null)
			return quads;
		quads.addAll(getFireQuads(state, rand));
		quads.addAll(get(getMagazine()));
		return quads;
	}
	
	public BakedModel handlePerspective(ItemTransforms.TransformType type, PoseStack mat)
	{
		Perspective pose = switch (type)
		{
			case THIRD_PERSON_LEFT_HAND, THIRD_PERSON_RIGHT_HAND -> THIRD_PERSON;
			case FIRST_PERSON_LEFT_HAND, FIRST_PERSON_RIGHT_HAND -> ORIGINAL_FP_RIGHT;
			case GROUND -> GROUND;
			case GUI -> GUI;
			case FIXED -> FIXED;
			// Any other transform type gets zero rotation, zero translation and unit scale.
			default -> new Perspective(ZERO_A, ZERO_A, ONE_A);
		};
		// Copied so that modifyPerspective, which is handed the vectors themselves, cannot change
		// the shared constant poses.
		Perspective perspective = Perspective.copy(pose);
		modifyPerspective(perspective.rotation, perspective.translation, perspective.scale, type);
		Transformation transformationMatrix = getTransformationMatrix(perspective.rotation, perspective.translation, perspective.scale);
		// An identity matrix would change nothing, so nothing is pushed onto mat in that case.
		if (!transformationMatrix.isIdentity())
			transformationMatrix.push(mat);
		return this;
	}
	
	@Override
	protected ArrayList<Animation> getRunAnimation()
	{
		return HOLD_ANIMATION;
	}
	
	@Override
	protected ArrayList<Animation> getReloadAnimation()
	{
		return HOLD_ANIMATION;
	}
}
