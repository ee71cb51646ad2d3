/*
 * Extends ModifiedGunModel for one revolver item by adding three separately registered part models
 * (wheel, fire, bullet) to the base quads and by supplying its own placement for each display
 * context. The wheel and bullet quads are moved according to the inherited reload field, so they
 * are rebuilt from that value on every quad request. The static lists pair integer positions with
 * Perspective poses and reach the base class only through the overridden getters. addSpecialModels
 * must have registered the three part locations for get(...) to resolve them.
 */
package renmelio.ava.misc.renderers.models.colt_saa;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Transformation;
import com.mojang.math.Vector3f;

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
import net.minecraftforge.client.model.ModelLoader;

import renmelio.ava.events.forge.AVARenderHandEvent;
import renmelio.ava.misc.renderers.Animation;
import renmelio.ava.misc.renderers.Perspective;
import renmelio.ava.misc.renderers.models.ModifiedGunModel;

public class ColtSAAModel extends ModifiedGunModel
{
	public ColtSAAModel(BakedModel origin, ItemStack stack, @Nullable ClientLevel world, @Nullable LivingEntity entity)
	{
		super(origin, stack, world, entity);
	}

	/**
	 * Copying super's quads into a new ArrayList lets the extra parts be appended without changing
	 * the list the base class returned.
	 */
	@Override
	public List<BakedQuad> m_6840_(@Nullable BlockState state, @Nullable Direction side, Random rand)
	{
		List<BakedQuad> quads = new ArrayList<>(super.m_6840_(state, side, rand));
		// Face-specific requests get only the base quads, so the fire, wheel and bullet parts are
		// added once, in the side-null pass.
		if (side != null)
			return quads;
		quads.addAll(getFireQuads(state, rand));
		quads.addAll(getWheelQuads());
		quads.addAll(getBulletQuads());
		return quads;
	}

	protected ModelResourceLocation getWheel()
	{
		return WHEEL;
	}

	@Override
	protected ModelResourceLocation getFireModel()
	{
		return FIRE;
	}

	/**
	 * Shared pivot point for both wheel rotations, so the two stages turn about the same point.
	 */
	private static final Vector3f PIVOT = new Vector3f(7.9998F, 8.2721F, 10.1559F);

	/**
	 * The wheel quads go through rotateQuad twice, with the output of the first call fed into the
	 * second. Both calls share the angle, the Z axis and PIVOT and differ only in the windows 3–44
	 * and 47–87 paired with this.reload.
	 */
	protected List<BakedQuad> getWheelQuads()
	{
		return rotateQuad(rotateQuad(get(getWheel()), 720.0F, this.reload, 3, 44, Direction.Axis.Z, PIVOT), 720.0F, this.reload, 47, 87, Direction.Axis.Z, PIVOT);
	}

	/**
	 * Each bullet quad gets six translateQuadTo calls with the same 2.5F distance and SOUTH
	 * direction. The windows are each three long and start seven apart, at 7, 14, 21, 28, 35 and
	 * 42.
	 */
	protected List<BakedQuad> getBulletQuads()
	{
		return get(BULLET, quad ->
		{
			translateQuadTo(quad, 2.5F, this.reload, 7, 10, Direction.SOUTH);
			translateQuadTo(quad, 2.5F, this.reload, 14, 17, Direction.SOUTH);
			translateQuadTo(quad, 2.5F, this.reload, 21, 24, Direction.SOUTH);
			translateQuadTo(quad, 2.5F, this.reload, 28, 31, Direction.SOUTH);
			translateQuadTo(quad, 2.5F, this.reload, 35, 38, Direction.SOUTH);
			translateQuadTo(quad, 2.5F, this.reload, 42, 45, Direction.SOUTH);
		});
	}

	/**
	 * Base first-person pose: handlePerspective copies it for both first-person hands, and the
	 * reload and draw lists start or end on it.
	 */
	private static final Perspective ORIGINAL_FP_RIGHT = new Perspective(new Vector3f(-5, -7, 0), new Vector3f(-6, 5.5F, 4), new Vector3f(0.8F, 0.8F, 0.65F));

	private static final float[] RUN_ROTATION = new float[]{56.0F, 2.0F, 19.0F};
	private static final float[] RUN_SCALE = new float[]{0.8F, 0.8F, 0.8F};
	private static final Perspective RUN_1 = new Perspective(RUN_ROTATION, new float[]{-4.75F, 7.75F,  6.5F}, RUN_SCALE);
	private static final Perspective RUN_2 = new Perspective(RUN_ROTATION, new float[]{-4.5F,  8.5F,   6.5F}, RUN_SCALE);
	/**
	 * RUN_1 sits at positions 0 and 12 and RUN_2 at 3 and 9, so the list is symmetric about
	 * position 6 and ends on the pose it starts with.
	 */
	protected static final ArrayList<Animation> RUN_ANIMATION = new ArrayList<Animation>()
	{
		{
			add(new Animation(0, RUN_1));
			add(new Animation(3, RUN_2));
			add(new Animation(6, new Perspective(RUN_ROTATION, new float[]{-4.25F, 7.75F, 6.5F}, RUN_SCALE)));
			add(new Animation(9, RUN_2));
			add(new Animation(12, RUN_1));
		}
	};

	private static final Perspective RELOAD = new Perspective(new float[]{56.0F, -49.0F,  60.0F}, new float[]{-7.5F, 8.0F, 6.5F}, new float[]{0.8F, 0.8F, 0.8F});
	private static final Perspective RELOAD_2 = new Perspective(new float[]{-45.0F, -36.0F, -17.0F}, new float[]{-7.5F, 5.0F, 6.5F}, new float[]{0.8F, 0.8F, 0.8F});
	/**
	 * Moves away from ORIGINAL_FP_RIGHT by 5 and holds RELOAD until 48. It switches to RELOAD_2 by
	 * 51, holds that until 97 and returns to the base pose at 100.
	 */
	protected static final ArrayList<Animation> RELOAD_ANIMATION = new ArrayList<Animation>()
	{
		{
			add(new Animation(0, ORIGINAL_FP_RIGHT));
			add(new Animation(5, RELOAD));
			add(new Animation(48, RELOAD));
			add(new Animation(51, RELOAD_2));
			add(new Animation(97, RELOAD_2));
			add(new Animation(100, ORIGINAL_FP_RIGHT));
		}
	};

	public static final Perspective RIGHT_HAND_RELOADING_FP = new Perspective(new float[]{-51.0F, 0.0F, -12.0F}, new float[]{-0.05F, -0.425F,  0.15F}, new float[]{0.75F, 1.0F, 0.525F});
	public static final Perspective RIGHT_HAND_RELOADING_FP_2 = new Perspective(new float[]{-51.0F, 0.0F, -17.0F}, new float[]{-0.05F, -0.45F,  0.175F}, new float[]{0.75F, 1.0F, 0.525F});
	public static final Perspective RIGHT_HAND_RELOADING_FP_3 = new Perspective(new float[]{-51.0F, 0.0F, -34.0F}, new float[]{-0.35F, -0.5F,  0.15F}, new float[]{0.275F, 1.025F, 0.6F});
	public static final Perspective RIGHT_HAND_RELOADING_FP_4 = new Perspective(new float[]{-51.0F, 0.0F, -34.0F}, new float[]{-0.375F, -0.5F, 0.175F}, new float[]{0.275F, 1.025F, 0.6F});
	/**
	 * Alternates FP and FP_2 between 0 and 44, and FP_3 and FP_4 between 47 and 87. It holds FP_4
	 * from 84 to 87, is back at FP by 95 and holds it until 100.
	 */
	public static final ArrayList<Animation> RIGHT_HAND_RELOAD_ANIMATION_FP = new ArrayList<Animation>()
	{
		{
			add(new Animation(0, RIGHT_HAND_RELOADING_FP));
			add(new Animation(3, RIGHT_HAND_RELOADING_FP));
			add(new Animation(7, RIGHT_HAND_RELOADING_FP_2));
			add(new Animation(11, RIGHT_HAND_RELOADING_FP));
			add(new Animation(14, RIGHT_HAND_RELOADING_FP_2));
			add(new Animation(18, RIGHT_HAND_RELOADING_FP));
			add(new Animation(21, RIGHT_HAND_RELOADING_FP_2));
			add(new Animation(25, RIGHT_HAND_RELOADING_FP));
			add(new Animation(28, RIGHT_HAND_RELOADING_FP_2));
			add(new Animation(32, RIGHT_HAND_RELOADING_FP));
			add(new Animation(35, RIGHT_HAND_RELOADING_FP_2));
			add(new Animation(39, RIGHT_HAND_RELOADING_FP));
			add(new Animation(44, RIGHT_HAND_RELOADING_FP_2));
			add(new Animation(47, RIGHT_HAND_RELOADING_FP_3));
			add(new Animation(51, RIGHT_HAND_RELOADING_FP_4));
			add(new Animation(54, RIGHT_HAND_RELOADING_FP_3));
			add(new Animation(57, RIGHT_HAND_RELOADING_FP_4));
			add(new Animation(60, RIGHT_HAND_RELOADING_FP_3));
			add(new Animation(64, RIGHT_HAND_RELOADING_FP_4));
			add(new Animation(67, RIGHT_HAND_RELOADING_FP_3));
			add(new Animation(70, RIGHT_HAND_RELOADING_FP_4));
			add(new Animation(74, RIGHT_HAND_RELOADING_FP_3));
			add(new Animation(77, RIGHT_HAND_RELOADING_FP_4));
			add(new Animation(81, RIGHT_HAND_RELOADING_FP_3));
			add(new Animation(84, RIGHT_HAND_RELOADING_FP_4));
			add(new Animation(87, RIGHT_HAND_RELOADING_FP_4));
			add(new Animation(95, RIGHT_HAND_RELOADING_FP));
			add(new Animation(100, RIGHT_HAND_RELOADING_FP));
		}
	};

	public static final Perspective LEFT_HAND_RELOADING_FP = new Perspective(new float[]{-40.0F, 0.0F, 24.0F}, new float[]{0.15F, -0.575F, 0.2F}, new float[]{0.525F, 1.0F, 0.45F});
	public static final Perspective LEFT_HAND_RELOADING_FP_2 = new Perspective(new float[]{-40.0F, 0.0F, 24.0F}, new float[]{0.15F, -0.575F, 0.1F}, new float[]{0.525F, 1.0F, 0.45F});
	/**
	 * The two poses differ only in the third translation value (0.2 versus 0.1), and the list
	 * switches from one to the other between positions 49 and 50.
	 */
	public static final ArrayList<Animation> LEFT_HAND_RELOAD_ANIMATION_FP = new ArrayList<Animation>()
	{
		{
			add(new Animation(0, LEFT_HAND_RELOADING_FP));
			add(new Animation(49, LEFT_HAND_RELOADING_FP));
			add(new Animation(50, LEFT_HAND_RELOADING_FP_2));
			add(new Animation(100, LEFT_HAND_RELOADING_FP_2));
		}
	};

	public static final Perspective IDLE_LEFT = new Perspective(-5.0F,  0.0F, 62.0F, 1.275F, -0.825F, -0.175F, 0.525F, 2.075F, 0.625F);
	public static final Perspective IDLE_RIGHT = new Perspective( 0.0F,  0.0F,  0.0F, 0.05F,  -0.7F, -0.245F, 0.475F,    1.0F,  0.4F);

	private static final Perspective DRAW = new Perspective(new float[]{74.0F, 2.0F,  19.0F}, new float[]{-4.75F, 2.0F, 6.5F}, new float[]{0.8F, 0.8F, 0.65F});
	/**
	 * Holds DRAW from 0 to 2, then reaches ORIGINAL_FP_RIGHT by 6 and holds it until 8.
	 */
	public static final ArrayList<Animation> DRAW_ANIMATION = new ArrayList<Animation>()
	{
		{
			add(new Animation(0, DRAW));
			add(new Animation(2, DRAW));
			add(new Animation(6, ORIGINAL_FP_RIGHT));
			add(new Animation(8, ORIGINAL_FP_RIGHT));
		}
	};

	/**
	 * The rotation, translation and scale start as zero, zero and a value taken from ONE_V. Any
	 * type without a case, and the scale for GUI, keep these starting values.
	 */
	public BakedModel handlePerspective(ItemTransforms.TransformType type, PoseStack mat)
	{
		Vector3f rotation = new Vector3f(0.0F, 0.0F, 0.0F);
		Vector3f translation = new Vector3f(0.0F, 0.0F, 0.0F);
		Vector3f scale = ONE_V.m_122281_();
		switch (type)
		{
			case THIRD_PERSON_LEFT_HAND:
			// Both third-person hands share one placement, and both first-person hands below share
			// the ORIGINAL_FP_RIGHT values.
			case THIRD_PERSON_RIGHT_HAND:
				rotation = new Vector3f(70.0F, 0.0F, 0.0F);
				translation = new Vector3f(-1.0F, 3.75F, 3.0F);
				scale = v3f(1.1F);
				break;
			case FIRST_PERSON_LEFT_HAND:
			case FIRST_PERSON_RIGHT_HAND:
				rotation = ORIGINAL_FP_RIGHT.rotation.m_122281_();
				translation = ORIGINAL_FP_RIGHT.translation.m_122281_();
				scale = ORIGINAL_FP_RIGHT.scale.m_122281_();
				break;
			case GROUND:
				rotation = new Vector3f(0.0F, 0.0F, -90.0F);
				translation = new Vector3f(0.0F, 0.0F, -0.25F);
				scale = v3f(0.8F);
				break;
			case GUI:
				rotation = new Vector3f(0.0F, -90.0F, 0.0F);
				translation = new Vector3f(0.0F, 0.75F, 0.0F);
				break;
			case FIXED:
				rotation = new Vector3f(0.0F, -90.0F, 0.0F);
				translation = new Vector3f(0.0F, 0.25F, -0.5F);
				scale = v3f(1.15F);
				break;
			default:
				break;

		}
		// The chosen vectors are handed to modifyPerspective together with the type before the
		// matrix is built from them.
		modifyPerspective(rotation, translation, scale, type);

		Transformation transformationMatrix = getTransformationMatrix(rotation, translation, scale);
		// The matrix is pushed onto mat only when it is not the identity. The model itself is
		// returned either way.
		if (!transformationMatrix.isIdentity())
			transformationMatrix.push(mat);
		return this;
	}

	public static final ModelResourceLocation BULLET = new ModelResourceLocation("ava:colt_saa/colt_saa_bullet#inventory");
	public static final ModelResourceLocation WHEEL = new ModelResourceLocation("ava:colt_saa/colt_saa_wheel#inventory");
	public static final ModelResourceLocation FIRE = new ModelResourceLocation("ava:colt_saa/colt_saa_fire#inventory");

	@Override
	protected ArrayList<Animation> getRunAnimation()
	{
		return RUN_ANIMATION;
	}

	@Override
	protected ArrayList<Animation> getReloadAnimation()
	{
		return RELOAD_ANIMATION;
	}

	@Override
	protected ArrayList<Animation> getDrawAnimation()
	{
		return DRAW_ANIMATION;
	}

	/**
	 * Registers the three part locations with Forge's ModelLoader as extra models to load, which
	 * is what get(BULLET), get(WHEEL) and getFireModel's FIRE rely on.
	 */
	public static void addSpecialModels()
	{
		ModelLoader.addSpecialModel(WHEEL);
		ModelLoader.addSpecialModel(FIRE);
		ModelLoader.addSpecialModel(BULLET);
	}

	@Override
	protected ArrayList<Animation> getHandReloadAnimation(AVARenderHandEvent.Type type)
	{
		// Any type other than LEFT_HAND, including the right hand, gets the right-hand list.
		return type == AVARenderHandEvent.Type.LEFT_HAND ? LEFT_HAND_RELOAD_ANIMATION_FP : RIGHT_HAND_RELOAD_ANIMATION_FP;
	}
}
