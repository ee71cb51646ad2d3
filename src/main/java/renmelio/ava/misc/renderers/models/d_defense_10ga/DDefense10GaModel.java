/*
 * Renders a gun item model that lays separate front, shell and muzzle-fire parts over the base
 * quads and animates them. Keyframe lists hold the first-person run, reload and draw poses for the
 * gun and the left hand, and the superclass reads them through the animation overrides. The front
 * part and shells swing about FRONT_PIVOT on the X axis, driven by the inherited reload and draw
 * tick counters, and the shells appear only late in a reload. handlePerspective picks a fixed
 * transform for each display context and lets modifyPerspective adjust it before pushing the
 * matrix.
 */
package renmelio.ava.misc.renderers.models.d_defense_10ga;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Transformation;
import com.mojang.math.Vector3f;

import java.util.ArrayList;
import java.util.Collections;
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

public class DDefense10GaModel extends ModifiedGunModel
{
    /**
     * Resting first-person pose: the reload and draw lists start and end on it, and
     * handlePerspective uses its vectors for both first-person hands.
     */
    private final static Perspective ORIGINAL_FP_RIGHT = new Perspective(new Vector3f(0, 5, 0), new Vector3f(-3, 0, 0.5F), new Vector3f(1.2F, 1.2F, 0.8F));
    private final static float[] RUN_ROTATION = {-68, 62, 87};
    private final static float[] RUN_SCALE = {1.2F, 1.2F, 0.8F};
    private final static Perspective RUN_1 = new Perspective(RUN_ROTATION, new float[] {-5, 1, 4.25F}, RUN_SCALE);
    private final static Perspective RUN_2 = new Perspective(RUN_ROTATION, new float[] {-5.5F, 0.75F, 4.25F}, RUN_SCALE);
    /**
     * Run cycle keyed at ticks 0 to 12: rotation and scale stay fixed while the x offset goes -5,
     * -5.5, -6, -5.5, -5, so the cycle starts and ends on RUN_1.
     */
    protected final static ArrayList<Animation> RUN_ANIMATION = new ArrayList<Animation>()
    {{
            add(new Animation(0, RUN_1));
            add(new Animation(3, RUN_2));
            add(new Animation(6, new Perspective(RUN_ROTATION, new float[] {-6F, 1, 4.25F}, RUN_SCALE)));
            add(new Animation(9, RUN_2));
            add(new Animation(12, RUN_1));
    }};
    private final static Perspective RELOAD_1 = new Perspective(new float[] {15, 5, 10}, new float[] {-5.5F, 4.25F, 2.5F}, new float[] {1.2F, 1.2F, 0.8F});
    /**
     * Holds the resting pose to tick 2, reaches RELOAD_1 by tick 7, holds it to 28 and is back at
     * rest by 31; rotateFront swings the front part on the same counter, in windows 2 to 5 and 30
     * to 32.
     */
    protected final static ArrayList<Animation> RELOAD_ANIMATION = new ArrayList<Animation>()
    {{
        add(new Animation(0, ORIGINAL_FP_RIGHT));
        add(new Animation(2, ORIGINAL_FP_RIGHT));
        add(new Animation(7, RELOAD_1));
        add(new Animation(28, RELOAD_1));
        add(new Animation(31, ORIGINAL_FP_RIGHT));
        add(new Animation(32, ORIGINAL_FP_RIGHT));
    }};

    /**
     * The two idle poses differ only in z rotation (-8 against 27); getHandIdle returns this one,
     * while the reload and draw hand lists start and end on LEFT_HAND_IDLE_ORIGINAL.
     */
    public final static Perspective LEFT_HAND_IDLE = new Perspective(new float[] {-5, 0, -8}, new float[] {-0.4F, -0.175F, 0.125F}, ONE_A);
    public final static Perspective LEFT_HAND_IDLE_ORIGINAL = new Perspective(new float[] {-5, 0, 27}, new float[] {-0.4F, -0.175F, 0.125F}, ONE_A);
    private final static Perspective RELOAD_LEFT_HAND = new Perspective(new float[] {-40, 0, 66}, new float[] {1.05F, -0.5F, 0.2F}, new float[] {0.65F, 2.075F, 0.775F});
    private final static Perspective RELOAD_LEFT_HAND_HIDE = new Perspective(new float[] {-40, 0, 66}, new float[] {1.225F, -1.25F, 0.35F}, new float[] {0.65F, 2.075F, 0.775F});
    /**
     * The left hand moves to the hidden offset by tick 5 and holds it to 10, moves to
     * RELOAD_LEFT_HAND for ticks 15 to 19, is hidden again by 24 and returns to idle from 30.
     */
    public final static ArrayList<Animation> LEFT_HAND_RELOAD_ANIMATION_FP = new ArrayList<Animation>()
    {{
            add(new Animation(0, LEFT_HAND_IDLE_ORIGINAL));
            add(new Animation(1, LEFT_HAND_IDLE_ORIGINAL));
            add(new Animation(5, RELOAD_LEFT_HAND_HIDE));
            add(new Animation(10, RELOAD_LEFT_HAND_HIDE));
            add(new Animation(15, RELOAD_LEFT_HAND));
            add(new Animation(19, RELOAD_LEFT_HAND));
            add(new Animation(24, RELOAD_LEFT_HAND_HIDE));
            add(new Animation(30, LEFT_HAND_IDLE_ORIGINAL));
            add(new Animation(32, LEFT_HAND_IDLE_ORIGINAL));
    }};
    private final static Perspective DRAW_LEFT_HAND = new Perspective(-41, 0, 29, -0.465F, -0.275F, 0.575F, 1, 1, 1);
    /**
     * Moves the left hand to DRAW_LEFT_HAND between ticks 2 and 5, holds it to 20, and has it back
     * at idle by 26.
     */
    public final static ArrayList<Animation> LEFT_HAND_DRAW_ANIMATION = new ArrayList<Animation>()
    {{
            add(new Animation(0, LEFT_HAND_IDLE_ORIGINAL));
            add(new Animation(2, LEFT_HAND_IDLE_ORIGINAL));
            add(new Animation(5, DRAW_LEFT_HAND));
            add(new Animation(20, DRAW_LEFT_HAND));
            add(new Animation(26, LEFT_HAND_IDLE_ORIGINAL));
            add(new Animation(29, LEFT_HAND_IDLE_ORIGINAL));
    }};

    private final static Perspective DRAW = new Perspective(new float[] {-25, 0, 27}, new float[] {-0.325F, -0.1F, 0.45F}, new float[] {1.2F, 1.2F, 0.8F});
    /**
     * Gun draw keyframes: rest until tick 4, the DRAW pose from 8 to 22, and rest again by 26.
     */
    public final static ArrayList<Animation> DRAW_ANIMATION = new ArrayList<Animation>()
    {{
        add(new Animation(0, ORIGINAL_FP_RIGHT));
        add(new Animation(4, ORIGINAL_FP_RIGHT));
        add(new Animation(8, DRAW));
        add(new Animation(22, DRAW));
        add(new Animation(26, ORIGINAL_FP_RIGHT));
        add(new Animation(29, ORIGINAL_FP_RIGHT));
    }};

    /**
     * Extra part models, registered by addSpecialModels and returned by getBullets, getFront and
     * getFireModel.
     */
    public final static ModelResourceLocation BULLETS = new ModelResourceLocation("ava:d_defense_10ga/d_defense_10ga_bullets#inventory");
    public final static ModelResourceLocation FRONT = new ModelResourceLocation("ava:d_defense_10ga/d_defense_10ga_front#inventory");
    public final static ModelResourceLocation FIRE = new ModelResourceLocation("ava:d_defense_10ga/d_defense_10ga_fire#inventory");

    public DDefense10GaModel(BakedModel origin, ItemStack stack, @Nullable ClientLevel world, @Nullable LivingEntity entity)
    {
        super(origin, stack, world, entity);
    }

    @Override
    public List<BakedQuad> m_6840_(@Nullable BlockState state, @Nullable Direction side, Random rand)
    {
        // The base quads are copied into a new list so that addAll never changes the list the
        // superclass returned.
        List<BakedQuad> quads = new ArrayList<>(super.m_6840_(state, side, rand));
        // Only the unsided request gets the extra parts; face-specific requests return just the
        // base quads, so each part is added once.
        if (side != null)
            return quads;
        // Fire quads are added only while the inherited fire counter is nonzero.
        if (fire != 0)
            quads.addAll(getFireQuads(state, rand));
        quads.addAll(getFrontQuads());
        quads.addAll(getBulletQuads());
        return quads;
    }

    /**
     * getFrontQuads and getBulletQuads go through these hooks rather than the constants.
     */
    protected ModelResourceLocation getBullets()
    {
        return BULLETS;
    }

    protected ModelResourceLocation getFront()
    {
        return FRONT;
    }

    @Override
    protected ModelResourceLocation getFireModel()
    {
        return FIRE;
    }

    /**
     * The front part and the shells turn about this one point, which keeps them aligned.
     */
    private final static Vector3f FRONT_PIVOT = new Vector3f(8.0007F, 9.6126F, 9.8509F);

    protected List<BakedQuad> getFrontQuads()
    {
        return rotateFront(getFront());
    }

    protected List<BakedQuad> getBulletQuads()
    {
        // Shells show only from reload tick 16 onward; reload 10 gives an empty list, and reload
        // 20 gives the rotated shell quads.
        if (reload < 16)
            return Collections.emptyList();
        return rotateFront(getBullets());
    }

    /**
     * Applies up to three X-axis rotations in order: the windowed -30 degree call, then a fixed
     * -30 degrees inside the held range, then rotateQuadFrom for the closing window. Reload takes
     * precedence over draw, and with both counters at zero the quads come back unrotated. Example:
     * reload 10 makes the 2 to 5 call, gets the fixed turn because 5 <= 10 < 30, then makes the 30
     * to 32 call; reload 31 skips the fixed step.
     */
    private List<BakedQuad> rotateFront(ModelResourceLocation model)
    {
        List<BakedQuad> quads = get(model);
        if (reload > 0)
        {
            quads = rotateQuad(quads, -30, reload, 2, 5, Direction.Axis.X, FRONT_PIVOT);
            if (reload >= 5)
            {
                if (reload < 30)
                    quads = rotateQuad(quads, Direction.Axis.X, -30, FRONT_PIVOT);
            }
            quads = rotateQuadFrom(quads, -30, reload, 30, 32, Direction.Axis.X, FRONT_PIVOT);
        }
        else if (draw > 0)
        {
            // Draw follows the same pattern, with windows 2 to 7 and 23 to 28 and the fixed turn
            // for ticks 7 through 22.
            quads = rotateQuad(quads, -30, draw, 2, 7, Direction.Axis.X, FRONT_PIVOT);
            if (draw >= 7)
            {
                if (draw < 23)
                    quads = rotateQuad(quads, Direction.Axis.X, -30, FRONT_PIVOT);
            }
            quads = rotateQuadFrom(quads, -30, draw, 23, 28, Direction.Axis.X, FRONT_PIVOT);
        }
        return quads;
    }

    /**
     * Registers the three part models with Forge's model loader so they load alongside the main
     * model; call it while models are being registered so that get(...) can find them.
     */
    public static void addSpecialModels()
    {
        ModelLoader.addSpecialModel(BULLETS);
        ModelLoader.addSpecialModel(FRONT);
        ModelLoader.addSpecialModel(FIRE);
    }

    public BakedModel handlePerspective(ItemTransforms.TransformType type, PoseStack mat)
    {
        // Identity defaults: display types not listed below, and the GROUND translation, keep
        // these values unless modifyPerspective changes them.
        Vector3f rotation = new Vector3f(0.0F, 0.0F, 0.0F);
        Vector3f translation = new Vector3f(0.0F, 0.0F, 0.0F);
        Vector3f scale = new Vector3f(1.0F, 1.0F, 1.0F);
        switch (type)
        {
            // Both third-person hands share one transform: tilted 70 degrees on X and scaled to
            // 0.85.
            case THIRD_PERSON_LEFT_HAND:
            case THIRD_PERSON_RIGHT_HAND:
                rotation = new Vector3f(70.0F, 0.0F, 0.0F);
                translation = new Vector3f(-1.5F, 2.0F, 2.75F);
                scale = v3f(0.85F);
                break;
            case FIRST_PERSON_LEFT_HAND:
            case FIRST_PERSON_RIGHT_HAND:
                rotation = ORIGINAL_FP_RIGHT.rotation.m_122281_();
                translation = ORIGINAL_FP_RIGHT.translation.m_122281_();
                scale = ORIGINAL_FP_RIGHT.scale.m_122281_();
                break;
            case GROUND:
                rotation = new Vector3f(0.0F, 0.0F, -90.0F);
                scale = v3f(0.7F);
                break;
            case GUI:
                rotation = new Vector3f(0.0F, -90.0F, 0.0F);
                translation = new Vector3f(0.0F, -0.75F, 0.0F);
                scale = v3f(0.4F);
                break;
            case FIXED:
                rotation = new Vector3f(0.0F, -90.0F, 0.0F);
                translation = new Vector3f(0.0F, -1.25F, -0.5F);
                scale = v3f(1.0F);
                break;
        }
        // modifyPerspective receives the vectors and the display type before the matrix is built,
        // so any change it makes is part of the pushed transform.
        modifyPerspective(rotation, translation, scale, type);
        Transformation transformationMatrix = getTransformationMatrix(rotation, translation, scale);
        // An identity transform is not pushed, so the pose stack is left as it was.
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
        // Only the left hand has an idle pose here; any other hand type gets null, as in the
        // reload and draw overrides below.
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
        return type == AVARenderHandEvent.Type.LEFT_HAND ? LEFT_HAND_DRAW_ANIMATION : null;
    }
}
