/*
 * Builds the rendered XM8 gun from a base model plus separately loaded magazine, slide and fire
 * part models. The quad method starts from the parent's quads and, on the pass with no face
 * direction, appends the part quads, moving the magazine and slide within fixed reload and draw
 * frame windows. Keyframe lists of poses for running, reloading and drawing, and for each hand,
 * are handed to ModifiedGunModel through the get...Animation overrides. handlePerspective picks a
 * base rotation, translation and scale for each display context, lets modifyPerspective adjust
 * them, and applies the result to the pose stack. Subclasses swap part models by overriding
 * getMagazine and getSlide.
 */
package renmelio.ava.misc.renderers.models.xm8;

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

public class Xm8Model extends ModifiedGunModel
{	
	/**
	 * Resting first-person pose. It is the first and last keyframe of the reload, the final pose
	 * of the draw, and the base for both first-person cases in handlePerspective, so entering or
	 * leaving those animations does not jump.
	 */
	private static final Perspective ORIGINAL_FP_RIGHT = new Perspective(new Vector3f(1, 0, 0),
			new Vector3f(-2.5f, 2.5f, 0.5f),
			new Vector3f(1, 1, 0.5f));
	
	private static final float[] RUN_ROTATION = new float[] { -84, 85, 98 };
	private static final float[] RUN_SCALE = new float[] { 0.85f, 0.85f, 0.85f };
	private static final Perspective RUN_1 = new Perspective(RUN_ROTATION, new float[] { -5.75f, 0.75f, 2.25f }, RUN_SCALE);
	private static final Perspective RUN_2 = new Perspective(RUN_ROTATION, new float[] { -7f, 0, 2.25f }, RUN_SCALE);
	/**
	 * Keyframes in ascending frame order at 0, 3, 6, 9 and 12. The outer arrays stay the same
	 * throughout, and the middle one goes -5.75, -7, -8.25, -7, -5.75 on x, so the sway ends on
	 * the pose it started from.
	 */
	protected static final ArrayList<Animation> RUN_ANIMATION = new ArrayList<Animation>()
	{
		{
			add(new Animation(0, RUN_1));
			add(new Animation(3, RUN_2));
			add(new Animation(6, new Perspective(RUN_ROTATION, new float[] { -8.25f, 0.5f, 2.25f }, RUN_SCALE)));
			add(new Animation(9, RUN_2));
			add(new Animation(12, RUN_1));
		}
	};
	
	private static final Perspective RELOAD_1 = new Perspective(new float[] { -28, 20, -26 }, new float[] { -3f, 3.25f, -3.5f }, new float[] { 1, 1, 0.9f });
	private static final Perspective RELOAD_2 = new Perspective(new float[] { -2, 21, -43 }, new float[] { -1.25f, 4.75f, -5 }, new float[] { 1, 1, 0.9f });
	private static final Perspective RELOAD_3 = new Perspective(new float[] { -40, 4, -22 }, new float[] { -0.25f, 1, -3.75f }, new float[] { 1, 1, 0.9f });
	private static final Perspective RELOAD_4 = new Perspective(new float[] { -17, 20, -20 }, new float[] { -2.5f, 4.25f, -3.5f }, new float[] { 1, 1, 0.9f });
	private static final Perspective RELOAD_5 = new Perspective(new float[] { -20, 20, 10 }, new float[] { -6.5f, 1.25f, -0.75f }, new float[] { 1, 1, 0.9f });
	private static final Perspective RELOAD_6 = new Perspective(new float[] { -25, -8, -12 }, new float[] { -3.75f, 0.75f, -0.75f }, new float[] { 1, 1, 0.9f });
	/**
	 * Runs from frame 0 to 42, starting and ending at ORIGINAL_FP_RIGHT. The pairs at 18/19 and
	 * 33/35 repeat one pose, so nothing changes between them. The magazine windows (5 to 17) and
	 * slide windows (25 to 36) in the quad methods are timed against these frames, so changing
	 * these frames means changing those ranges too.
	 */
	protected static final ArrayList<Animation> RELOAD_ANIMATION = new ArrayList<Animation>()
	{
		{
			add(new Animation(0, ORIGINAL_FP_RIGHT));
			add(new Animation(3, RELOAD_1));
			add(new Animation(5, RELOAD_2));
			add(new Animation(18, RELOAD_3));
			add(new Animation(19, RELOAD_3));
			add(new Animation(24, RELOAD_1));
			add(new Animation(28, RELOAD_4));
			add(new Animation(33, RELOAD_5));
			add(new Animation(35, RELOAD_5));
			add(new Animation(37, RELOAD_6));
			add(new Animation(42, ORIGINAL_FP_RIGHT));
		}
	};
	
	private static final Perspective RIGHT_HAND_ORIGINAL = new Perspective(0, 0, 0, 0, -0.575f, 0.025f, 1, 1, 1);
	private static final Perspective RIGHT_HAND_RELOADING_FP = new Perspective(42, 29, -33, -0.425f, -0.375f, -0.575f, 1, 1, 1);
	private static final Perspective RIGHT_HAND_RELOADING_2_FP = new Perspective(21, 39, -29, -0.475f, -0.35f, -0.325f, 1, 1, 1);
	private static final Perspective RIGHT_HAND_RELOADING_3_FP = new Perspective(42, 29, -19, -0.375f, -0.25f, -0.575f, 1, 1, 1);
	private static final Perspective RIGHT_HAND_RELOADING_4_FP = new Perspective(33, 23, -23, -0.375f, -0.375f, -0.525f, 1, 1, 1);
	/**
	 * Uses the gun's reload frames up to 28, then returns to RIGHT_HAND_ORIGINAL at 33 and holds
	 * it to 42, so it finishes on the same frame as RELOAD_ANIMATION.
	 */
	public static final ArrayList<Animation> RIGHT_HAND_RELOAD_ANIMATION_FP = new ArrayList<Animation>()
	{
		{
			add(new Animation(0, RIGHT_HAND_ORIGINAL));
			add(new Animation(3, RIGHT_HAND_RELOADING_FP));
			add(new Animation(5, RIGHT_HAND_RELOADING_2_FP));
			add(new Animation(18, RIGHT_HAND_RELOADING_3_FP));
			add(new Animation(19, RIGHT_HAND_RELOADING_3_FP));
			add(new Animation(24, RIGHT_HAND_RELOADING_FP));
			add(new Animation(28, RIGHT_HAND_RELOADING_4_FP));
			add(new Animation(33, RIGHT_HAND_ORIGINAL));
			add(new Animation(42, RIGHT_HAND_ORIGINAL));
		}
	};
	
	public static final Perspective LEFT_HAND_IDLE = new Perspective(-11, 8, 38, -0.1f, -0.375f, 0.225f, 0.875f, 1.35f, 0.875f);
	private static final Perspective LEFT_HAND_RELOADING_FP = new Perspective(11, -1, 51, 0.1f, -0.25f, -0.025f, 0.75f, 1.175f, 0.6f);
	private static final Perspective LEFT_HAND_RELOADING_2_FP = new Perspective(20, -1, 57, 0.25f, -0.325f, 0.025f, 0.75f, 1.175f, 0.6f);
	private static final Perspective LEFT_HAND_RELOADING_3_FP = new Perspective(10, -9, 27, 0.05f, -0.25f, -0.05f, 0.75f, 1.175f, 0.6f);
	private static final Perspective LEFT_HAND_RELOADING_4_FP = new Perspective(15, -7, 63, 0.55f, -0.275f, -0.075f, 0.75f, 1.175f, 0.6f);
	/**
	 * Starts and ends on LEFT_HAND_IDLE, the pose getHandIdle returns for the left hand. The hand
	 * therefore rests where the reload leaves it, and the final frame of 42 matches the gun
	 * reload.
	 */
	public static final ArrayList<Animation> LEFT_HAND_RELOAD_ANIMATION_FP = new ArrayList<Animation>()
	{
		{
			add(new Animation(0, LEFT_HAND_IDLE));
			add(new Animation(4, LEFT_HAND_RELOADING_FP));
			add(new Animation(8, LEFT_HAND_RELOADING_2_FP));
			add(new Animation(18, LEFT_HAND_RELOADING_2_FP));
			add(new Animation(24, LEFT_HAND_RELOADING_FP));
			add(new Animation(25, LEFT_HAND_RELOADING_FP));
			add(new Animation(32, LEFT_HAND_RELOADING_3_FP));
			add(new Animation(36, LEFT_HAND_RELOADING_4_FP));
			add(new Animation(42, LEFT_HAND_IDLE));
		}
	};
	private static final Perspective LEFT_HAND_ORIGINAL_FP = new Perspective(new float[] { 0, 0, 35 }, new float[] { -0.05f, -0.7f, -0.3f }, new float[] { 0.5f, 0.5f, 1 });
	/**
	 * Ends at frame 22 on LEFT_HAND_IDLE, the same final frame as DRAW_ANIMATION, so the hand
	 * reaches its idle pose as the gun settles.
	 */
	public static final ArrayList<Animation> LEFT_HAND_DRAW_ANIMATION_FP = new ArrayList<Animation>()
	{
		{
			add(new Animation(0, LEFT_HAND_ORIGINAL_FP));
			add(new Animation(9, LEFT_HAND_RELOADING_3_FP));
			add(new Animation(12, LEFT_HAND_RELOADING_4_FP));
			add(new Animation(16, LEFT_HAND_IDLE));
			add(new Animation(22, LEFT_HAND_IDLE));
		}
	};
	
	private static final Perspective DRAW = new Perspective(new float[] { -40, 36, 61 }, new float[] { -8, -4, 0.5f }, ONE_A);
	/**
	 * Holds DRAW for frames 0 to 2 and then reuses the reload poses RELOAD_5 and RELOAD_6. It
	 * reaches ORIGINAL_FP_RIGHT at 19 and holds it to 22. The slide moves during draw in frames 4
	 * to 14, set in getSlideQuads.
	 */
	public static final ArrayList<Animation> DRAW_ANIMATION = new ArrayList<Animation>()
	{
		{
			add(new Animation(0, DRAW));
			add(new Animation(2, DRAW));
			add(new Animation(8, RELOAD_5));
			add(new Animation(11, RELOAD_5));
			add(new Animation(16, RELOAD_6));
			add(new Animation(19, ORIGINAL_FP_RIGHT));
			add(new Animation(22, ORIGINAL_FP_RIGHT));
		}
	};
	
	private static final Perspective AIMING = new Perspective(ZERO_A, new float[] { -9.005f, -7.43f, 8 }, new float[] { 5, 5, 0.1f });
	
	/**
	 * Part models that no item uses directly. They only exist for the quad methods once
	 * addSpecialModels has registered them.
	 */
	public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("ava:xm8/xm8_magazine#inventory");
	public static final ModelResourceLocation SLIDE = new ModelResourceLocation("ava:xm8/xm8_slide#inventory");
	public static final ModelResourceLocation FIRE = new ModelResourceLocation("ava:xm8/xm8_fire#inventory");
	
	public Xm8Model(BakedModel originalModel, ItemStack stack, @Nullable ClientLevel world, @Nullable LivingEntity entity)
	{
		super(originalModel, stack, world, entity);
	}
	
	@Override
    public List<BakedQuad> m_6840_(@Nullable BlockState state, @Nullable Direction side, Random rand) 
	{
        // Copies the parent's quads into a new list so the part quads are added to this list, not
        // to the one super returned.
        List<BakedQuad> quads = new ArrayList<>(super.m_6840_(state, side, rand));
        // The part quads are added only on the pass with no face direction, so they are not added
        // again for each of the six face directions.
        if (side != null)
        	return quads;
        quads.addAll(getFireQuads(state, rand));
        quads.addAll(getMagazineQuads());
        quads.addAll(getSlideQuads());
        return quads;
    }
	
	protected ModelResourceLocation getMagazine()
	{
		return MAGAZINE;
	}
	
	protected ModelResourceLocation getSlide() 
	{
		return SLIDE;
	}
	
	@Override
	public Perspective getAimingPosition()
	{
		return AIMING;
	}
	
	@Override
	protected ModelResourceLocation getFireModel()
	{
		return FIRE;
	}

	
	protected List<BakedQuad> getSlideQuads()
	{
        return get(getSlide(), newQuad ->
        {
            // Each translate helper returns a boolean, and a later one runs only when every
            // earlier one returned false. The order of tries is: reload frames 25 to 34 move the
            // slide 3.5 toward SOUTH, reload frames 34 to 36 move it 3 back from NORTH, and only
            // then the draw windows 4 to 12 and 12 to 14.
            if (!translateQuadTo(newQuad, 3.5f, reload, 25, 34, Direction.SOUTH) && !translateQuadFrom(newQuad, 3f, reload, 34, 36, Direction.NORTH))
            	if (!translateQuadTo(newQuad, 3.5f, draw, 4, 12, Direction.SOUTH))
            		translateQuadFrom(newQuad, 3, draw, 12, 14, Direction.NORTH);
        });
	}

	protected List<BakedQuad> getMagazineQuads()
	{
        return get(getMagazine(), newQuad ->
        {
            // Magazine reload path: frames 5 to 8 move it 6 DOWN. Frames 8 to 13 hold a -6 offset
            // along UP, matching where the first step ended. Frames 13 to 17 bring it back 6 along
            // UP. Each step runs only when the earlier ones returned false.
            if (!translateQuadTo(newQuad, 6, reload, 5, 8, Direction.DOWN) && !translateQuad(newQuad, -6, reload, 8, 13, Direction.UP))
            	translateQuadFrom(newQuad, 6, reload, 13, 17, Direction.UP);
        });
	}
	
	/**
	 * Registers all three part models with Forge's ModelLoader so they are loaded and baked even
	 * though no item refers to them. Variant subclasses register only their own magazine and
	 * slide.
	 */
	public static void addSpecialModels()
	{
		ModelLoader.addSpecialModel(MAGAZINE);
		ModelLoader.addSpecialModel(SLIDE);
		ModelLoader.addSpecialModel(FIRE);
	}
	
    /**
     * Contexts with no case keep the identity values set above. Left and right hands share one set
     * of values in both third and first person.
     */
    public BakedModel handlePerspective(ItemTransforms.TransformType type, PoseStack mat) 
	{
		Vector3f rotation = new Vector3f(0, 0, 0);
		Vector3f translation = new Vector3f(0, 0, 0);
		Vector3f scale = new Vector3f(1, 1, 1);
        switch(type)
        {
        case THIRD_PERSON_LEFT_HAND:
        case THIRD_PERSON_RIGHT_HAND:
            rotation = new Vector3f(70, 0, 0);
            translation = new Vector3f(-2, 3.25f, 4.5f);
            scale = v3f(0.85f);
            break;
        case FIRST_PERSON_LEFT_HAND:
        case FIRST_PERSON_RIGHT_HAND:
            rotation = ORIGINAL_FP_RIGHT.rotation.m_122281_();
            translation = ORIGINAL_FP_RIGHT.translation.m_122281_();
            scale = ORIGINAL_FP_RIGHT.scale.m_122281_();
            break;
        case GROUND:
        	rotation = new Vector3f(0, 0, -90);
        	scale = v3f(0.55f);
        	break;
        case GUI:
        	rotation = new Vector3f(0, -90, 0);
        	translation = new Vector3f(0.5f, 0, 0);
            scale = v3f(0.45f);
            break;
        case FIXED:
        	rotation = new Vector3f(0, -90, 0);
        	translation = new Vector3f(1.5f, 1, -1.25f);
            scale = v3f(1.05f);
            break;
		default:
			break;
        }
    	// modifyPerspective gets the chosen vectors for the current context before the matrix is
    	// built, so any change it makes also reaches the pose stack.
    	modifyPerspective(rotation, translation, scale, type);
		Transformation transformationMatrix = getTransformationMatrix(rotation, translation, scale);
		// An identity transform would leave mat unchanged, so pushing it is skipped. The model
		// itself is returned in every case.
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
		// Only the left hand has an idle pose here; every other type gets null.
		return type == AVARenderHandEvent.Type.LEFT_HAND ? LEFT_HAND_IDLE : null;
	}

	@Override
	protected ArrayList<Animation> getHandReloadAnimation(AVARenderHandEvent.Type type)
	{
		// Every type other than LEFT_HAND, not only RIGHT_HAND, gets the right-hand reload
		// keyframes.
		return type == AVARenderHandEvent.Type.LEFT_HAND ? LEFT_HAND_RELOAD_ANIMATION_FP : RIGHT_HAND_RELOAD_ANIMATION_FP;
	}

	@Override
	protected ArrayList<Animation> getHandDrawAnimation(AVARenderHandEvent.Type type)
	{
		// Only the left hand has draw keyframes; any other type gets null.
		return type == AVARenderHandEvent.Type.LEFT_HAND ? LEFT_HAND_DRAW_ANIMATION_FP : null;
	}
}
