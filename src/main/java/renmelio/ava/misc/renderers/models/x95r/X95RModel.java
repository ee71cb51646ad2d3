/*
 * Renders the X95R gun by appending fire, handle and magazine sub-model quads to the base model's
 * quads. Through overridden getters it supplies the keyframe lists for running, reloading, drawing
 * and the first-person hands to ModifiedGunModel. The magazine moves (ticks 7-19) and handle moves
 * (25-33) fall inside the 0-35 span of RELOAD_ANIMATION. handlePerspective picks a base transform
 * for each view before passing it to modifyPerspective. The three sub-model locations must be
 * registered through addSpecialModels before they can be fetched.
 */
package renmelio.ava.misc.renderers.models.x95r;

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

public class X95RModel extends ModifiedGunModel
{
    /**
     * Resting first-person pose. It is the first and last key of the reload list, a target in the
     * draw list, and the base transform handlePerspective uses for both first-person hands.
     */
    private static final Perspective ORIGINAL_FP_RIGHT = new Perspective(new Vector3f(0, 9, 0), new Vector3f(-3.5F, 1.75F, 0.25F), new Vector3f(2.5F, 2.5F, 1.5F));

    /**
     * Rotation and scale are shared by every run key, so only the translation changes: x sways
     * from -7.75 through -8.25 to -9.25 and back.
     */
    private static final float[] RUN_ROTATION = {-45F, 77F, 24F};
    private static final float[] RUN_SCALE = {0.75F, 0.85F, 1F};
    private static final Perspective RUN_1 = new Perspective(RUN_ROTATION, new float[] {-7.75F, 4F, 6.25F}, RUN_SCALE);
    private static final Perspective RUN_2 = new Perspective(RUN_ROTATION, new float[] {-8.25F, 3.5F, 6.25F}, RUN_SCALE);
    /**
     * Keys at 0, 3, 6, 9 and 12 mirror around 6 and open and close on RUN_1, so the pose at the
     * last key equals the pose at the first.
     */
    protected static final ArrayList<Animation> RUN_ANIMATION = new ArrayList<Animation>()
    {{
        add(new Animation(0, RUN_1));
        add(new Animation(3, RUN_2));
        add(new Animation(6, new Perspective(RUN_ROTATION, new float[] {-9.25F, 4F, 6.25F}, RUN_SCALE)));
        add(new Animation(9, RUN_2));
        add(new Animation(12, RUN_1));
    }};

    private static final Perspective RELOAD_1 = new Perspective(new float[] {66F, 0F, -29F}, new float[] {9F, 4.5F, -2F}, new float[] {2.5F, 2.5F, 2.5F});
    private static final Perspective RELOAD_2 = new Perspective(new float[] {66F, 0F, -37F}, new float[] {9.5F, 5F, -1.75F}, new float[] {2.5F, 2.5F, 2.5F});
    private static final Perspective RELOAD_3 = new Perspective(new float[] {66F, 0F, -29F}, new float[] {9.25F, 4.75F, -2F}, new float[] {2.5F, 2.5F, 2.5F});
    private static final Perspective RELOAD_4 = new Perspective(new float[] {22F, 1F, 5F}, new float[] {-1.5F, 1.75F, 0.75F}, new float[] {2.5F, 2.75F, 2.25F});
    private static final Perspective RELOAD_5 = new Perspective(new float[] {22F, 8F, 5F}, new float[] {-1.5F, 1.25F, 1.25F}, new float[] {2.5F, 2.75F, 2.25F});
    private static final Perspective RELOAD_6 = new Perspective(new float[] {22F, -10F, 5F}, new float[] {-1F, 1F, 1F}, new float[] {2.5F, 2.75F, 2.25F});
    /**
     * Repeated perspectives on neighbouring keys (0-1, 6-7, 11-14) hold a pose still between them.
     * The list opens and closes on ORIGINAL_FP_RIGHT, so the gun ends a reload where it started.
     */
    protected static final ArrayList<Animation> RELOAD_ANIMATION = new ArrayList<Animation>()
    {{
        add(new Animation(0, ORIGINAL_FP_RIGHT));
        add(new Animation(1, ORIGINAL_FP_RIGHT));
        add(new Animation(6, RELOAD_1));
        add(new Animation(7, RELOAD_1));
        add(new Animation(11, RELOAD_2));
        add(new Animation(14, RELOAD_2));
        add(new Animation(19, RELOAD_1));
        add(new Animation(22, RELOAD_3));
        add(new Animation(26, RELOAD_4));
        add(new Animation(29, RELOAD_5));
        add(new Animation(31, RELOAD_6));
        add(new Animation(35, ORIGINAL_FP_RIGHT));
    }};

    private static final Perspective RIGHT_HAND_ORIGINAL = new Perspective(6F, 0F, -16F, -0.075F, -0.525F, 0.075F, 1F, 1F, 1F);
    private static final Perspective RIGHT_HAND_RELOADING_FP = new Perspective(-56F, 28F, -28F, -0.975F, 0.2F, 0.725F, 1.275F, 1.425F, 1.125F);
    private static final Perspective RIGHT_HAND_RELOADING_2_FP = new Perspective(-61F, 37F, -18F, -0.8F, 0.15F, 0.675F, 1.275F, 1.425F, 1.125F);
    private static final Perspective RIGHT_HAND_RELOADING_3_FP = new Perspective(-25F, -16F, -11F, -0.2F, -0.4F, 0.75F, 1.275F, 1.425F, 1.125F);
    private static final Perspective RIGHT_HAND_RELOADING_4_FP = new Perspective(-25F, -16F, -14F, -0.225F, -0.4F, 0.75F, 1.275F, 1.425F, 1.125F);
    private static final Perspective RIGHT_HAND_RELOADING_5_FP = new Perspective(-25F, -14F, -1F, -0.05F, -0.4F, 0.75F, 1.275F, 1.425F, 1.125F);
    /**
     * Uses the same twelve key values as RELOAD_ANIMATION, so each right-hand pose changes in step
     * with the gun pose at the same key.
     */
    public static final ArrayList<Animation> RIGHT_HAND_RELOAD_ANIMATION_FP = new ArrayList<Animation>()
    {{
        add(new Animation(0, RIGHT_HAND_ORIGINAL));
        add(new Animation(1, RIGHT_HAND_ORIGINAL));
        add(new Animation(6, RIGHT_HAND_RELOADING_FP));
        add(new Animation(7, RIGHT_HAND_RELOADING_FP));
        add(new Animation(11, RIGHT_HAND_RELOADING_2_FP));
        add(new Animation(14, RIGHT_HAND_RELOADING_2_FP));
        add(new Animation(19, RIGHT_HAND_RELOADING_FP));
        add(new Animation(22, RIGHT_HAND_RELOADING_2_FP));
        add(new Animation(26, RIGHT_HAND_RELOADING_3_FP));
        add(new Animation(29, RIGHT_HAND_RELOADING_4_FP));
        add(new Animation(31, RIGHT_HAND_RELOADING_5_FP));
        add(new Animation(35, RIGHT_HAND_ORIGINAL));
    }};

    /**
     * Left hand's resting pose, returned by getHandIdle and used as the first and last keys of the
     * left-hand reload list.
     */
    public static final Perspective LEFT_HAND_IDLE = new Perspective(-12F, 10F, 27F, -0.3F, -0.1F, 0.325F, 1F, 1F, 1F);
    private static final Perspective LEFT_HAND_RELOADING_FP = new Perspective(-23F, 19F, 57F, 0.125F, -0.225F, 0.8F, 1.075F, 1.475F, 1.075F);
    private static final Perspective LEFT_HAND_RELOADING_2_FP = new Perspective(-42F, 19F, 73F, -0.125F, -0.175F, 0.6F, 1.075F, 1.475F, 1.075F);
    private static final Perspective LEFT_HAND_RELOADING_3_FP = new Perspective(-26F, 4F, 39F, 0.05F, -0.15F, 0.375F, 1.075F, 1.475F, 1.075F);
    private static final Perspective LEFT_HAND_RELOADING_4_FP = new Perspective(-24F, 4F, 52F, 0.3F, -0.5F, 0.425F, 1.075F, 1.475F, 1.075F);
    /**
     * Keyed differently from the gun list (5, 16, 25, 33) but also ending at 35. The pose holds
     * from 5 to 16, and the hand is back at rest from 33 on.
     */
    public static final ArrayList<Animation> LEFT_HAND_RELOAD_ANIMATION_FP = new ArrayList<Animation>()
    {{
        add(new Animation(0, LEFT_HAND_IDLE));
        add(new Animation(1, LEFT_HAND_IDLE));
        add(new Animation(5, LEFT_HAND_RELOADING_FP));
        add(new Animation(16, LEFT_HAND_RELOADING_FP));
        add(new Animation(19, LEFT_HAND_RELOADING_2_FP));
        add(new Animation(25, LEFT_HAND_RELOADING_3_FP));
        add(new Animation(29, LEFT_HAND_RELOADING_4_FP));
        add(new Animation(33, LEFT_HAND_IDLE));
        add(new Animation(35, LEFT_HAND_IDLE));
    }};
    
    private static final Perspective DRAW = new Perspective(new float[] {-57F, 9F, 0F}, new float[] {-6F, -0.5F, 0.25F}, new float[] {2.5F, 2.5F, 1.5F});
    private static final Perspective DRAW_2 = new Perspective(new Vector3f(-3, 9, 0), new Vector3f(-3.5F, 1F, 0.125F), new Vector3f(2.5F, 2.5F, 1.5F));
    /**
     * Starts at DRAW, reaches the resting pose at 7, dips to DRAW_2 at 10 and settles back at rest
     * at 13.
     */
    public static final ArrayList<Animation> DRAW_ANIMATION = new ArrayList<Animation>()
    {{
        add(new Animation(0, DRAW));
        add(new Animation(7, ORIGINAL_FP_RIGHT));
        add(new Animation(10, DRAW_2));
        add(new Animation(13, ORIGINAL_FP_RIGHT));
    }};
    
    /**
     * Returned by getAimingPosition; the rotation comes from the inherited ZERO_A constant.
     */
    private static final Perspective AIMING = new Perspective(ZERO_A, new float[] {-9.06F, 3.9425F, 10F}, new float[] {2.5F, 2.5F, 0.5F});

    /**
     * Extra models fetched by getMagazine, getHandle and getFireModel; they must be registered
     * through addSpecialModels to be available.
     */
    public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("ava:x95r/x95r_magazine#inventory");
    public static final ModelResourceLocation HANDLE = new ModelResourceLocation("ava:x95r/x95r_handle#inventory");
    public static final ModelResourceLocation FIRE = new ModelResourceLocation("ava:x95r/x95r_fire#inventory");

    public X95RModel(BakedModel origin, ItemStack stack, @Nullable ClientLevel world, @Nullable LivingEntity entity)
    {
        super(origin, stack, world, entity);
    }

    /**
     * Builds the full quad list: the base model's quads for any face request, plus the three
     * sub-models only when side is null.
     */
    @Override
    public List<BakedQuad> m_6840_(@Nullable BlockState state, @Nullable Direction side, Random rand)
    {
        // Copied into a fresh ArrayList so the added quads never alter the list the superclass
        // returned.
        List<BakedQuad> quads = new ArrayList<>(super.m_6840_(state, side, rand));
        // Face-specific requests get only the base quads, so sub-model quads appear only in the
        // null-side pass.
        if (side != null)
        {
            return quads;
        }
        // Order is fire, handle, magazine. Each is computed on every call, so the current reload
        // value is applied.
        quads.addAll(getFireQuads(state, rand));
        quads.addAll(getHandleQuads());
        quads.addAll(getMagazineQuads());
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
    public Perspective getAimingPosition()
    {
        return AIMING;
    }

    @Override
    protected ModelResourceLocation getFireModel()
    {
        return FIRE;
    }

    /**
     * The handle moves 1.5 south across reload frames 25-31 and eases back north over 31-33. The
     * second move is tried only when the first call returns false.
     */
    protected List<BakedQuad> getHandleQuads()
    {
        return get(getHandle(), (newQuad) -> {
            if (!translateQuadTo(newQuad, 1.5F, reload, 25, 31, Direction.SOUTH))
            {
                translateQuadFrom(newQuad, 1.5F, reload, 31, 33, Direction.NORTH);
            }
        });
    }

    /**
     * Only one else-if branch runs per quad: the 7-12 window is tried first, then 12-15, then
     * 15-19. The horizontal move in each window is applied only when its vertical move returned
     * true, which keeps the two axes paired.
     */
    protected List<BakedQuad> getMagazineQuads()
    {
        return get(getMagazine(), (newQuad) -> {
            // Down 6 and south 4 over 7-12. The 12-15 window uses translateQuad with the negated
            // distances -6 and -4, and 15-19 uses translateQuadFrom, so all three windows share
            // the magnitudes 6 and 4.
            if (translateQuadTo(newQuad, 6, reload, 7, 12, Direction.DOWN))
            {
                translateQuadTo(newQuad, 4, reload, 7, 12, Direction.SOUTH);
            }
            else if (translateQuad(newQuad, -6, reload, 12, 15, Direction.UP))
            {
                translateQuad(newQuad, -4, reload, 12, 15, Direction.NORTH);
            }
            else if (translateQuadFrom(newQuad, 6, reload, 15, 19, Direction.UP))
            {
                translateQuadFrom(newQuad, 4, reload, 15, 19, Direction.NORTH);
            }
        });
    }

    public static void addSpecialModels()
    {
        ModelLoader.addSpecialModel(MAGAZINE);
        ModelLoader.addSpecialModel(HANDLE);
        ModelLoader.addSpecialModel(FIRE);
    }

    /**
     * Picks a base rotation, translation and scale for the view type, lets modifyPerspective
     * adjust them, then pushes the combined transform onto the pose stack. It returns this, so the
     * same model is rendered.
     */
    @Override
    public BakedModel handlePerspective(ItemTransforms.TransformType type, PoseStack mat)
    {
        // Identity defaults: types that fall to the default branch keep these values, and so does
        // the scale for GROUND and GUI. For example, GUI ends with rotation (0, -90, 0),
        // translation (-0.5, 0.75, 0) and scale (1, 1, 1).
        Vector3f rotation = new Vector3f(0, 0, 0);
        Vector3f translation = new Vector3f(0, 0, 0);
        Vector3f scale = new Vector3f(1, 1, 1);
        switch (type) {
            case THIRD_PERSON_LEFT_HAND:
            case THIRD_PERSON_RIGHT_HAND:
                rotation = new Vector3f(70, 0, 0);
                translation = new Vector3f(-2.5F, -0.75F, 6);
                scale = v3f(1.6F);
                break;
            case FIRST_PERSON_LEFT_HAND:
            case FIRST_PERSON_RIGHT_HAND:
                // Both first-person hands take the resting pose's vectors.
                rotation = ORIGINAL_FP_RIGHT.rotation.m_122281_();
                translation = ORIGINAL_FP_RIGHT.translation.m_122281_();
                scale = ORIGINAL_FP_RIGHT.scale.m_122281_();
                break;
            case GROUND:
                rotation = new Vector3f(0, 0, -90);
                translation = new Vector3f(0, -2.5F, 0);
                break;
            case GUI:
                rotation = new Vector3f(0, -90, 0);
                translation = new Vector3f(-0.5F, 0.75F, 0);
                break;
            case FIXED:
                rotation = new Vector3f(0, -90, 0);
                translation = new Vector3f(0, 1.5F, 0);
                scale = v3f(2);
                break;
            default:
                break;
        }
        modifyPerspective(rotation, translation, scale, type);
        Transformation transformationMatrix = getTransformationMatrix(rotation, translation, scale);
        // An identity matrix is skipped, so the pose stack gets no push for a transform that would
        // change nothing.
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

    /**
     * Only the left hand has an idle pose here; any other type yields null.
     */
    @Override
    public Perspective getHandIdle(AVARenderHandEvent.Type type)
    {
        return type == AVARenderHandEvent.Type.LEFT_HAND ? LEFT_HAND_IDLE : null;
    }

    @Override
    protected ArrayList<Animation> getHandReloadAnimation(AVARenderHandEvent.Type type)
    {
        // Any type other than LEFT_HAND, not only the right hand, gets the right-hand list.
        return type == AVARenderHandEvent.Type.LEFT_HAND ? LEFT_HAND_RELOAD_ANIMATION_FP : RIGHT_HAND_RELOAD_ANIMATION_FP;
    }
}
