/*
 * Builds a gun item model whose quads are the base model's quads plus separate fire, slide and
 * magazine part models, each moved according to the fire, reload and draw counters of
 * ModifiedGunModel. Static tables of Perspective keyframes describe the gun and both hands while
 * running, reloading and drawing, and the base class receives them through the getter overrides at
 * the end. handlePerspective picks a fixed pose for each camera transform, hands it to
 * modifyPerspective, and pushes the resulting matrix onto the pose stack. The three part models
 * must be registered through addSpecialModels so that get(...) can fetch them by location.
 */
package renmelio.ava.misc.renderers.models.p226;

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

public class P226Model extends ModifiedGunModel
{
    /**
     * Resting first-person pose. The reload and draw animations both end on it, and
     * handlePerspective uses it for both first-person hands, so editing it moves the gun's rest
     * position and the end of those animations together.
     */
    private static final Perspective ORIGINAL_FP_RIGHT = new Perspective(new Vector3f(0, -13, 0), new Vector3f(-2, 3.5F, 1.5F), v3f(1.5F));

    /**
     * Every run key shares this rotation and RUN_SCALE and differs only in x translation, going
     * 0.25, 0.75, 1.25, 0.75, 0.25 over ticks 0 to 12, so the cycle starts and ends on RUN_1.
     */
    private static final float[] RUN_ROTATION = new float[] { 55, -13, 20 };
    private static final float[] RUN_SCALE = fArr(1.5F);
    private static final Perspective RUN_1 = new Perspective(RUN_ROTATION, new float[] { 0.25F, 5, 1.5F }, RUN_SCALE);
    private static final Perspective RUN_2 = new Perspective(RUN_ROTATION, new float[] { 0.75F, 3.75F, 1.5F }, RUN_SCALE);
    protected static final ArrayList<Animation> RUN_ANIMATION = new ArrayList<Animation>()
    {{
        add(new Animation(0, RUN_1));
        add(new Animation(3, RUN_2));
        add(new Animation(6, new Perspective(RUN_ROTATION, new float[] { 1.25F, 5, 1.5F }, RUN_SCALE)));
        add(new Animation(9, RUN_2));
        add(new Animation(12, RUN_1));
    }};

    private static final Perspective RELOAD = new Perspective(new float[] { 31, -13, -40 }, new float[] { 0, 6.5F, 1.5F }, fArr(1.5F));
    private static final Perspective RELOAD_2 = new Perspective(new float[] { 27, -13, -50 }, new float[] { 1, 6.75F, 1.5F }, fArr(1.5F));
    private static final Perspective RELOAD_3 = new Perspective(new float[] { 31, -13, -31 }, new float[] { 1.5F, 8.25F, 1.5F }, fArr(1.5F));
    /**
     * Ticks must stay ascending. The gun goes from rest to RELOAD by 5, holds RELOAD_2 from 8 to
     * 15, passes RELOAD at 19, holds RELOAD_3 over 22 to 23, and is back at rest by 32; the final
     * key at 33 repeats the rest pose.
     */
    protected static final ArrayList<Animation> RELOAD_ANIMATION = new ArrayList<Animation>()
    {{
        add(new Animation(0, ORIGINAL_FP_RIGHT));
        add(new Animation(5, RELOAD));
        add(new Animation(8, RELOAD_2));
        add(new Animation(15, RELOAD_2));
        add(new Animation(19, RELOAD));
        add(new Animation(22, RELOAD_3));
        add(new Animation(23, RELOAD_3));
        add(new Animation(26, RELOAD));
        add(new Animation(32, ORIGINAL_FP_RIGHT));
        add(new Animation(33, ORIGINAL_FP_RIGHT));
    }};

    private static final Perspective RIGHT_HAND_ORIGINAL_FP = new Perspective(ZERO_A, new float[] { 0, -0.5F, 0 }, ONE_A);
    private static final Perspective RIGHT_HAND_RELOADING_FP = new Perspective(-29, 36, 16, -0.025F, -0.325F, -0.2F, 1, 1, 1);
    private static final Perspective RIGHT_HAND_RELOADING_2_FP = new Perspective(-43, 42, 24, -0.025F, -0.3F, -0.2F, 1, 1, 1);
    private static final Perspective RIGHT_HAND_RELOADING_3_FP = new Perspective(-36, 29, 8, -0.15F, -0.275F, -0.075F, 1, 1, 1);
    /**
     * Mirrors RELOAD_ANIMATION tick for tick (0, 5, 8, 15, 19, 22, 23, 26, 32, 33), with each hand
     * pose paired with the gun pose of the same suffix, so retiming one list means retiming the
     * other.
     */
    public static final ArrayList<Animation> RIGHT_HAND_RELOAD_ANIMATION_FP = new ArrayList<Animation>()
    {{
        add(new Animation(0, RIGHT_HAND_ORIGINAL_FP));
        add(new Animation(5, RIGHT_HAND_RELOADING_FP));
        add(new Animation(8, RIGHT_HAND_RELOADING_2_FP));
        add(new Animation(15, RIGHT_HAND_RELOADING_2_FP));
        add(new Animation(19, RIGHT_HAND_RELOADING_FP));
        add(new Animation(22, RIGHT_HAND_RELOADING_3_FP));
        add(new Animation(23, RIGHT_HAND_RELOADING_3_FP));
        add(new Animation(26, RIGHT_HAND_RELOADING_FP));
        add(new Animation(32, RIGHT_HAND_ORIGINAL_FP));
        add(new Animation(33, RIGHT_HAND_ORIGINAL_FP));
    }};

    private static final Perspective LEFT_HAND_ORIGINAL_FP = new Perspective(new float[] { -20, -10, 40 }, new float[] { 0.3F, -0.85F, -0.06F }, new float[] { 0.35F, 1, 0.35F });
    private static final Perspective LEFT_HAND_RELOADING_FP = new Perspective(-7, -43, 16, -0.325F, -0.3F, 0.36F, 0.95F, 1.025F, 0.9F);
    private static final Perspective LEFT_HAND_RELOADING_2_FP = new Perspective(-21, -43, 33, -0.425F, -0.3F, 0.21F, 0.95F, 1.025F, 0.9F);
    /**
     * Uses its own ticks 0, 18, 23, 25, 29, 33 and starts already in LEFT_HAND_RELOADING_FP rather
     * than the resting left-hand pose; its last key, 33, matches the last key of the gun's reload
     * list.
     */
    public static final ArrayList<Animation> LEFT_HAND_RELOAD_ANIMATION_FP = new ArrayList<Animation>()
    {{
        add(new Animation(0, LEFT_HAND_RELOADING_FP));
        add(new Animation(18, LEFT_HAND_RELOADING_FP));

        add(new Animation(23, LEFT_HAND_RELOADING_2_FP));
        add(new Animation(25, LEFT_HAND_RELOADING_2_FP));

        add(new Animation(29, LEFT_HAND_RELOADING_FP));
        add(new Animation(33, LEFT_HAND_RELOADING_FP));
    }};

    private static final float[] LEFT_HAND_RUN_ROTATION = new float[] { -45, 0, 30 };
    private static final Perspective LEFT_HAND_RUN_FP_1 = new Perspective(LEFT_HAND_RUN_ROTATION, new float[] { -0.7F, -0.05F, 0.55F }, ONE_A);
    private static final Perspective LEFT_HAND_RUN_FP_2 = new Perspective(LEFT_HAND_RUN_ROTATION, new float[] { -0.75F, -0.05F, 0.6F }, ONE_A);
    /**
     * Follows the gun's run ticks 0, 3, 6, 9, 12 and, like it, varies only x translation: -0.7,
     * -0.75, -0.8, -0.75, -0.7.
     */
    public static final ArrayList<Animation> LEFT_HAND_RUN_ANIMATION_FP = new ArrayList<Animation>()
    {{
        add(new Animation(0, LEFT_HAND_RUN_FP_1));
        add(new Animation(3, LEFT_HAND_RUN_FP_2));
        add(new Animation(6, new Perspective(LEFT_HAND_RUN_ROTATION, new float[] { -0.8F, -0.05F, 0.55F }, ONE_A)));
        add(new Animation(9, LEFT_HAND_RUN_FP_2));
        add(new Animation(12, LEFT_HAND_RUN_FP_1));
    }};

    private static final float[] RIGHT_HAND_RUN_ROTATION = new float[] { -50, -15, 0 };
    private static final Perspective RIGHT_HAND_RUN_FP_1 = new Perspective(RIGHT_HAND_RUN_ROTATION, new float[] { -0.25F, 0.15F, 0.6F }, ONE_A);
    private static final Perspective RIGHT_HAND_RUN_FP_2 = new Perspective(RIGHT_HAND_RUN_ROTATION, new float[] { -0.3F, 0.15F, 0.65F }, ONE_A);
    /**
     * Same ticks as the gun run cycle; x translation goes -0.25, -0.3, -0.35, -0.3, -0.25 while y,
     * z and rotation stay fixed.
     */
    public static final ArrayList<Animation> RIGHT_HAND_RUN_ANIMATION_FP = new ArrayList<Animation>()
    {{
        add(new Animation(0, RIGHT_HAND_RUN_FP_1));
        add(new Animation(3, RIGHT_HAND_RUN_FP_2));
        add(new Animation(6, new Perspective(RIGHT_HAND_RUN_ROTATION, new float[] { -0.35F, 0.15F, 0.6F }, ONE_A)));
        add(new Animation(9, RIGHT_HAND_RUN_FP_2));
        add(new Animation(12, RIGHT_HAND_RUN_FP_1));
    }};

    /**
     * Differs from LEFT_HAND_ORIGINAL_FP only in x and y translation (0.2, -0.6 against 0.3,
     * -0.85). The draw list holds the original pose from 0 to 4, reaches this pose at 8, and is
     * back at the original by 13.
     */
    private static final Perspective LEFT_HAND_DRAW_FP = new Perspective(new float[] { -20, -10, 40 }, new float[] { 0.2F, -0.6F, -0.06F }, new float[] { 0.35F, 1, 0.35F });
    public static final ArrayList<Animation> LEFT_HAND_DRAW_ANIMATION_FP = new ArrayList<Animation>()
    {{
        add(new Animation(0, LEFT_HAND_ORIGINAL_FP));
        add(new Animation(4, LEFT_HAND_ORIGINAL_FP));

        add(new Animation(8, LEFT_HAND_DRAW_FP));

        add(new Animation(13, LEFT_HAND_ORIGINAL_FP));
        add(new Animation(17, LEFT_HAND_ORIGINAL_FP));
    }};

    private static final Perspective DRAW = new Perspective(new float[] { -44, -41, -44 }, new float[] { -2, -1.25F, 1.5F }, fArr(1.5F));
    private static final Perspective DRAW_2 = new Perspective(new float[] { 32, -48, 0.6F }, new float[] { -4.75F, 4, 3.75F }, fArr(1.5F));
    /**
     * DRAW is held over ticks 0 to 2 and DRAW_2 over 7 to 10, and the rest pose is reached at 14;
     * the last key, 17, matches the left-hand draw list.
     */
    public static final ArrayList<Animation> DRAW_ANIMATION = new ArrayList<Animation>()
    {{
        add(new Animation(0, DRAW));
        add(new Animation(2, DRAW));

        add(new Animation(7, DRAW_2));
        add(new Animation(10, DRAW_2));

        add(new Animation(14, ORIGINAL_FP_RIGHT));
        add(new Animation(17, ORIGINAL_FP_RIGHT));
    }};

    /**
     * Locations of the separately baked parts; addSpecialModels registers them and the getters
     * below return them.
     */
    public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("ava:p226/p226_magazine#inventory");
    public static final ModelResourceLocation SLIDE = new ModelResourceLocation("ava:p226/p226_slide#inventory");
    public static final ModelResourceLocation FIRE = new ModelResourceLocation("ava:p226/p226_fire#inventory");

    public P226Model(BakedModel modelBase, ItemStack stack, @Nullable ClientLevel worldIn, @Nullable LivingEntity entityIn)
    {
        super(modelBase, stack, worldIn, entityIn);
    }

    /**
     * Starts from the base model's quads in a new list, so the added part quads never go into the
     * list the superclass returned.
     */
    @Override
    public List<BakedQuad> m_6840_(@Nullable BlockState state, @Nullable Direction side, Random rand)
    {
        List<BakedQuad> quads = new ArrayList<>(super.m_6840_(state, side, rand));
        // A request for a particular side gets only the base quads; the three parts are added
        // once, for the null side.
        if (side != null)
            return quads;
        quads.addAll(getFireQuads(state, rand));
        quads.addAll(getSlideQuads());
        quads.addAll(getMagazineQuads());
        return quads;
    }

    /**
     * getMagazine and getSlide are the locations the quad builders pass to get(...); a subclass
     * can override them to swap part models while keeping the motion code.
     */
    protected ModelResourceLocation getMagazine()
    {
        return MAGAZINE;
    }
    protected ModelResourceLocation getSlide()
    {
        return SLIDE;
    }
    /**
     * Supplies FIRE as the fire model to the base class.
     */
    @Override
    protected ModelResourceLocation getFireModel()
    {
        return FIRE;
    }

    protected List<BakedQuad> getSlideQuads()
    {
        return get(getSlide(), newQuad ->
        {
            // The slide is held 3 units back while firing and for reload ticks 1 to 26, then
            // returned over ticks 27 to 31.
            if (fire != 0 || (reload > 0 && reload < 27))
                translateQuad(newQuad, Direction.SOUTH, 3);
            translateQuadFrom(newQuad, 3, reload, 27, 31, Direction.NORTH);
            // During the draw the slide is moved up to 3 units south over draw ticks 4 to 11; only
            // when that call returns false is it moved back north over ticks 11 to 13. The two
            // ranges meet at tick 11.
            if (!translateQuadTo(newQuad, 3, draw, 4, 11, Direction.SOUTH))
            {
                translateQuadFrom(newQuad, 3, draw, 11, 13, Direction.NORTH);
            }
        });
    }

    protected List<BakedQuad> getMagazineQuads()
    {
        return get(getMagazine(), newQuad ->
        {
            // Over reload ticks 5 to 12 the magazine moves 5 units down, and 2 south only when the
            // down move returns true; otherwise the matching up and north moves run over ticks 18
            // to 25.
            if (translateQuadTo(newQuad, 5, reload, 5, 12, Direction.DOWN))
            {
                translateQuadTo(newQuad, 2, reload, 5, 12, Direction.SOUTH);
            }
            else if (translateQuadFrom(newQuad, 5, reload, 18, 25, Direction.UP))
            {
                translateQuadFrom(newQuad, 2, reload, 18, 25, Direction.NORTH);
            }
        }, reload > 12 && reload < 18);
    }

    /**
     * Registers the three part locations with the Forge model loader so that it bakes them and
     * get(...) can find them by these locations.
     */
    public static void addSpecialModels()
    {
        ModelLoader.addSpecialModel(MAGAZINE);
        ModelLoader.addSpecialModel(SLIDE);
        ModelLoader.addSpecialModel(FIRE);
    }

    public BakedModel handlePerspective(ItemTransforms.TransformType cameraTransformType, PoseStack mat)
    {
        // These defaults (zero rotation and translation, scale from ONE_V) stay in effect for any
        // transform type without a case, such as HEAD or NONE.
        Vector3f rotation = new Vector3f(0, 0, 0);
        Vector3f translation = new Vector3f(0, 0, 0);
        Vector3f scale = ONE_V.m_122281_();
        switch (cameraTransformType)
        {
            case THIRD_PERSON_LEFT_HAND:
            case THIRD_PERSON_RIGHT_HAND:
                rotation = new Vector3f(70, 0, 0);
                translation = new Vector3f(-0.75F, 1.25F, 3.25F);
                scale = v3f(1.65F);
                break;
            case FIRST_PERSON_LEFT_HAND:
            case FIRST_PERSON_RIGHT_HAND:
                // Both first-person hands use the resting right-hand pose, so reload and draw,
                // which end on ORIGINAL_FP_RIGHT, finish where the static pose begins.
                rotation = ORIGINAL_FP_RIGHT.rotation.m_122281_();
                translation = ORIGINAL_FP_RIGHT.translation.m_122281_();
                scale =  ORIGINAL_FP_RIGHT.scale.m_122281_();
                break;
            case GROUND:
                // Only rotation changes here; translation stays zero and scale stays at the
                // default.
                rotation = new Vector3f(0, 0, -90);
                break;
            case GUI:
                rotation = new Vector3f(0, -90, 0);
                translation = new Vector3f(-1, 1, 0);
                scale = v3f(1.25F);
                break;
            case FIXED:
                rotation = new Vector3f(0, -90, 0);
                translation = new Vector3f(-1, 1.25F, 0);
                scale = v3f(1.4F);
                break;
        }
        // The base hook receives the vector objects and the camera type after the switch, so any
        // change it makes is applied on top of these fixed values before the matrix is built.
        modifyPerspective(rotation, translation, scale, cameraTransformType);
        Transformation transformationMatrix = getTransformationMatrix(rotation, translation, scale);
        // An identity transform leaves mat untouched. The model itself is returned for every
        // camera type.
        if (!transformationMatrix.isIdentity()) transformationMatrix.push(mat);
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
    protected ArrayList<Animation> getHandReloadAnimation(AVARenderHandEvent.Type type)
    {
        // LEFT_HAND gets the left-hand reload list; any other type gets the right-hand list.
        return type == AVARenderHandEvent.Type.LEFT_HAND ? LEFT_HAND_RELOAD_ANIMATION_FP : RIGHT_HAND_RELOAD_ANIMATION_FP;
    }

    @Override
    protected ArrayList<Animation> getHandDrawAnimation(AVARenderHandEvent.Type type)
    {
        // Only the left hand has a draw list; any other type gets null.
        return type == AVARenderHandEvent.Type.LEFT_HAND ? LEFT_HAND_DRAW_ANIMATION_FP : null;
    }

    @Override
    protected ArrayList<Animation> getHandRunAnimation(AVARenderHandEvent.Type type)
    {
        // Picks between the two hand run cycles, which share the gun's run ticks.
        return type == AVARenderHandEvent.Type.LEFT_HAND ? LEFT_HAND_RUN_ANIMATION_FP : RIGHT_HAND_RUN_ANIMATION_FP;
    }
}
