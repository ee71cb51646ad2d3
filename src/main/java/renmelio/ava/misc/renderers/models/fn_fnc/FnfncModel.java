/*
 * Builds the FN FNC gun's baked model and its animations on top of ModifiedGunModel. For a general
 * quad request it merges the base quads with three part models (fire, magazine and stock). The
 * magazine is moved during a reload and the stock is swung during a draw, both driven by the
 * reload and draw counters of the base class. handlePerspective picks a fixed transform per
 * display context, passes it through modifyPerspective and pushes it onto the pose stack. The
 * static keyframe lists give tick-indexed poses for the gun and each hand while running, reloading
 * and drawing.
 */
package renmelio.ava.misc.renderers.models.fn_fnc;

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

public class FnfncModel extends ModifiedGunModel
{
    /**
     * Resting first-person pose. Both first-person cases of handlePerspective start from it, and
     * the reload and draw keyframes end on it, so those animations finish where the idle pose has
     * the gun.
     */
    private static final Perspective ORIGINAL_FP_RIGHT = new Perspective(new Vector3f(0, 3F, 0), new Vector3f(-4.25F, 3.25F, 1.75F), new Vector3f(1F, 1F, 0.45F));

    /**
     * Returned by getHandIdle for the left hand, and also the last keyframe of
     * LEFT_HAND_RELOAD_ANIMATION_FP at tick 35.
     */
    public static final Perspective LEFT_HAND_IDLE = new Perspective(-9, 18, 28, -0.225F, -0.3F, 0.05F, 0.75F, 1, 0.775F);

    /**
     * Every running keyframe shares this rotation and scale, so only the translation changes: x
     * goes -12.25, -12.75, -13.25 and back, while z stays at 2.
     */
    private static final float[] RUN_ROTATION = new float[]{-27, 54, 35};
    private static final float[] RUN_SCALE = new float[]{0.8F, 1, 1};
    private static final Perspective RUN_1 = new Perspective(RUN_ROTATION, new float[]{-12.25F, 2.75F, 2}, RUN_SCALE);
    private static final Perspective RUN_2 = new Perspective(RUN_ROTATION, new float[]{-12.75F, 2.25F, 2}, RUN_SCALE);
    /**
     * Keyframes at ticks 0, 3, 6, 9 and 12 run RUN_1, RUN_2, the farthest pose, RUN_2, RUN_1, so
     * the sequence is symmetric and its first and last poses match.
     */
    protected static final ArrayList<Animation> RUN_ANIMATION = new ArrayList<Animation>()
    {{
        add(new Animation(0, RUN_1));
        add(new Animation(3, RUN_2));
        add(new Animation(6, new Perspective(RUN_ROTATION, new float[]{-13.25F, 2.75F, 2}, RUN_SCALE)));
        add(new Animation(9, RUN_2));
        add(new Animation(12, RUN_1));
    }};

    private static final Perspective RELOAD_1 = new Perspective(new float[]{29, -9, -1}, new float[]{-3.5F, 6, 0.75F}, new float[]{1, 1, 0.65F});
    private static final Perspective RELOAD_2 = new Perspective(new float[]{7, -9, -11}, new float[]{-3.5F, 4.25F, 0.75F}, new float[]{1, 1, 0.65F});
    private static final Perspective RELOAD_3 = new Perspective(new float[]{14, -12, -14}, new float[]{-3, 5.25F, 0.75F}, new float[]{1, 1, 0.65F});
    private static final Perspective RELOAD_4 = new Perspective(new float[]{-3, -15, 31}, new float[]{-4.25F, 3.75F, 0.75F}, new float[]{1, 1, 0.65F});
    /**
     * Gun pose over a 35-tick reload. It tilts to RELOAD_1 by tick 4, dips to RELOAD_2 at 7, holds
     * RELOAD_1 from 12 to 20, and rolls through RELOAD_3 and RELOAD_4 before returning to
     * ORIGINAL_FP_RIGHT at 35. The magazine movement in getMagazineQuads uses ticks 7 to 19 of the
     * same counter.
     */
    protected static final ArrayList<Animation> RELOAD_ANIMATION = new ArrayList<Animation>()
    {{
        add(new Animation(0, ORIGINAL_FP_RIGHT));
        add(new Animation(4, RELOAD_1));
        add(new Animation(7, RELOAD_2));
        add(new Animation(12, RELOAD_1));
        add(new Animation(20, RELOAD_1));
        add(new Animation(23, RELOAD_3));
        add(new Animation(27, RELOAD_4));
        add(new Animation(32, RELOAD_4));
        add(new Animation(35, ORIGINAL_FP_RIGHT));
    }};
    private static final Perspective LEFT_HAND_RELOAD = new Perspective(6, 18, 47, 0.175F, -0.325F, 0.125F, 0.625F, 1.25F, 0.65F);
    private static final Perspective LEFT_HAND_RELOAD_2 = new Perspective(-9, 18, 47, 0.075F, -0.3F, 0.05F, 0.625F, 1.25F, 0.65F);
    private static final Perspective LEFT_HAND_RELOAD_3 = new Perspective(-9, -6, 22, -0.2F, -0.45F, 0.075F, 0.55F, 1.4F, 0.625F);
    /**
     * Spans the same 0 to 35 ticks as RELOAD_ANIMATION and closes on LEFT_HAND_IDLE, so the hand
     * ends where getHandIdle places it.
     */
    public static final ArrayList<Animation> LEFT_HAND_RELOAD_ANIMATION_FP = new ArrayList<Animation>()
    {{
        add(new Animation(0, LEFT_HAND_RELOAD));
        add(new Animation(4, LEFT_HAND_RELOAD_2));
        add(new Animation(7, LEFT_HAND_RELOAD));
        add(new Animation(16, LEFT_HAND_RELOAD));
        add(new Animation(19, LEFT_HAND_RELOAD_2));
        add(new Animation(22, LEFT_HAND_RELOAD_2));
        add(new Animation(26, LEFT_HAND_RELOAD_3));
        add(new Animation(32, LEFT_HAND_RELOAD_3));
        add(new Animation(35, LEFT_HAND_IDLE));
    }};

    private static final Perspective RIGHT_HAND_RELOADING = new Perspective(new float[]{-15, 0, 0}, new float[]{-0.25F, -0.4F, 0.275F}, new float[]{0.675F, 0.85F, 0.85F});
    private static final Perspective RIGHT_HAND_RELOADING_2 = new Perspective(-21, -28, -3, -0.175F, -0.2F, 0.15F, 0.675F, 0.85F, 0.85F);
    private static final Perspective RIGHT_HAND_RELOADING_3 = new Perspective(-37, -28, -10, -0.2F, -0.275F, 0.25F, 0.675F, 0.85F, 0.85F);
    /**
     * The right hand holds still until tick 24. It then moves through RELOADING_2 and RELOADING_3
     * between ticks 27 and 32, the stretch where the gun rolls to RELOAD_4, and is back at its
     * start pose at 35.
     */
    public static final ArrayList<Animation> RIGHT_HAND_RELOAD_ANIMATION_FP = new ArrayList<Animation>()
    {{
        add(new Animation(0, RIGHT_HAND_RELOADING));
        add(new Animation(24, RIGHT_HAND_RELOADING));
        add(new Animation(27, RIGHT_HAND_RELOADING_2));
        add(new Animation(30, RIGHT_HAND_RELOADING_3));
        add(new Animation(32, RIGHT_HAND_RELOADING_2));
        add(new Animation(35, RIGHT_HAND_RELOADING));
    }};

    public static final Perspective RIGHT_HAND_DRAW = new Perspective(-53, -11, -3, -0.175F, -0.575F, 0.55F, 0.425F, 1.275F, 0.525F);
    public static final Perspective RIGHT_HAND_DRAW_2 = new Perspective(-45, 0, 0, -0.1F, -0.45F, 0.5F, 0.625F, 1.275F, 0.875F);
    public static final Perspective RIGHT_HAND_DRAW_3 = new Perspective(-53, -11, -3, -0.175F, -0.575F, 0.225F, 0.425F, 1.275F, 0.525F);
    /**
     * Ends at tick 23, the same last tick as DRAW_ANIMATION; getHandDrawAnimation gives these
     * keyframes only to the right hand.
     */
    public static final ArrayList<Animation> RIGHT_HAND_DRAW_ANIMATION_FP = new ArrayList<Animation>()
    {{
        add(new Animation(0, RIGHT_HAND_DRAW));
        add(new Animation(2, RIGHT_HAND_DRAW_2));
        add(new Animation(8, RIGHT_HAND_DRAW_3));
        add(new Animation(10, RIGHT_HAND_DRAW_3));
        add(new Animation(15, RIGHT_HAND_DRAW));
        add(new Animation(23, RIGHT_HAND_DRAW));
    }};

    public static final Perspective DRAW = new Perspective(new float[]{-65, -26, 0}, new float[]{-0.5F, -5.75F, -0.25F}, new float[]{0.6F, 0.7F, 0.8F});
    public static final Perspective DRAW_2 = new Perspective(new float[]{-65, 3, 0}, new float[]{-5.5F, -3, -0.25F}, new float[]{0.6F, 0.7F, 0.8F});
    public static final Perspective DRAW_3 = new Perspective(new float[]{-65, -6, 0}, new float[]{-3.5F, -2.25F, 1}, new float[]{0.6F, 0.7F, 0.8F});
    /**
     * Gun draw: it starts low and rotated at DRAW, swings to DRAW_2 by tick 2, settles at DRAW_3
     * from 10 to 15, and reaches the resting first-person pose at 20, holding it to 23. The stock
     * swing in getStockQuads runs over ticks 2 to 10 of the same counter.
     */
    public static final ArrayList<Animation> DRAW_ANIMATION = new ArrayList<Animation>()
    {{
        add(new Animation(0, DRAW));
        add(new Animation(2, DRAW_2));
        add(new Animation(10, DRAW_3));
        add(new Animation(15, DRAW_3));
        add(new Animation(20, ORIGINAL_FP_RIGHT));
        add(new Animation(23, ORIGINAL_FP_RIGHT));
    }};

    /**
     * Part models laid over the base gun. The stock and magazine entries are only the defaults
     * returned by getStock and getMagazine, which the variants override.
     */
    public static final ModelResourceLocation
            STOCK = new ModelResourceLocation("ava:fn_fnc/fn_fnc_stock#inventory"),
            MAGAZINE = new ModelResourceLocation("ava:fn_fnc/fn_fnc_magazine#inventory"),
            FIRE = new ModelResourceLocation("ava:fn_fnc/fn_fnc_fire#inventory");

    public FnfncModel(BakedModel origin, ItemStack stack, @Nullable ClientLevel world, @Nullable LivingEntity entity)
    {
        super(origin, stack, world, entity);
    }

    @Override
    public List<BakedQuad> m_6840_(@Nullable BlockState state, @Nullable Direction side, Random rand)
    {
        // Copies the base quads into a new list, so appending never alters the list the base
        // method returned.
        List<BakedQuad> quads = new ArrayList<>(super.m_6840_(state, side, rand));
        // A face-specific request gets only the base quads; the extra parts are added only on the
        // request with no side.
        if (side != null)
            return quads;
        // Only the fire part receives the state and random source; the magazine and stock depend
        // on the animation counters.
        quads.addAll(getFireQuads(state, rand));
        quads.addAll(getMagazineQuads());
        quads.addAll(getStockQuads());
        return quads;
    }

    /**
     * The quad methods call getMagazine and getStock rather than the constants, so a subclass
     * switches parts by overriding just these two.
     */
    protected ModelResourceLocation getMagazine()
    {
        return MAGAZINE;
    }

    protected ModelResourceLocation getStock()
    {
        return STOCK;
    }

    @Override
    protected ModelResourceLocation getFireModel()
    {
        return FIRE;
    }

    /**
     * The lambda is handed to get along with the magazine location and adjusts each new quad. The
     * if/else chain applies at most one of three phases: translateQuadTo by 6 toward DOWN and 4
     * toward SOUTH over reload ticks 7 to 12, translateQuad by -6 toward UP and -4 toward NORTH
     * over 12 to 14, or translateQuadFrom by 6 toward UP and 4 toward NORTH over 14 to 19. In each
     * phase the second direction runs only when the first call returns true, and a false result
     * falls through to the next phase.
     */
    protected List<BakedQuad> getMagazineQuads()
    {
        return get(getMagazine(), newQuad ->
        {
            if (translateQuadTo(newQuad, 6F, reload, 7, 12, Direction.DOWN))
                translateQuadTo(newQuad, 4.0F, reload, 7, 12, Direction.SOUTH);
            else if (translateQuad(newQuad, -6F, reload, 12, 14, new Direction[]{Direction.UP}))
                translateQuad(newQuad, -4.0F, reload, 12, 14, new Direction[]{Direction.NORTH});
            else if (translateQuadFrom(newQuad, 6F, reload, 14, 19, Direction.UP))
                translateQuadFrom(newQuad, 4.0F, reload, 14, 19, Direction.NORTH);
        });
    }

    /**
     * Fixed point that the stock rotates about in getStockQuads.
     */
    private static final Vector3f PIVOT = new Vector3f(7.9996f, 6.8781f, 18.1507f);

    /**
     * Fetches the stock quads, passing whether the draw counter is exactly 1. It then rotates them
     * by -120 degrees about the Y axis through PIVOT over draw ticks 2 to 10, which matches the
     * DRAW_2 to DRAW_3 stretch of DRAW_ANIMATION.
     */
    protected List<BakedQuad> getStockQuads()
    {
        return rotateQuadFrom(get(getStock(), draw == 1), -120F, draw, 2, 10, Direction.Axis.Y, PIVOT);
    }

    /**
     * Registers all three part locations for baking. The variants declare their own static
     * addSpecialModels, which registers only their stock and magazine.
     */
    public static void addSpecialModels()
    {
        ModelLoader.addSpecialModel(STOCK);
        ModelLoader.addSpecialModel(MAGAZINE);
        ModelLoader.addSpecialModel(FIRE);
    }

    public BakedModel handlePerspective(ItemTransforms.TransformType type, PoseStack mat)
    {
        // The defaults are zero rotation, zero translation and unit scale, so a display type not
        // listed in the switch gets no fixed transform of its own.
        Vector3f rotation = new Vector3f(0, 0, 0);
        Vector3f translation = new Vector3f(0, 0, 0);
        Vector3f scale = new Vector3f(1, 1, 1);
        switch (type)
        {
            // For example, GUI turns the gun -90 degrees about Y, shifts it 0.75 along x and y,
            // and scales it with v3f(0.4F).
            case GUI:
                rotation = new Vector3f(0, -90, 0);
                translation = new Vector3f(0.75F, 0.75F, 0);
                scale = v3f(0.4F);
                break;
            case GROUND:
                rotation = new Vector3f(0, 0, -90);
                translation = new Vector3f(0, -1.75F, -0.75F);
                scale = v3f(0.55F);
                break;
            case FIXED:
                rotation = new Vector3f(0, -90, 0);
                translation = new Vector3f(1.5F, 1.25F, -1.25F);
                scale = v3f(1);
                break;
            // Left and right hands share one pose in third person and again in first person, so a
            // change here affects both hands.
            case THIRD_PERSON_LEFT_HAND:
            case THIRD_PERSON_RIGHT_HAND:
                rotation = new Vector3f(70, 0, 0);
                translation = new Vector3f(-2.5F, 3, 4.5F);
                scale = v3f(0.875F);
                break;
            case FIRST_PERSON_LEFT_HAND:
            case FIRST_PERSON_RIGHT_HAND:
                // First person takes its base vectors from ORIGINAL_FP_RIGHT instead of fixed
                // literals.
                rotation = ORIGINAL_FP_RIGHT.rotation.m_122281_();
                translation = ORIGINAL_FP_RIGHT.translation.m_122281_();
                scale = ORIGINAL_FP_RIGHT.scale.m_122281_();
                break;
        }
        // modifyPerspective receives the vectors and the type before the matrix is built, so
        // whatever it changes ends up in the pushed transform.
        modifyPerspective(rotation, translation, scale, type);
        Transformation transformationMatrix = getTransformationMatrix(rotation, translation, scale);
        // Only a non-identity transform is pushed onto the pose stack; the model itself is
        // returned either way.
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
        // Every type other than LEFT_HAND gets the right-hand reload keyframes.
        return type == AVARenderHandEvent.Type.LEFT_HAND ? LEFT_HAND_RELOAD_ANIMATION_FP : RIGHT_HAND_RELOAD_ANIMATION_FP;
    }

    @Override
    protected ArrayList<Animation> getHandDrawAnimation(AVARenderHandEvent.Type type)
    {
        // Only the right hand has draw keyframes; any other type gets null.
        return type == AVARenderHandEvent.Type.RIGHT_HAND ? RIGHT_HAND_DRAW_ANIMATION_FP : null;
    }
}
