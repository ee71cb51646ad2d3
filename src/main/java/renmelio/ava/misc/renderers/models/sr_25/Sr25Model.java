/*
 * Supplies a gun item model whose quads are the base model's unsided quads plus a separately
 * loaded magazine and slide, each moved according to the inherited reload counter. Static keyframe
 * lists hold run, reload and draw poses for the gun and reload poses for each hand, and the
 * overridden getters hand them to the superclass. handlePerspective picks a transform per display
 * context, passes it through modifyPerspective, then pushes it onto the pose stack.
 * addSpecialModels registers the magazine and slide locations with the Forge model loader so they
 * are loaded as extra models.
 */
package renmelio.ava.misc.renderers.models.sr_25;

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

@SuppressWarnings("deprecation")
public class Sr25Model extends ModifiedGunModel
{
	/**
	 * Resting first-person pose: it opens and closes the reload and draw lists, and
	 * handlePerspective uses it for both first-person hands.
	 */
	private static final Perspective ORIGINAL_FP_RIGHT = new Perspective(new Vector3f(-3, 0, 0), new Vector3f(-4.25F, 4.5F, 3.5F), new Vector3f(1.1F, 1, 0.5F));

	/**
	 * Every run keyframe shares this rotation and scale, so only the translation changes across
	 * the cycle.
	 */
	private static final float[] RUN_ROTATION = { -30, 50, 30 };
	private static final float[] RUN_SCALE = { 0.85F, 1, 1 };
	private static final Perspective RUN_1 = new Perspective(RUN_ROTATION, new float[] { -12.5F, 2.75F, 4.25F }, RUN_SCALE);
	private static final Perspective RUN_2 = new Perspective(RUN_ROTATION, new float[] { -13, 2.25F, 4.25F }, RUN_SCALE);
	/**
	 * Keyframes at 0, 3, 6, 9 and 12 move x through -12.5, -13, -13.5, -13 and -12.5, so the cycle
	 * ends on the pose it starts with.
	 */
	protected static final ArrayList<Animation> RUN_ANIMATION = new ArrayList<Animation>()
	{{
		add(new Animation(0, RUN_1));
		add(new Animation(3, RUN_2));
		add(new Animation(6, new Perspective(RUN_ROTATION, new float[] { -13.5F, 2.75F, 4.25F }, RUN_SCALE)));
		add(new Animation(9, RUN_2));
		add(new Animation(12, RUN_1));
	}};

	private static final Perspective RELOAD_1 = new Perspective(new float[] { 13, -20, -17 }, new float[] { -2.75F, 5.5F, 3.25F }, new float[] { 1, 1, 0.75F });
	private static final Perspective RELOAD_2 = new Perspective(new float[] { 13, -20, -37 }, new float[] { -2.75F, 5.5F, 3.25F }, new float[] { 1, 1, 0.75F });
	private static final Perspective RELOAD_3 = new Perspective(new float[] { -7, 0, 11 }, new float[] { -5.25F, 3.5F, 3.25F }, new float[] { 1, 1, 0.5F });
	private static final Perspective RELOAD_4 = new Perspective(new float[] { -11, 0, 11 }, new float[] { -5.25F, 3.125F, 2.75F }, new float[] { 1, 1, 0.5F });
	/**
	 * Frames run 0 to 35 in ascending order, and several poses appear at two neighbouring frames,
	 * such as RELOAD_2 at 8 and 10, so both ends of that span are identical.
	 */
	protected static final ArrayList<Animation> RELOAD_ANIMATION = new ArrayList<Animation>()
	{{
		add(new Animation(0, ORIGINAL_FP_RIGHT));
		add(new Animation(1, ORIGINAL_FP_RIGHT));
		add(new Animation(5, RELOAD_1));
		add(new Animation(8, RELOAD_2));
		add(new Animation(10, RELOAD_2));
		add(new Animation(15, RELOAD_1));
		add(new Animation(16, RELOAD_1));
		// The 23 to 29 span lines up with LEFT_HAND_RELOAD_ANIMATION_FP, where
		// LEFT_HAND_RELOADING_2_FP sits at 27 beside RELOAD_4.
		add(new Animation(23, RELOAD_3));
		add(new Animation(25, RELOAD_3));
		add(new Animation(27, RELOAD_4));
		add(new Animation(29, RELOAD_3));
		add(new Animation(33, ORIGINAL_FP_RIGHT));
		add(new Animation(35, ORIGINAL_FP_RIGHT));
	}};

	private static final Perspective LEFT_HAND_ORIGINAL_FP = new Perspective(-2, 4, 28, -0.075F, -0.525F, 0.15F, 0.7F, 1, 0.7F);
	private static final Perspective LEFT_HAND_RELOADING_FP = new Perspective(-8, 4, 28, -0.15F, -0.45F, 0.075F, 0.7F, 1, 0.7F);
	private static final Perspective LEFT_HAND_RELOADING_2_FP = new Perspective(-7, 4, 26, -0.175F, -0.45F, 0.075F, 0.7F, 1, 0.7F);

	/**
	 * The left hand keeps its resting pose until frame 16, follows the gun's 23 to 29 frames, and
	 * is back at rest by 32, three frames before the gun.
	 */
	public static final ArrayList<Animation> LEFT_HAND_RELOAD_ANIMATION_FP = new ArrayList<Animation>()
	{{
		add(new Animation(0, LEFT_HAND_ORIGINAL_FP));
		add(new Animation(16, LEFT_HAND_ORIGINAL_FP));
		add(new Animation(23, LEFT_HAND_RELOADING_FP));
		add(new Animation(25, LEFT_HAND_RELOADING_FP));
		add(new Animation(27, LEFT_HAND_RELOADING_2_FP));
		add(new Animation(29, LEFT_HAND_RELOADING_FP));
		add(new Animation(32, LEFT_HAND_ORIGINAL_FP));
		add(new Animation(35, LEFT_HAND_ORIGINAL_FP));
	}};

	private static final Perspective RIGHT_HAND_ORIGINAL_FP = new Perspective(-14, 71, 7, -0.125F, -0.7F, -0.35F, 0.55F, 0.825F, 0.55F);
	private static final Perspective RIGHT_HAND_RELOADING_FP = new Perspective(-6, 71, 7, -0.125F, -0.55F, -0.45F, 0.55F, 0.825F, 0.55F);

	/**
	 * The right hand only moves between 23 and 31, peaking at 26, around the slide's 27 to 35
	 * windows in getSlideQuads.
	 */
	public static final ArrayList<Animation> RIGHT_HAND_RELOAD_ANIMATION_FP = new ArrayList<Animation>()
	{{
		add(new Animation(0, RIGHT_HAND_ORIGINAL_FP));
		add(new Animation(23, RIGHT_HAND_ORIGINAL_FP));
		add(new Animation(26, RIGHT_HAND_RELOADING_FP));
		add(new Animation(31, RIGHT_HAND_ORIGINAL_FP));
		add(new Animation(35, RIGHT_HAND_ORIGINAL_FP));
	}};

	/**
	 * Returned by getHandIdle for the left hand only.
	 */
	public static final Perspective LEFT_HAND_IDLE = new Perspective(new float[] { 0, 0, 14 }, new float[] { -0, -0.65F, -0.1F }, new float[] { 0.55F, 1.1F, 0.975F });

	private static final Perspective DRAW = new Perspective(new float[] { 83, 0, 0 }, new float[] { -4.25F, 5, 7.75F }, new float[] { 1.1F, 1, 0.5F });
	/**
	 * Starts rotated 83 on x at frames 0 and 1, reaches the resting pose at 6, and repeats it at
	 * 12.
	 */
	public static final ArrayList<Animation> DRAW_ANIMATION = new ArrayList<Animation>()
	{{
		add(new Animation(0, DRAW));
		add(new Animation(1, DRAW));
		add(new Animation(6, ORIGINAL_FP_RIGHT));
		add(new Animation(12, ORIGINAL_FP_RIGHT));
	}};

	private static final Perspective AIMING = new Perspective(ZERO_A, new float[] { -9, 5.5F, 3.5F }, new float[] { 1.1F, 1, 0.5F });

	public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("ava:sr_25/sr_25_magazine#inventory");
	public static final ModelResourceLocation SLIDE = new ModelResourceLocation("ava:sr_25/sr_25_slide#inventory");

	public Sr25Model(BakedModel origin, ItemStack stack, @Nullable ClientLevel world, @Nullable LivingEntity entity)
	{
		super(origin, stack, world, entity);
	}

	@Override
	public List<BakedQuad> m_6840_(@Nullable BlockState state, @Nullable Direction side, Random rand)
	{
		// Copying into a new list means the addAll calls below never change the list the
		// superclass returned.
		List<BakedQuad> quads = new ArrayList<BakedQuad>(super.m_6840_(state, side, rand));

		// Requests for a specific face get only the base quads, so the magazine and slide are
		// added once, to the unsided request.
		if (side != null)
			return quads;

		quads.addAll(getMagazineQuads());
		quads.addAll(getSlideQuads());

		return quads;
	}

	@Override
	protected ModelResourceLocation getFireModel()
	{
		return null;
	}

	protected List<BakedQuad> getSlideQuads()
	{
		// The slide moves 2.5 south over reload frames 27 to 31; only when translateQuadTo reports
		// false is the 31 to 35 north window tried.
		return get(getSlide(), newQuad -> { if (!translateQuadTo(newQuad, 2.5F, reload, 27, 31, Direction.SOUTH)) translateQuadFrom(newQuad, 2.5F, reload, 31, 35, Direction.NORTH); });
	}

	protected ModelResourceLocation getSlide()
	{
		return SLIDE;
	}

	protected ModelResourceLocation getMagazine()
	{
		return MAGAZINE;
	}

	@Override
	public Perspective getAimingPosition()
	{
		return AIMING;
	}

	protected List<BakedQuad> getMagazineQuads()
	{
	    return get(getMagazine(), newQuad ->
        {
            // Windows 3 to 8, 8 to 10 and 10 to 15 match the reload keyframes RELOAD_1 at 5,
            // RELOAD_2 at 8 and 10, and RELOAD_1 at 15, each later window being tried only if the
            // earlier call returned false.
            if (!translateQuadTo(newQuad, 5, reload, 3, 8, Direction.DOWN) && !translateQuad(newQuad, 5, reload, 8, 10, new Direction[] { Direction.DOWN }))
            {
				translateQuadFrom(newQuad, 5, reload, 10, 15, Direction.UP);
            }
            // This second chain runs whatever the first returned, so the magazine can move 5 on
            // the vertical axis and 3 on the north-south axis in the same frame.
            if (!translateQuadTo(newQuad, 3, reload, 3, 8, Direction.SOUTH) && !translateQuad(newQuad, 3, reload, 8, 10, new Direction[] { Direction.SOUTH }))
            {
				translateQuadFrom(newQuad, 3, reload, 10, 15, Direction.NORTH);
            }
        });
	}

	/**
	 * Without this registration the locations returned by getMagazine and getSlide are not loaded
	 * by ModelLoader.
	 */
	public static void addSpecialModels()
	{
	    ModelLoader.addSpecialModel(MAGAZINE);
	    ModelLoader.addSpecialModel(SLIDE);
	}

	public BakedModel handlePerspective(ItemTransforms.TransformType cameraTransformType, PoseStack mat)
	{
		// These start values make a zero rotation, zero translation and unit scale, so types
		// handled by the default branch reach modifyPerspective unchanged.
		Vector3f rotation = new Vector3f(0, 0, 0), translation = new Vector3f(0, 0, 0), scale = new Vector3f(1, 1, 1);
		switch (cameraTransformType)
		{
			case THIRD_PERSON_LEFT_HAND:
			case THIRD_PERSON_RIGHT_HAND:
				rotation = new Vector3f(70, 0, 0);
				translation = new Vector3f(-1.75F, 1.25F, 4.5F);
				scale = new Vector3f(1.05F, 1.05F, 0.9F);
				break;
			case FIRST_PERSON_LEFT_HAND:
			case FIRST_PERSON_RIGHT_HAND:
				// Both first-person hands take the right-hand resting values.
				rotation = ORIGINAL_FP_RIGHT.rotation.m_122281_();
				translation = ORIGINAL_FP_RIGHT.translation.m_122281_();
				scale = ORIGINAL_FP_RIGHT.scale.m_122281_();
				break;
			case GROUND:
				rotation = new Vector3f(0, 0, -90);
				translation = new Vector3f(0, -2.75F, 0);
				scale = v3f(0.75F);
				break;
			case GUI:
				// GUI sets rotation and scale only, leaving the translation at zero.
				rotation = new Vector3f(0, -90, 0);
				scale = v3f(0.45F);
				break;
			case FIXED:
				rotation = new Vector3f(0, -90, 0);
				translation = new Vector3f(0, 0, -0.75F);
				scale = v3f(1.2F);
				break;
			default:
				break;
		}
		modifyPerspective(rotation, translation, scale, cameraTransformType);
		Transformation transformationMatrix = getTransformationMatrix(rotation, translation, scale);
		// An identity transform would not change the pose, so pushing it is skipped.
		if (!transformationMatrix.isIdentity())
			transformationMatrix.push(mat);
		return this;
	}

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
		// Any type other than the left hand gets null.
		return type == AVARenderHandEvent.Type.LEFT_HAND ? LEFT_HAND_IDLE : null;
	}

	@Override
	protected ArrayList<Animation> getHandReloadAnimation(AVARenderHandEvent.Type type)
	{
		// Every type that is not the left hand, not only the right hand, gets the right-hand list.
		return type == AVARenderHandEvent.Type.LEFT_HAND ? LEFT_HAND_RELOAD_ANIMATION_FP : RIGHT_HAND_RELOAD_ANIMATION_FP;
	}
}
