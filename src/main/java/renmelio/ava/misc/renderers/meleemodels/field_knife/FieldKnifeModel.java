/*
 * Defines the field knife's poses: a fixed transform for each display type, two first-person
 * swings and matching right-arm swings. handlePerspective picks a base pose for the transform
 * type. It lets the inherited modifyPerspective replace or nudge that pose from the meleeL and
 * meleeR counters with LEFT_ANIMATION or RIGHT_ANIMATION, then pushes the result onto the pose
 * stack. getHandIdle and getHandAnimation give the arm renderer the right arm's pose. They follow
 * the same counters with LEFT_HAND_ANIMATION or RIGHT_HAND_ANIMATION, so arm and knife move
 * together.
 */
package renmelio.ava.misc.renderers.meleemodels.field_knife;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Transformation;
import com.mojang.math.Vector3f;

import java.util.ArrayList;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.block.model.ItemTransforms.TransformType;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import renmelio.ava.events.forge.AVARenderHandEvent;
import renmelio.ava.misc.renderers.Animation;
import renmelio.ava.misc.renderers.Perspective;
import renmelio.ava.misc.renderers.meleemodels.ModifiedMeleeWeaponModel;

public class FieldKnifeModel extends ModifiedMeleeWeaponModel
{
	/**
	 * First-person rest pose. handlePerspective starts from it, and both swing lists open and
	 * close on it, so a swing leaves the knife where it began.
	 */
	private static final Perspective ORIGINAL_FP_RIGHT = new Perspective(new Vector3f(0, 17, 17), new Vector3f(-1.25F, 4, 2.5F), new Vector3f(1, 1, 0.85F));
	/**
	 * The right arm's rest pose, returned while idle and used as the first and last keyframe of
	 * both arm swings.
	 */
	public static final Perspective RIGHT_HAND_ORIGINAL = new Perspective(new float[] {0, -15, 0}, new float[] {-0.1F, -0.375F, 0.125F}, ONE_A);
	/**
	 * Left swing with keys 0 to 10. Keys 8 and 10 both hold the rest pose, so the knife stays
	 * still over the last stretch.
	 */
	protected static final ArrayList<Animation> LEFT_ANIMATION = new ArrayList<Animation>()
	{
		{
			this.add(new Animation(0, ORIGINAL_FP_RIGHT));
			this.add(new Animation(2, new Perspective(new float[] {9, 75, 76}, new float[] {-11, 7.25F, 7.25F}, new float[] {1, 0.35F, 0.85F})));
			this.add(new Animation(4, new Perspective(new float[] {9, 17, 76}, new float[] {-10.5F, 7.25F, -0.75F}, new float[] {1, 1, 0.85F})));
			this.add(new Animation(6, new Perspective(new float[] {9, -65, 76}, new float[] {5, 5.25F, 1.25F}, new float[] {1, 1, 0.85F})));
			this.add(new Animation(8, ORIGINAL_FP_RIGHT));
			this.add(new Animation(10, ORIGINAL_FP_RIGHT));
		}
	};

	private static final Perspective HIDDEN = new Perspective(new float[] {-18, 7, 46}, new float[] {0.175F, -0.175F, -0.275F}, new float[] {1.125F, 1.05F, 1});
	/**
	 * The arm's counterpart of LEFT_ANIMATION, with the same keys. At meleeL 4, for example, both
	 * lists sit on their third frame.
	 */
	public static final ArrayList<Animation> LEFT_HAND_ANIMATION = new ArrayList<Animation>()
	{
		{
			this.add(new Animation(0, RIGHT_HAND_ORIGINAL));
			this.add(new Animation(2, new Perspective(new float[] {-15, 8, -54}, new float[] {-0.375F, -0.45F, -0.15F}, new float[] {0.45F, 1.05F, 0.625F})));
			this.add(new Animation(4, new Perspective(new float[] {-13, 8, 19}, new float[] {0.15F, -0.15F, -0.1F}, new float[] {1.125F, 1.05F, 1})));
			this.add(new Animation(6, HIDDEN));
			this.add(new Animation(8, RIGHT_HAND_ORIGINAL));
			this.add(new Animation(10, RIGHT_HAND_ORIGINAL));
		}
	};
	
	/**
	 * Right swing with keys up to 20. Keys 9 and 10 hold the same pose, key 13 returns to rest,
	 * and the rest pose lasts to 20.
	 */
	protected static final ArrayList<Animation> RIGHT_ANIMATION = new ArrayList<Animation>()
	{
		{
			this.add(new Animation(0, ORIGINAL_FP_RIGHT));
			this.add(new Animation(7, new Perspective(new float[] {7, -17, 63}, new float[] {-0.5F, 3, 5.25F}, new float[] {1, 1, 0.85F})));
			this.add(new Animation(9, new Perspective(new float[] {23, -26, 80}, new float[] {-2.5F, 5, -6}, new float[] {1, 1, 0.85F})));
			this.add(new Animation(10, new Perspective(new float[] {23, -26, 80}, new float[] {-2.5F, 5, -6}, new float[] {1, 1, 0.85F})));
			this.add(new Animation(13, ORIGINAL_FP_RIGHT));
			this.add(new Animation(20, ORIGINAL_FP_RIGHT));
		}
	};
	
	/**
	 * Follows RIGHT_ANIMATION's keys but returns the arm to rest at 14 rather than 13.
	 */
	public static final ArrayList<Animation> RIGHT_HAND_ANIMATION = new ArrayList<Animation>()
	{
		{
			this.add(new Animation(0, RIGHT_HAND_ORIGINAL));
			this.add(new Animation(7, new Perspective(new float[] {0, 0, 17}, new float[] {-0.4F, -0.2F, 0.2F}, ONE_A)));
			this.add(new Animation(9, new Perspective(new float[] {0, 0, 10}, new float[] {-0.1F, -0.075F, -0.125F}, new float[] {0.675F, 1.3F, 0.85F})));
			this.add(new Animation(10, new Perspective(new float[] {0, 0, 10}, new float[] {-0.1F, -0.075F, -0.125F}, new float[] {0.675F, 1.3F, 0.85F})));
			this.add(new Animation(14, RIGHT_HAND_ORIGINAL));
			this.add(new Animation(20, RIGHT_HAND_ORIGINAL));
		}
	};
	
	public FieldKnifeModel(BakedModel origin, ItemStack stack, @Nullable ClientLevel world, @Nullable LivingEntity entity)
	{
		super(origin, stack, world, entity);
	}

	@Override
	protected ArrayList<Animation> getLeftAnimation()
	{
		return LEFT_ANIMATION;
	}

	@Override
	protected ArrayList<Animation> getRightAnimation()
	{
		return RIGHT_ANIMATION;
	}

	@Override
	public Perspective getHandIdle(AVARenderHandEvent.Type type)
	{
		// Only the right arm has an idle pose; the other hand gets null.
		return type == AVARenderHandEvent.Type.RIGHT_HAND ? RIGHT_HAND_ORIGINAL : null;
	}

	/**
	 * The right arm swings with the knife: LEFT_HAND_ANIMATION in a left swing, which wins as in
	 * modifyPerspective, RIGHT_HAND_ANIMATION in a right one.
	 */
	@Override
	public Perspective getHandAnimation(AVARenderHandEvent.Type type, float partialTicks)
	{
		if (type != AVARenderHandEvent.Type.RIGHT_HAND || meleeL <= 0 && meleeR <= 0)
			return null;
		return meleeL > 0 ? getPerspectiveInBetween(LEFT_HAND_ANIMATION, meleeL, partialTicks) : getPerspectiveInBetween(RIGHT_HAND_ANIMATION, meleeR, partialTicks);
	}

	@Override
	public BakedModel handlePerspective(TransformType type, PoseStack mat)
	{
		// Types not listed in the switch, such as NONE and GROUND, keep these identity values
		// unless modifyPerspective changes them.
		Vector3f rotation = new Vector3f(0, 0, 0);
		Vector3f translation = new Vector3f(0, 0, 0);
		Vector3f scale = new Vector3f(1, 1, 1);
		switch (type)
		{
			case THIRD_PERSON_LEFT_HAND:
			case THIRD_PERSON_RIGHT_HAND:
				translation = new Vector3f(0, 1, 2.5F);
				break;
			case FIRST_PERSON_LEFT_HAND:
			case FIRST_PERSON_RIGHT_HAND:
				rotation = ORIGINAL_FP_RIGHT.rotation.m_122281_();
				translation = ORIGINAL_FP_RIGHT.translation.m_122281_();
				scale = ORIGINAL_FP_RIGHT.scale.m_122281_();
				break;
			case GUI:
				rotation = new Vector3f(79, 47, -93);
				translation = new Vector3f(-0.75F, -0.75F, 0);
				break;
			case FIXED:
				rotation = new Vector3f(93, 47, -93);
				translation = new Vector3f(-0.75F, -0.75F, -0.5F);
				break;
		}
		// modifyPerspective skips GUI and NONE, so the values set for them here are final.
		this.modifyPerspective(rotation, translation, scale, type);
		Transformation transformationMatrix = getTransformationMatrix(rotation, translation, scale);
        // An identity transform is not pushed, which leaves mat as the caller gave it. The model
        // returns itself either way.
        if (!transformationMatrix.isIdentity())
        	transformationMatrix.push(mat);

		return this;
	}
}
