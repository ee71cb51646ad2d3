/*
 * A baked gun model for the MP5SD5 item builds its quad list from the parent's quads plus two
 * separately loaded sub-models, a magazine and a handle, whose quads are offset according to the
 * reload, draw and fire counters inherited from ModifiedGunModel. Static keyframe tables of
 * Perspective values, keyed by tick, describe the first-person run, reload and draw poses and the
 * matching left-hand poses. The parent class reads these tables through the overridden getters.
 * handlePerspective picks a fixed transform for each display context, passes it to
 * modifyPerspective, and pushes the result onto the pose stack. addSpecialModels registers the two
 * sub-model locations with Forge's ModelLoader so they are loaded alongside the item models.
 */
package renmelio.ava.misc.renderers.models.mp5sd5;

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

public class Mp5sd5Model extends ModifiedGunModel
{
	/**
	 * Resting first-person pose, given as rotation, translation and scale. Reload and draw both
	 * start or end on it, so those animations settle on the same pose that handlePerspective uses
	 * for both first-person hands.
	 */
	private static final Perspective ORIGINAL_FP_RIGHT = new Perspective(new Vector3f(-3, 3, 0), new Vector3f(-6, 4.5f, 3.75f), new Vector3f(0.95f, 0.85f, 0.45f));
	
	/**
	 * Running animation
	 */
	private static final float[] RUN_ROTATION = new float[] {-33, 71, 64};
	private static final float[] RUN_SCALE = new float[] {0.45f, 0.6f, 0.45f};
	private static final Perspective RUN_1 = new Perspective(RUN_ROTATION, new float[] {-9.25f, 5f, 6.5f}, RUN_SCALE);
	private static final Perspective RUN_2 = new Perspective(RUN_ROTATION, new float[] {-9.75f, 4.5f, 6.5f}, RUN_SCALE);
	/**
	 * All run frames share one rotation and one scale; only the translation moves. X goes -9.25,
	 * -9.75, -10.25, -9.75, -9.25 across ticks 0 to 12, and the last frame matches the first, so
	 * the sway can repeat.
	 */
	protected static final ArrayList<Animation> RUN_ANIMATION = new ArrayList<Animation>()
	{
		{
			this.add(new Animation(0, RUN_1));
			this.add(new Animation(3, RUN_2));
			this.add(new Animation(6, new Perspective(RUN_ROTATION, new float[] {-10.25f, 5f, 6.5f}, RUN_SCALE)));
			this.add(new Animation(9, RUN_2));
			this.add(new Animation(12, RUN_1));
		}
	};
	
	/**
	 * Reload animation
	 */
	
	private static final float[] RELOAD_SCALE = new float[] {0.95f, 0.75f, 0.5f};
	
	/**
	 * Reload keyframes that tilt the gun. RELOAD_SCALE is also used by DRAW_1.
	 */
	private static final Perspective RELOAD_1 = new Perspective(new float[] {42, 19f, -44}, new float[] {-4.25f, 6.75f, 5}, RELOAD_SCALE);
	private static final Perspective RELOAD_2 = new Perspective(new float[] {40, 9f, -44}, new float[] {-4.25f, 7.25f, 5}, RELOAD_SCALE);
	private static final Perspective RELOAD_3 = new Perspective(new float[] {44, 5, -47}, new float[] {-4.25f, 6.75f, 5.5f}, RELOAD_SCALE);

	/**
	 * The reload runs from tick 0 to 35. Pairs of keys that hold the same pose, such as 0 and 2 or
	 * 8 and 17, mark spans where the pose stays fixed. The timeline ends at 35, the same final
	 * tick as the left-hand reload and the handle's reload window.
	 */
	protected static final ArrayList<Animation> RELOAD_ANIMATION = new ArrayList<Animation>()
	{
		{
			this.add(new Animation(0, ORIGINAL_FP_RIGHT));
			this.add(new Animation(2, ORIGINAL_FP_RIGHT));
			this.add(new Animation(8, RELOAD_1));
			this.add(new Animation(17, RELOAD_1));
			this.add(new Animation(22, RELOAD_2));
			this.add(new Animation(23, RELOAD_2));
			this.add(new Animation(27, RELOAD_3));
			this.add(new Animation(29, RELOAD_2));
			this.add(new Animation(31, RELOAD_1));
			this.add(new Animation(35, ORIGINAL_FP_RIGHT));
		}
	};
	
	/**
	 * Left-hand poses. Reloading raises Y from -0.6 to -0.4 and pulls Z to -0.2. Variants 2 and 3
	 * add a -40 X rotation.
	 */
	private static final Perspective LEFT_HAND_ORIGINAL_FP = new Perspective(new float[] {0, 0, 40}, new float[] {0.15f, -0.6f, 0}, new float[] {0.5f, 1f, 0.5f});
	private static final Perspective LEFT_HAND_RELOADING_FP = new Perspective(new float[] {0, 0, 40}, new float[] {0.15f, -0.4f, -0.2f}, new float[] {0.5f, 1f, 0.5f});
	private static final Perspective LEFT_HAND_RELOADING_2_FP = new Perspective(new float[] {-40, 0, 40}, new float[] {0.025f, -0.25f, -0.1f}, new float[] {0.5f, 1f, 0.5f});
	private static final Perspective LEFT_HAND_RELOADING_3_FP = new Perspective(new float[] {-40, 0, 40}, new float[] {0.025f, -0.3f, -0.1f}, new float[] {0.5f, 1f, 0.5f});

	/**
	 * Ends at tick 35, like RELOAD_ANIMATION, so the hand and the gun finish together. The first
	 * dip, at ticks 6 to 10, overlaps the magazine's downward window of ticks 6 to 11.
	 */
	public static final ArrayList<Animation> LEFT_HAND_RELOAD_ANIMATION_FP = new ArrayList<Animation>()
	{
		{
			this.add(new Animation(0, LEFT_HAND_ORIGINAL_FP));
			this.add(new Animation(6, LEFT_HAND_RELOADING_FP));
			this.add(new Animation(10, LEFT_HAND_ORIGINAL_FP));
			this.add(new Animation(14, LEFT_HAND_ORIGINAL_FP));
			this.add(new Animation(18, LEFT_HAND_RELOADING_FP));
			this.add(new Animation(21, LEFT_HAND_RELOADING_FP));
			this.add(new Animation(25, LEFT_HAND_RELOADING_2_FP));
			this.add(new Animation(29, LEFT_HAND_RELOADING_3_FP));
			this.add(new Animation(32, LEFT_HAND_ORIGINAL_FP));
			this.add(new Animation(35, LEFT_HAND_ORIGINAL_FP));
		}
	};
	
	/**
	 * Ends at tick 25, the last key of DRAW_ANIMATION.
	 */
	public static final ArrayList<Animation> LEFT_HAND_DRAW_ANIMATION_FP = new ArrayList<Animation>()
	{
		{
			this.add(new Animation(0, LEFT_HAND_ORIGINAL_FP));
			this.add(new Animation(2, LEFT_HAND_ORIGINAL_FP));
			this.add(new Animation(6, LEFT_HAND_RELOADING_2_FP));
			this.add(new Animation(10, LEFT_HAND_RELOADING_3_FP));
			this.add(new Animation(14, LEFT_HAND_ORIGINAL_FP));
			this.add(new Animation(25, LEFT_HAND_ORIGINAL_FP));
		}
	};
	
	/**
	 * Draw animation
	 */
	private static final Perspective DRAW_1 = new Perspective(new float[] {-33, 11, 10}, new float[] {-7.25f, 0.25f, 3.75f}, RELOAD_SCALE);

	/**
	 * The draw starts low on DRAW_1, borrows reload poses 2 and 3 between ticks 7 and 13, reaches
	 * rest at 19, and holds it until 25.
	 */
	public static final ArrayList<Animation> DRAW_ANIMATION = new ArrayList<Animation>()
	{
		{
			this.add(new Animation(0, DRAW_1));
			this.add(new Animation(1, DRAW_1));
			this.add(new Animation(7, RELOAD_2));
			this.add(new Animation(9, RELOAD_2));
			this.add(new Animation(11, RELOAD_3));
			this.add(new Animation(13, RELOAD_2));
			this.add(new Animation(19, ORIGINAL_FP_RIGHT));
			this.add(new Animation(25, ORIGINAL_FP_RIGHT));
		}
	}; 
	
	/**
	 * Only the left hand has an idle pose; see getHandIdle.
	 */
	public static final Perspective LEFT_HAND_IDLE = new Perspective(new float[] {-5, 0, 4}, new float[] {-0.05f, -0.575f, -0.1f}, new float[] {0.6f, 1f, 0.65f});

	/**
	 * These two locations are registered by addSpecialModels and returned by getMagazine and
	 * getHandle.
	 */
	public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("ava:mp5sd5/mp5sd5_magazine#inventory");
	public static final ModelResourceLocation HANDLE = new ModelResourceLocation("ava:mp5sd5/mp5sd5_handle#inventory");
	
	public Mp5sd5Model(BakedModel origin, ItemStack stack, @Nullable ClientLevel world, @Nullable LivingEntity entity)
	{
		super(origin, stack, world, entity);
	}

	@Override
	public List<BakedQuad> m_6840_(@Nullable BlockState state, @Nullable Direction side, Random rand)
	{
		// The parent's quads are copied into a new ArrayList, so adding the extra quads never
		// modifies the list the parent returned.
		List<BakedQuad> quads = new ArrayList<>(super.m_6840_(state, side, rand));
		// A request for one face gets only the parent's quads. The fire, magazine and handle quads
		// are added only to the request with no side, so they are included once rather than once
		// per face.
		if (side != null)
			return quads;
		quads.addAll(getFireQuads(state, rand));
		quads.addAll(getMagazineQuads());
		quads.addAll(getHandleQuads());
		return quads;
	}
	
	protected ModelResourceLocation getMagazine()
	{
		return MAGAZINE;
	}
	
	protected ModelResourceLocation getHandle()
	{
		return HANDLE;
	}
	
	@Override
	protected ModelResourceLocation getFireModel()
	{
		return null;
	}
	
	protected List<BakedQuad> getHandleQuads()
	{
		// Each call is tried only when the ones before it return false, so only one movement
		// window applies to the handle at a time. The reload window is ticks 27 to 35 and the draw
		// window is ticks 4 to 12.
		return get(getHandle(), newQuad ->
		{
			// The four reload and draw calls are joined with &&, so they are tried in order until
			// one returns true. The fire offset, 2 toward SOUTH for any fire value from 1 up to
			// Integer.MAX_VALUE, is applied only when all four return false. Each SOUTH move over
			// a 6-tick span is paired with a NORTH move over the next 2 ticks.
			if (!this.translateQuadTo(newQuad, 2, reload, 27, 33, Direction.SOUTH) && !this.translateQuadFrom(newQuad, 2, reload, 33, 35, Direction.NORTH)
					&& !this.translateQuadTo(newQuad, 2, draw, 4, 10, Direction.SOUTH) && !this.translateQuadFrom(newQuad, 2, draw, 10, 12, Direction.NORTH))
				translateQuad(newQuad, 2, fire, 1, Integer.MAX_VALUE, Direction.SOUTH);
		});
	}
	
	protected List<BakedQuad> getMagazineQuads()
	{
		return get(getMagazine(), newQuad ->
		{
			// The reload magazine path has three chained windows: ticks 6 to 11, 11 to 16 and 16
			// to 22. In each window the second move, 2 along the south/north axis, runs only when
			// the vertical move of 6 in the same window returned true. At shared boundary ticks 11
			// and 16, the earlier branch is tried first.
			if (this.translateQuadTo(newQuad, 6, reload, 6, 11, Direction.DOWN))
				this.translateQuadTo(newQuad, 2, reload, 6, 11, Direction.SOUTH);
			else if (this.translateQuad(newQuad, -6, reload, 11, 16, Direction.UP))
				this.translateQuad(newQuad, -2, reload, 11, 16, Direction.NORTH);
			else if (this.translateQuadFrom(newQuad, 6, reload, 16, 22, Direction.UP))
				this.translateQuadFrom(newQuad, 2, reload, 16, 22, Direction.NORTH);
		});
	}
	
	/**
	 * Registers both locations as Forge special models so they can later be fetched by location.
	 */
	public static void addSpecialModels()
	{
		ModelLoader.addSpecialModel(MAGAZINE);
		ModelLoader.addSpecialModel(HANDLE);
	}
	
	/**
	 * Types not listed in the switch keep zero rotation, zero translation and unit scale.
	 */
	public BakedModel handlePerspective(ItemTransforms.TransformType type, PoseStack mat)
	{
		Vector3f rotation = new Vector3f(0, 0, 0);
        Vector3f translation = new Vector3f(0, 0, 0);
        Vector3f scale = new Vector3f(1, 1, 1);
		switch (type)
		{		
			case FIRST_PERSON_LEFT_HAND:
			case FIRST_PERSON_RIGHT_HAND:
				// Both first-person hands use the right-hand rest pose, taking each vector through
				// m_122281_.
				rotation = ORIGINAL_FP_RIGHT.rotation.m_122281_();
				translation = ORIGINAL_FP_RIGHT.translation.m_122281_();
				scale = ORIGINAL_FP_RIGHT.scale.m_122281_();
				break;
			case THIRD_PERSON_LEFT_HAND:
			case THIRD_PERSON_RIGHT_HAND:
				rotation = new Vector3f(70, 0, 0);
				translation = new Vector3f(-1.75f, 2.25f, 3.75f);
				scale = v3f(0.95f);
				break;
			case GROUND:
				rotation = new Vector3f(0, 0, -90);
				translation = new Vector3f(0, -3, -0.5f);
				scale = v3f(0.55f);
				break;
			case GUI:
				rotation = new Vector3f(0, -90, 0);
				translation = new Vector3f(0.75f, 0, -1.25f);
				scale = v3f(0.45f);
				break;
			// FIXED has no break and falls into default, which only breaks, so the FIXED values
			// stand.
			case FIXED:
				rotation = new Vector3f(0, -90, 0);
				translation = new Vector3f(1.25f, 0.75f, 0);
				scale = v3f(1);
			default:
				break;
		}
		// Runs after the switch and before the matrix is built, so the matrix is built from
		// whatever vectors stand after this call.
		modifyPerspective(rotation, translation, scale, type);
		Transformation transformationMatrix = getTransformationMatrix(rotation, translation, scale);
		// Only a non-identity transform is pushed onto mat. The method returns this model in every
		// case.
		if (!transformationMatrix.isIdentity())
            transformationMatrix.push(mat);
		return this;
	}
	
	/**
	 * Each getter returns the shared static list itself, so any change made through it affects
	 * every Mp5sd5Model.
	 */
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

	@Override
	public Perspective getHandIdle(AVARenderHandEvent.Type type)
	{
		// Any type other than LEFT_HAND gets null. The same rule applies to the reload and draw
		// hand animations below.
		return type == AVARenderHandEvent.Type.LEFT_HAND ? LEFT_HAND_IDLE : null;
	}

	@Override
	protected ArrayList<Animation> getHandReloadAnimation(AVARenderHandEvent.Type type)
	{
		return type == AVARenderHandEvent.Type.LEFT_HAND ? LEFT_HAND_RELOAD_ANIMATION_FP : null;
	}

	@Override
	protected ArrayList<Animation> getHandDrawAnimation(AVARenderHandEvent.Type type)
	{
		return type == AVARenderHandEvent.Type.LEFT_HAND ? LEFT_HAND_DRAW_ANIMATION_FP : null;
	}
}
