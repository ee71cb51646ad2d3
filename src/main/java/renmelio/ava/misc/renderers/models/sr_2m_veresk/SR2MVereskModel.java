/*
 * Supplies the item model for one gun, building on ModifiedGunModel with fixed keyframe tables for
 * running, reloading, drawing and both hands, plus a per-transform-type pose in handlePerspective.
 * Quad requests with no side get the base quads plus fire and magazine quads, and the magazine
 * quads are shifted according to the inherited reload value. The animation getters hand these
 * tables to the parent class. addSpecialModels registers the magazine and fire locations with
 * ModelLoader as extra models, so their quads can be fetched.
 */
package renmelio.ava.misc.renderers.models.sr_2m_veresk;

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

public class SR2MVereskModel extends ModifiedGunModel
{
    /**
     * Base first-person pose: the reload and draw tables both return to it, and handlePerspective
     * uses it for both first-person hands.
     */
    private static final Perspective ORIGINAL_FP_RIGHT = new Perspective(
            new Vector3f(-2.0F, 3.0F, 0.0F),
            new Vector3f(-5.0F, 2.5F, 3.75F),
            new Vector3f(1.0F, 1.0F, 0.5F));
    /**
     * Every run keyframe shares this rotation and scale, so only the translation changes while
     * running.
     */
    private static final float[] RUN_ROTATION = new float[] {-36.0F, 43.0F, 38.0F};
    private static final float[] RUN_SCALE = new float[] {1.0F, 1.F, 0.6F};
    private static final Perspective RUN_1 = new Perspective(RUN_ROTATION, new float[] {-8.75F, 2.0F, 5.75F}, RUN_SCALE);
    private static final Perspective RUN_2 = new Perspective(RUN_ROTATION, new float[] {-9.25F, 1.5F, 5.75F}, RUN_SCALE);
    /**
     * Each Animation pairs a tick with a pose. Every three ticks the table steps RUN_1, RUN_2, a
     * third pose further along x (-9.75 against -8.75 and -9.25), RUN_2, RUN_1, so the entry at
     * tick 12 equals the one at tick 0.
     */
    protected static final ArrayList<Animation> RUN_ANIMATION = new ArrayList<Animation>()
    {{
        add(new Animation(0, RUN_1));
        add(new Animation(3, RUN_2));
        add(new Animation(6, new Perspective(RUN_ROTATION, new float[] {-9.75F, 2.0F, 5.75F}, RUN_SCALE)));
        add(new Animation(9, RUN_2));
        add(new Animation(12, RUN_1));
    }};
    /**
     * All reload poses keep the (1, 1, 0.5) scale of ORIGINAL_FP_RIGHT, so only rotation and
     * translation vary during a reload.
     */
    private static final Perspective RELOAD_1 = new Perspective(new float[] {12.0F, 0.0F, -34.0F}, new float[] {-3.0F, 3.5F, 2.25F}, new float[] {1.0F, 1.0F, 0.5F});
    private static final Perspective RELOAD_2 = new Perspective(new float[] {16.0F, -1.0F, -41.0F}, new float[] {-2.25F, 4.0F, 2.0F}, new float[] {1.0F, 1.0F, 0.5F});
    private static final Perspective RELOAD_3 = new Perspective(new float[] {6.0F, 5.0F, -57.0F}, new float[] {-3.75F, 4.0F, 2.0F}, new float[] {1.0F, 1.0F, 0.5F});
    private static final Perspective RELOAD_4 = new Perspective(new float[] {11.0F, 15.0F, -52.0F}, new float[] {-3.25F, 4.25F, 2.0F}, new float[] {1.0F, 1.0F, 0.5F});
    private static final Perspective RELOAD_5 = new Perspective(new float[] {27.0F, -18.0F, 89.0F}, new float[] {-4.75F, 1.75F, 2.5F}, new float[] {1.0F, 1.0F, 0.5F});
    private static final Perspective RELOAD_6 = new Perspective(new float[] {35.0F, -18.0F, 89.0F}, new float[] {-5.0F, 1.25F, 2.75F}, new float[] {1.0F, 1.0F, 0.5F});
    /**
     * Starts at ORIGINAL_FP_RIGHT on ticks 0 and 1 and is back there at tick 35, the same last
     * tick as both hand reload tables. Repeated entries, such as RELOAD_2 at 11 and 13, keep one
     * pose on both ticks.
     */
    protected static final ArrayList<Animation> RELOAD_ANIMATION = new ArrayList<Animation>()
    {{
        add(new Animation(0, ORIGINAL_FP_RIGHT));
        add(new Animation(1, ORIGINAL_FP_RIGHT));
        add(new Animation(6, RELOAD_1));
        add(new Animation(11, RELOAD_2));
        add(new Animation(13, RELOAD_2));
        add(new Animation(18, RELOAD_3));
        add(new Animation(21, RELOAD_4));
        add(new Animation(27, RELOAD_5));
        add(new Animation(30, RELOAD_6));
        add(new Animation(32, RELOAD_5));
        add(new Animation(35, ORIGINAL_FP_RIGHT));
    }};
    /**
     * Public; getHandIdle returns it, and it is the first and last keyframe of the left-hand
     * reload table.
     */
    public static final Perspective LEFT_HAND_IDLE = new Perspective(-13, 0, 42, 0, -0.375f, 0.1F, 0.7F, 1.0F, 0.725F);
    private static final Perspective LEFT_HAND_RELOADING_FP = new Perspective(-6, -9, 65, 0.35f, -0.475F, 0.175F, 0.775F, 1.0F, 0.7F);
    private static final Perspective LEFT_HAND_RELOADING_2_FP = new Perspective(-6, -9, 48, 0.175F, -0.375F, 0.075F, 0.775F, 1.0F, 0.7F);
    /**
     * The left hand reaches the reloading pose by tick 2 and keeps it through tick 25. It switches
     * to the second pose at 27, returns to the first at 30 and is back to idle at 35.
     */
    public static final ArrayList<Animation> LEFT_HAND_RELOAD_ANIMATION_FP = new ArrayList<Animation>()
    {{
        add(new Animation(0, LEFT_HAND_IDLE));
        add(new Animation(2, LEFT_HAND_RELOADING_FP));
        add(new Animation(25, LEFT_HAND_RELOADING_FP));
        add(new Animation(27, LEFT_HAND_RELOADING_2_FP));
        add(new Animation(30, LEFT_HAND_RELOADING_FP));
        add(new Animation(32, LEFT_HAND_RELOADING_FP));
        add(new Animation(35, LEFT_HAND_IDLE));
    }};
    private static final Perspective RIGHT_HAND_ORIGINAL_FP = new Perspective(-10, 1, 7, 0.125F, -0.375F, 0.05F, 0.825F, 0.825F, 0.825F);
    private static final Perspective RIGHT_HAND_RELOADING_FP = new Perspective(-10, 33, 7, -0.075F, -0.35f, -0.25F, 0.825F, 0.825F, 0.825F);
    private static final Perspective RIGHT_HAND_RELOADING_2_FP = new Perspective(-14, 39, 15, -0.075F, -0.325F, -0.325F, 0.825F, 0.825F, 0.825F);
    private static final Perspective RIGHT_HAND_RELOADING_3_FP = new Perspective(0, 55, 7, -0.1F, -0.3f, -0.45F, 0.825F, 0.825F, 0.825F);
    private static final Perspective RIGHT_HAND_RELOADING_4_FP = new Perspective(-2, 45, -4, -0.2F, -0.35f, -0.35F, 0.825F, 0.825F, 0.825F);
    /**
     * Uses the same ticks as RELOAD_ANIMATION from 0 through 21. The hand is back in its original
     * pose at 27, while the gun keeps moving through RELOAD_5 and RELOAD_6.
     */
    public static final ArrayList<Animation> RIGHT_HAND_RELOAD_ANIMATION_FP = new ArrayList<Animation>()
    {{
        add(new Animation(0, RIGHT_HAND_ORIGINAL_FP));
        add(new Animation(1, RIGHT_HAND_ORIGINAL_FP));
        add(new Animation(6, RIGHT_HAND_RELOADING_FP));
        add(new Animation(11, RIGHT_HAND_RELOADING_2_FP));
        add(new Animation(13, RIGHT_HAND_RELOADING_2_FP));
        add(new Animation(18, RIGHT_HAND_RELOADING_3_FP));
        add(new Animation(21, RIGHT_HAND_RELOADING_4_FP));
        add(new Animation(27, RIGHT_HAND_ORIGINAL_FP));
        add(new Animation(35, RIGHT_HAND_ORIGINAL_FP));
    }};
    private static final Perspective DRAW = new Perspective(new float[] {-40.0F, 3.0F, 0.0F}, new float[] {-5.0F, 0.5F, 3.75F}, new float[] {1.0F, 1.0F, 0.5F});
    /**
     * The draw starts with the gun pitched to -40 on x and lowered to y 0.5 (against 3.0). It
     * reaches ORIGINAL_FP_RIGHT at tick 5 and stays there until tick 8.
     */
    public static final ArrayList<Animation> DRAW_ANIMATION = new ArrayList<Animation>()
    {{
        add(new Animation(0, DRAW));
        add(new Animation(1, DRAW));
        add(new Animation(5, ORIGINAL_FP_RIGHT));
        add(new Animation(8, ORIGINAL_FP_RIGHT));
    }};
    /**
     * Aiming pose; its z scale of 0.25 is half the 0.5 used by the other first-person poses.
     */
    private static final Perspective AIMING = new Perspective(ZERO_A, new float[] {-9.009F, 3.795F, 9.46F}, new float[] {1.0F, 1.0F, 0.25F});
    /**
     * Extra model locations; addSpecialModels registers both.
     */
    public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("ava:sr_2m_veresk/sr_2m_veresk_magazine#inventory");
    public static final ModelResourceLocation FIRE = new ModelResourceLocation("ava:sr_2m_veresk/sr_2m_veresk_fire#inventory");

    public SR2MVereskModel(BakedModel origin, ItemStack stack, @Nullable ClientLevel world, @Nullable LivingEntity entity)
    {
        super(origin, stack, world, entity);
    }

    @Override
    public List<BakedQuad> m_6840_(@Nullable BlockState state, @Nullable Direction side, Random rand)
    {
        // The parent's list is copied so that adding the extra quads leaves the list from super
        // unchanged.
        List<BakedQuad> quads = new ArrayList<>(super.m_6840_(state, side, rand));
        // A request for a specific face gets only the base quads. Fire and magazine quads are
        // added just for the null-side request, so they are not duplicated across faces.
        if (side != null)
            return quads;
        quads.addAll(getFireQuads(state, rand));
        quads.addAll(getMagazineQuads());
        return quads;
    }

    /**
     * Left non-static so that a subclass can swap the magazine model while getMagazineQuads keeps
     * applying the same reload motion.
     */
    protected ModelResourceLocation getMagazine()
    {
        return MAGAZINE;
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
     * Fetches the magazine model's quads and moves each quad through three reload phases:
     * translateQuadTo with DOWN for reload 6 to 11, translateQuad for 11 to 15, and
     * translateQuadFrom with UP for 15 to 20. Because of the short-circuit, a later helper runs
     * for a quad only when every earlier helper returned false.
     */
    protected List<BakedQuad> getMagazineQuads()
    {
        return get(getMagazine(), newQuad ->
        {
            if (!translateQuadTo(newQuad, 6, reload, 6, 11, Direction.DOWN) && !translateQuad(newQuad, 6, reload, 11, 15, new Direction[] {Direction.DOWN}))
                translateQuadFrom(newQuad, 6, reload, 15, 20, Direction.UP);
        });
    }

    /**
     * Static methods are hidden rather than overridden, so the subclass's version registers only
     * its own magazine. This one still has to run for FIRE, which the subclass keeps using.
     */
    public static void addSpecialModels()
    {
        ModelLoader.addSpecialModel(MAGAZINE);
        ModelLoader.addSpecialModel(FIRE);
    }

    public BakedModel handlePerspective(ItemTransforms.TransformType type, PoseStack mat)
    {
        // Identity defaults: types with no case below, such as HEAD, keep zero rotation and
        // translation and unit scale unless modifyPerspective changes them.
        Vector3f rotation = new Vector3f(0.0F, 0.0F, 0.0F);
        Vector3f translation = new Vector3f(0.0F, 0.0F, 0.0F);
        Vector3f scale = new Vector3f(1.0F, 1.0F, 1.0F);
        switch(type)
        {
            case GUI:
                rotation = new Vector3f(0.F, -90.F, 0.F);
                translation = new Vector3f(-0.5F, -0.75F, 0.0F);
                scale = v3f(0.75F);
                break;
            // Both first-person hands use the right-hand pose.
            case FIRST_PERSON_LEFT_HAND:
            case FIRST_PERSON_RIGHT_HAND:
                rotation = ORIGINAL_FP_RIGHT.rotation.m_122281_();
                translation = ORIGINAL_FP_RIGHT.translation.m_122281_();
                scale = ORIGINAL_FP_RIGHT.scale.m_122281_();
                break;
            case THIRD_PERSON_LEFT_HAND:
            case THIRD_PERSON_RIGHT_HAND:
                rotation = new Vector3f(70, 0, 0);
                translation = new Vector3f(-2.00F, -0.75f, 4.5f);
                scale = v3f(1.0F);
                break;
            // GROUND only rotates; translation and scale keep their defaults.
            case GROUND:
                rotation = new Vector3f(0, 0, -90);
                break;
            case FIXED:
                rotation = new Vector3f(0.0F, -90.0F, 0.0F);
                translation = new Vector3f(-0.75f, -0.25F, -1.5f);
                scale = v3f(1.1F);
                break;
        }
        // The vectors go to modifyPerspective before the matrix is built, so anything it changes
        // is part of the pushed transform.
        modifyPerspective(rotation, translation, scale, type);
        Transformation transformationMatrix = getTransformationMatrix(rotation, translation, scale);
        // An identity matrix pushes nothing onto the pose stack.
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
        // Only the left hand has an idle pose here; any other type gets null.
        return type == AVARenderHandEvent.Type.LEFT_HAND ? LEFT_HAND_IDLE : null;
    }

    @Override
    protected ArrayList<Animation> getHandReloadAnimation(AVARenderHandEvent.Type type)
    {
        // Every type other than LEFT_HAND gets the right-hand table, not only RIGHT_HAND.
        return type == AVARenderHandEvent.Type.LEFT_HAND ? LEFT_HAND_RELOAD_ANIMATION_FP : RIGHT_HAND_RELOAD_ANIMATION_FP;
    }
}
