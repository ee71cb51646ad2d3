/*
 * Supplies the baked model for one rifle by extending ModifiedGunModel with fixed pose tables for
 * running, reloading and drawing, for the gun and for each first-person hand, which it returns
 * through the get...Animation overrides. m_6840_ builds the quad list by adding fire and magazine
 * quads to the base quads, and it moves the magazine quads by the shared reload value across three
 * consecutive ranges. handlePerspective picks a base rotation, translation and scale for each
 * display type, passes them to modifyPerspective, then pushes the result onto the pose stack.
 * addSpecialModels registers the two extra model locations with ModelLoader.
 */
package renmelio.ava.misc.renderers.models.ak12;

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

public class AK12Model extends ModifiedGunModel
{
    /**
     * Resting first-person pose, which handlePerspective uses for both first-person hands; the
     * reload table starts and ends on it and the draw table ends on it, so both finish on the idle
     * hold.
     */
    private static final Perspective ORIGINAL_FP_RIGHT = new Perspective(new Vector3f(0, 4, 0), new Vector3f(-1.75F, -0.5F, -0.25F),  new Vector3f(1, 1.15F, 0.5F));

    /**
     * Every run keyframe shares this rotation and RUN_SCALE, so only the translation changes while
     * running; RUN_SCALE matches the scale of ORIGINAL_FP_RIGHT.
     */
    private static final float[] RUN_ROTATION = new float[]{-40, 44, 47};
    private static final float[] RUN_SCALE = new float[]{1, 1.15F, 0.5F};
    private static final Perspective RUN_1 = new Perspective(RUN_ROTATION, new float[]{-5.75F, 0.25F, 4.25F}, RUN_SCALE);
    private static final Perspective RUN_2 = new Perspective(RUN_ROTATION, new float[]{-5.25F, -0.25F, 4.25F}, RUN_SCALE);
    /**
     * Keyframes at 0, 3, 6, 9 and 12 use RUN_1, RUN_2, a middle pose, RUN_2 and RUN_1, so the
     * first translation value goes -5.75, -5.25, -4.75 and back, and the list ends on the pose it
     * starts with.
     */
    protected static final ArrayList<Animation> RUN_ANIMATION = new ArrayList<Animation>()
    {
        {
            add(new Animation(0, RUN_1));
            add(new Animation(3, RUN_2));
            add(new Animation(6, new Perspective(RUN_ROTATION, new float[]{-4.75F, 0.25F, 4.25F}, RUN_SCALE)));
            add(new Animation(9, RUN_2));
            add(new Animation(12, RUN_1));
        }
    };

    private static final Perspective RELOAD_1 = new Perspective(new float[]{57, -4, -1}, new float[]{0, 3, -0.75F}, new float[]{1, 1, 0.85F});
    private static final Perspective RELOAD_2 = new Perspective(new float[]{60, -4, -1}, new float[]{0, 3, -0.75F}, new float[]{1, 1, 0.85F});
    private static final Perspective RELOAD_3 = new Perspective(new float[]{38, -4, -1}, new float[]{0, 2.75F, -0.75F}, new float[]{1, 1, 0.7F});
    private static final Perspective RELOAD_4 = new Perspective(new float[]{56, -4, -1}, new float[]{0.25F, 3.75F, -1.5F}, new float[]{1, 1, 0.8F});
    private static final Perspective RELOAD_5 = new Perspective(new float[]{56, -2, -1}, new float[]{0.25F, 3, -1.5F}, new float[]{1, 1, 0.8F});
    private static final Perspective RELOAD_6 = new Perspective(new float[]{33, -6, -1}, new float[]{-3.5F, 0.75F, 3}, new float[]{1, 1, 0.7F});
    private static final Perspective RELOAD_7 = new Perspective(new float[]{18, -6, -1}, new float[]{-3.5F, -0.5F, 5}, new float[]{1, 1, 0.7F});
    /**
     * The first numbers rise from 0 to 50, and a pose repeated at two points (RELOAD_3 at 10 and
     * 20, ORIGINAL_FP_RIGHT at 47 and 50) is the same at both ends of that span.
     */
    protected static final ArrayList<Animation> RELOAD_ANIMATION = new ArrayList<Animation>()
    {
        {
            add(new Animation(0, ORIGINAL_FP_RIGHT));
            add(new Animation(3, RELOAD_1));
            add(new Animation(5, RELOAD_2));
            add(new Animation(10, RELOAD_3));
            add(new Animation(20, RELOAD_3));
            add(new Animation(23, RELOAD_4));
            add(new Animation(26, RELOAD_5));
            add(new Animation(33, RELOAD_4));
            add(new Animation(41, RELOAD_6));
            add(new Animation(45, RELOAD_7));
            add(new Animation(47, ORIGINAL_FP_RIGHT));
            add(new Animation(50, ORIGINAL_FP_RIGHT));
        }
    };

    /**
     * Returned by getHandIdle for the left hand only.
     */
    public static final Perspective LEFT_HAND_IDLE = new Perspective(new float[]{-5, 0, -2}, new float[]{-0.4F, -0.2F, 0.15F}, ONE_A);
    /**
     * Reuses the translation and scale of LEFT_HAND_IDLE and its rotation with 35 added to one
     * component, so the -2 becomes 33.
     */
    private static final Perspective LEFT_HAND_IDLE_ORIGINAL = new Perspective(new Vector3f(LEFT_HAND_IDLE.rotation.m_122239_(), LEFT_HAND_IDLE.rotation.m_122260_(), LEFT_HAND_IDLE.rotation.m_122269_() + 35), LEFT_HAND_IDLE.translation, LEFT_HAND_IDLE.scale);
    private static final Perspective LEFT_HAND_RELOADING_FP = new Perspective(-24, 0, 45, -0.35F, -0.2F, 0.4F, 1, 1, 1);
    private static final Perspective LEFT_HAND_RELOADING_FP_2 = new Perspective(-24, 0, 45, -0.125F, -0.175F, 0.775F, 1, 1, 1);
    private static final Perspective LEFT_HAND_RELOADING_FP_3 = new Perspective(-29, 0, 45, -0.35F, -0.125F, 0.35F, 1, 1, 1);
    private static final Perspective LEFT_HAND_RELOADING_FP_4 = new Perspective(-39, 0, 31, -0.25F, -0.325F, 0.375F, 0.75F, 1.55F, 0.9F);
    private static final Perspective LEFT_HAND_RELOADING_FP_5 = new Perspective(-27, 0, 35, -0.175F, -0.225F, 0.2F, 0.625F, 1, 1.1F);
    private static final Perspective LEFT_HAND_RELOADING_FP_6 = new Perspective(-27, 0, 30, -0.35F, -0.4F, 0.35F, 0.875F, 1, 1);
    /**
     * Spans 0 to 50 like RELOAD_ANIMATION and returns to LEFT_HAND_IDLE_ORIGINAL at 47, the same
     * point where the gun returns to ORIGINAL_FP_RIGHT.
     */
    public static final ArrayList<Animation> LEFT_HAND_RELOAD_ANIMATION_FP = new ArrayList<Animation>()
    {
        {
            add(new Animation(0, LEFT_HAND_IDLE_ORIGINAL));
            add(new Animation(2, LEFT_HAND_IDLE_ORIGINAL));
            add(new Animation(5, LEFT_HAND_RELOADING_FP));
            add(new Animation(8, LEFT_HAND_RELOADING_FP_2));
            add(new Animation(19, LEFT_HAND_RELOADING_FP_2));
            add(new Animation(23, LEFT_HAND_RELOADING_FP_3));
            add(new Animation(27, LEFT_HAND_RELOADING_FP_3));
            add(new Animation(29, LEFT_HAND_RELOADING_FP));
            add(new Animation(33, LEFT_HAND_RELOADING_FP_4));
            add(new Animation(41, LEFT_HAND_RELOADING_FP_5));
            add(new Animation(45, LEFT_HAND_RELOADING_FP_6));
            add(new Animation(47, LEFT_HAND_IDLE_ORIGINAL));
            add(new Animation(50, LEFT_HAND_IDLE_ORIGINAL));
        }
    };

    private static final Perspective RIGHT_HAND_RELOADING_FP = new Perspective(-50, -14, -1, -0.3F, -0.425F, 0.575F, 0.475F, 1.2F, 0.8F);
    private static final Perspective RIGHT_HAND_RELOADING_FP_2 = new Perspective(-43, -14, -1, -0.3F, -0.325F, 0.4F, 0.475F, 1.2F, 0.8F);
    /**
     * Holds RIGHT_HAND_RELOADING_FP until 38, moves to the second pose for 41 to 42, is back by 46
     * and ends at 50 like the other reload tables.
     */
    public static final ArrayList<Animation> RIGHT_HAND_RELOAD_ANIMATION_FP = new ArrayList<Animation>()
    {
        {
            add(new Animation(0, RIGHT_HAND_RELOADING_FP));
            add(new Animation(38, RIGHT_HAND_RELOADING_FP));
            add(new Animation(41, RIGHT_HAND_RELOADING_FP_2));
            add(new Animation(42, RIGHT_HAND_RELOADING_FP_2));
            add(new Animation(46, RIGHT_HAND_RELOADING_FP));
            add(new Animation(50, RIGHT_HAND_RELOADING_FP));
        }
    };

    private static final Perspective LEFT_DRAW = new Perspective(-38, 0, 86, 0.4F, 0.25F, 0.65F, 0.8F, 1.4F, 1.375F);
    private static final Perspective LEFT_DRAW_2 = new Perspective(-55, -1, 44, -0.125F, 0.15F, 0.575F, 1.025F, 1.8F, 1.4F);
    private static final Perspective LEFT_DRAW_3 = new Perspective(-28, -1, 44, -0.025F, -0.275F, 0.475F, 0.975F, 1.525F, 1.4F);
    private static final Perspective LEFT_DRAW_4 = new Perspective(-31, -1, 43, -0.025F, -0.275F, 0.475F, 0.975F, 1.525F, 1.4F);
    private static final Perspective LEFT_DRAW_5 = new Perspective(-28, -1, 34, -0.15F, -0.45F, 0.525F, 0.975F, 1.525F, 1.4F);
    /**
     * Ends at 22 on LEFT_HAND_IDLE_ORIGINAL, the same last number as DRAW_ANIMATION.
     */
    public static final ArrayList<Animation> LEFT_HAND_DRAW_ANIMATION_FP = new ArrayList<Animation>()
    {
        {
            add(new Animation(0, LEFT_DRAW));
            add(new Animation(5, LEFT_DRAW_2));
            add(new Animation(9, LEFT_DRAW_3));
            add(new Animation(13, LEFT_DRAW_4));
            add(new Animation(17, LEFT_DRAW_5));
            add(new Animation(22, LEFT_HAND_IDLE_ORIGINAL));
        }
    };
    private static final Perspective RIGHT_DRAW = new Perspective(1, -11, 19, 0.025F, -0.9F, 0.1F, 0.475F, 1.525F, 1.05F);
    private static final Perspective RIGHT_DRAW_2 = new Perspective(-29, -11, 6, -0.1F, -0.775F, 0.35F, 0.475F, 1.525F, 1.05F);
    private static final Perspective RIGHT_DRAW_3 = new Perspective(4, -11, 6, -0.2F, -0.925F, -0.025F, 0.475F, 1.525F, 1.05F);
    private static final Perspective RIGHT_DRAW_4 = new Perspective(1, -11, 28, 0.15F, -0.725F, 0.1F, 0.475F, 1.525F, 1.05F);
    /**
     * Holds RIGHT_DRAW from 0 to 10 and ends on it again at 22.
     */
    public static final ArrayList<Animation> RIGHT_HAND_DRAW_ANIMATION_FP = new ArrayList<Animation>()
    {
        {
            add(new Animation(0, RIGHT_DRAW));
            add(new Animation(10, RIGHT_DRAW));
            add(new Animation(13, RIGHT_DRAW_2));
            add(new Animation(16, RIGHT_DRAW_3));
            add(new Animation(19, RIGHT_DRAW_4));
            add(new Animation(22, RIGHT_DRAW));
        }
    };

    private static final Perspective DRAW = new Perspective(new float[]{70, -12, 15}, new float[]{0, -4.75F, -3.5F}, new float[]{1, 1, 0.8F});
    private static final Perspective DRAW_2 = new Perspective(new float[]{65, -12, 15}, new float[]{1, 3.5F, -3}, new float[]{1, 1, 0.8F});
    private static final Perspective DRAW_3 = new Perspective(new float[]{11, -16, 1}, new float[]{-2.5F, 1.75F, -0.25F}, new float[]{1, 1, 0.7F});
    private static final Perspective DRAW_4 = new Perspective(new float[]{15, -16, 1}, new float[]{-2.5F, 2.5F, -0.25F}, new float[]{1, 1, 0.7F});
    private static final Perspective DRAW_5 = new Perspective(new float[]{19, -6, 1}, new float[]{-3, 0.25F, 1.75F}, new float[]{1, 1, 0.7F});
    /**
     * DRAW at both 0 and 1, then the pose reaches ORIGINAL_FP_RIGHT at 20 and keeps it until 22,
     * the last number of both hand draw tables.
     */
    public static final ArrayList<Animation> DRAW_ANIMATION = new ArrayList<Animation>()
    {
        {
            add(new Animation(0, DRAW));
            add(new Animation(1, DRAW));
            add(new Animation(5, DRAW_2));
            add(new Animation(9, DRAW_3));
            add(new Animation(13, DRAW_4));
            add(new Animation(17, DRAW_5));
            add(new Animation(20, ORIGINAL_FP_RIGHT));
            add(new Animation(22, ORIGINAL_FP_RIGHT));
        }
    };

    /**
     * Extra model locations registered in addSpecialModels; MAGAZINE is returned by getMagazine
     * and FIRE by getFireModel.
     */
    public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("ava:ak12/ak12_magazine#inventory");
    public static final ModelResourceLocation FIRE = new ModelResourceLocation("ava:ak12/ak12_fire#inventory");

    public AK12Model(BakedModel origin, ItemStack stack, @Nullable ClientLevel world, @Nullable LivingEntity entity)
    {
        super(origin, stack, world, entity);
    }

    @Override
    public List<BakedQuad> m_6840_(@Nullable BlockState state, @Nullable Direction side, Random rand)
    {
        // Copied into a new list so the additions below do not touch the list returned by super.
        List<BakedQuad> quads = new ArrayList<BakedQuad>(super.m_6840_(state, side, rand));
        // The fire and magazine quads are added only when no side is given; a request with a side
        // gets the base quads alone.
        if (side != null)
            return quads;
        quads.addAll(getFireQuads(state, rand));
        quads.addAll(getMagazineQuads());
        return quads;
    }

    /**
     * Subclasses override this to swap in another magazine model while keeping the movement in
     * getMagazineQuads.
     */
    protected ModelResourceLocation getMagazine()
    {
        return MAGAZINE;
    }

    @Override
    protected ModelResourceLocation getFireModel()
    {
        return FIRE;
    }

    protected List<BakedQuad> getMagazineQuads()
    {
        // Passes the magazine location to get together with a callback that receives each new
        // quad.
        return get(getMagazine(), (newQuad) ->
        {
            // Each translate call returns a boolean, and the next one is tried only when the
            // previous returned false; the ranges 6 to 11, 11 to 18 and 18 to 23 meet end to end,
            // all use 7 and reload, and the last one swaps DOWN/SOUTH for UP/NORTH.
            if (!translateQuadTo(newQuad, 7, reload, 6, 11, Direction.DOWN, Direction.SOUTH))
            {
                if (!translateQuad(newQuad, 7, reload, 11, 18, Direction.DOWN, Direction.SOUTH))
                {
                    translateQuadFrom(newQuad, 7, reload, 18, 23, Direction.UP, Direction.NORTH);
                }
            }
        });
    }

    /**
     * Static, so a subclass declaring its own addSpecialModels hides this one rather than
     * extending it.
     */
    public static void addSpecialModels()
    {
        ModelLoader.addSpecialModel(MAGAZINE);
        ModelLoader.addSpecialModel(FIRE);
    }

    public BakedModel handlePerspective(ItemTransforms.TransformType type, PoseStack mat)
    {
        // Starting values are zero rotation, zero translation and unit scale, and the default case
        // keeps them.
        Vector3f rotation = new Vector3f(0, 0, 0);
        Vector3f translation = new Vector3f(0, 0, 0);
        Vector3f scale = new Vector3f(1, 1, 1);

        switch (type)
        {
            case GROUND:
                rotation = new Vector3f(0, 0, 90);
                scale = v3f(0.5F);
                break;
            case GUI:
                rotation = new Vector3f(0, -90, 0);
                scale = v3f(0.35F);
                break;
            case FIXED:
                rotation = new Vector3f(0, -90, 0);
                translation = new Vector3f(0.5F, -0.25F, -1.25F);
                scale = v3f(0.9F);
                break;
            // Both third-person hands share one pose.
            case THIRD_PERSON_LEFT_HAND:
            case THIRD_PERSON_RIGHT_HAND:
                rotation = new Vector3f(70, 0, 0);
                translation = new Vector3f(-2, 2.75F, 2.75F);
                scale = v3f(0.7f);
                break;
            case FIRST_PERSON_LEFT_HAND:
            // Both first-person hands start from the same ORIGINAL_FP_RIGHT values.
            case FIRST_PERSON_RIGHT_HAND:
                rotation = ORIGINAL_FP_RIGHT.rotation.m_122281_();
                translation = ORIGINAL_FP_RIGHT.translation.m_122281_();
                scale = ORIGINAL_FP_RIGHT.scale.m_122281_();
                break;
            default:
                break;
        }
        // Runs after the switch, so it receives the per-type base values.
        modifyPerspective(rotation, translation, scale, type);

        Transformation transformationMatrix = getTransformationMatrix(rotation, translation, scale);
        // When the matrix is the identity, nothing is pushed and the pose stack is left as it was.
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
        // The right hand gets null.
        return type == AVARenderHandEvent.Type.LEFT_HAND ? LEFT_HAND_IDLE : null;
    }

    @Override
    protected ArrayList<Animation> getHandReloadAnimation(AVARenderHandEvent.Type type)
    {
        // Any type other than LEFT_HAND gets the right-hand table.
        return type == AVARenderHandEvent.Type.LEFT_HAND ? LEFT_HAND_RELOAD_ANIMATION_FP : RIGHT_HAND_RELOAD_ANIMATION_FP;
    }

    @Override
    protected ArrayList<Animation> getHandDrawAnimation(AVARenderHandEvent.Type type)
    {
        return type == AVARenderHandEvent.Type.LEFT_HAND ? LEFT_HAND_DRAW_ANIMATION_FP : RIGHT_HAND_DRAW_ANIMATION_FP;
    }
}
