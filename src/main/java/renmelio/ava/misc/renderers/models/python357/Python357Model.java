/*
 * Builds the held model for the Python 357 revolver on top of ModifiedGunModel. It defines a fixed
 * pose for each display context and keyframe tables for running, reloading, drawing and the left
 * hand during reload, and these tables are exposed through ModifiedGunModel's getter overrides. It
 * also merges three extra part models (bullets, wheel, fire) into the quad list. Those parts are
 * moved using the inherited reload and draw counters. addSpecialModels registers the three part
 * locations with ModelLoader.
 */
package renmelio.ava.misc.renderers.models.python357;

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

public class Python357Model extends ModifiedGunModel
{
    /**
     * Resting first-person pose. It is the start and end frame of both the reload and draw tables
     * and the first-person case in handlePerspective, so editing it shifts all three together.
     */
    private static final Perspective ORIGINAL_FP_RIGHT = new Perspective(new Vector3f(-2F, -14F, 0F), new Vector3f(-5.75F, 6F, 6F), new Vector3f(0.8F, 0.8F, 0.65F));
    /**
     * All run frames share this rotation and scale and differ only in translation. X goes -5,
     * -4.75, -4.5 and back, while y bobs 8.25, 7.5, 8.25.
     */
    private static final float[] RUN_ROTATION = new float[]{68F,- 7F, 16F};
    private static final float[] RUN_SCALE = new float[]{0.8F, 0.8F, 0.85F};
    private static final Perspective RUN_1 = new Perspective(RUN_ROTATION, new float[]{-5F, 8.25F, 6.75F}, RUN_SCALE);
    private static final Perspective RUN_2 = new Perspective(RUN_ROTATION, new float[]{-4.75F, 7.5F, 6.75F}, RUN_SCALE);
    /**
     * The run cycle is symmetric over keys 0 to 12. It opens and closes on RUN_1, so the last
     * frame matches the first.
     */
    protected static final ArrayList<Animation> RUN_ANIMATION = new ArrayList<Animation>()
    {{
        add(new Animation(0, RUN_1));
        add(new Animation(3, RUN_2));
        add(new Animation(6, new Perspective(RUN_ROTATION, new float[]{-4.5f, 8.25f, 6.75f}, RUN_SCALE)));
        add(new Animation(9, RUN_2));
        add(new Animation(12, RUN_1));
    }};
    private static final Perspective RELOAD = new Perspective(new float[]{39F, -16F, 24F}, new float[]{-6F, 7.75F, 6F}, new float[]{0.8F, 0.8F, 0.85F});
    private static final Perspective RELOAD_2 = new Perspective(new float[]{-1F, -30F, 31F}, new float[]{-6.5F, 6.25F, 6F}, fArr(0.8F));
    private static final Perspective RELOAD_3 = new Perspective(new float[]{-17F, -15F, 15F}, new float[]{-7.75F, 5.75F, 6.75F}, fArr(0.75F));
    private static final Perspective RELOAD_4 = new Perspective(new float[]{-19F, -2F, -20F}, new float[]{-7.5F, 6F, 6.75F}, new float[]{0.65F, 0.65F, 0.6F});
    private static final Perspective RELOAD_5 = new Perspective(new float[]{4F, -2F, -5F}, new float[]{-7F, 6.5F, 6.75F}, new float[]{0.65F, 0.65F, 0.6F});
    private static final Perspective RELOAD_6 = new Perspective(new float[]{-8F, -2F, -5F}, new float[]{-7F, 6F, 6.75F}, new float[]{0.65F, 0.65F, 0.6F});
    /**
     * Reload keys run from 0 to 70 and begin and end on ORIGINAL_FP_RIGHT. Pairs that repeat one
     * pose (7/24, 37/38, 44/45, 50/53, 69/70) have identical ends, which keeps the gun in that
     * pose across the span. The part windows used below (6 to 50 and 54 to 70) fall inside this
     * range.
     */
    protected static final ArrayList<Animation> RELOAD_ANIMATION = new ArrayList<Animation>()
    {{
        add(new Animation(0, ORIGINAL_FP_RIGHT));
        add(new Animation(7, RELOAD));
        add(new Animation(24, RELOAD));
        add(new Animation(37, RELOAD_2));
        add(new Animation(38, RELOAD_2));
        add(new Animation(44, RELOAD_3));
        add(new Animation(45, RELOAD_3));
        add(new Animation(50, RELOAD_4));
        add(new Animation(53, RELOAD_4));
        add(new Animation(59, RELOAD_5));
        add(new Animation(61, RELOAD_6));
        add(new Animation(65, RELOAD_5));
        add(new Animation(69, ORIGINAL_FP_RIGHT));
        add(new Animation(70, ORIGINAL_FP_RIGHT));
    }};
    /**
     * Left-hand poses during reload. Their translations are fractions of a unit, unlike the gun
     * poses above.
     */
    public static final Perspective LEFT_HAND_RELOADING_FP = new Perspective(new float[]{0F, 0F, 25F}, new float[]{-0.15F, -0.6F, 0.15F}, ONE_A);
    public static final Perspective LEFT_HAND_RELOADING_FP_2 = new Perspective(new float[]{0F, 0F, 25F}, new float[]{-0.45F, -0.35F, 0F}, ONE_A);
    public static final Perspective LEFT_HAND_RELOADING_FP_3 = new Perspective(new float[]{0F, 0F, 25F}, new float[]{-0.2F, -0.575F, -0.075F}, new float[]{0.85F, 0.85F, 0.85F});
    public static final Perspective LEFT_HAND_RELOADING_FP_4 = new Perspective(new float[]{-10F, -10F, 40F}, new float[]{-0.05F, -0.575F, -0.1F}, new float[]{0.7F, 0.7F, 1F});
    public static final Perspective LEFT_HAND_RELOADING_FP_5 = new Perspective(new float[]{-10F, -10F, 40F}, new float[]{-0.05F, -0.575F, 0.025F}, new float[]{0.7F, 0.7F, 1F});
    /**
     * Ends at key 70, the same as RELOAD_ANIMATION, so hand and gun finish together.
     */
    public static final ArrayList<Animation> LEFT_HAND_RELOAD_ANIMATION_FP = new ArrayList<Animation>()
    {{
        add(new Animation(0, LEFT_HAND_RELOADING_FP));
        add(new Animation(3, LEFT_HAND_RELOADING_FP_2));
        add(new Animation(4, LEFT_HAND_RELOADING_FP_2));
        add(new Animation(7, LEFT_HAND_RELOADING_FP));
        add(new Animation(28, LEFT_HAND_RELOADING_FP));
        add(new Animation(30, LEFT_HAND_RELOADING_FP_3));
        add(new Animation(38, LEFT_HAND_RELOADING_FP_3));
        add(new Animation(40, LEFT_HAND_RELOADING_FP));
        add(new Animation(53, LEFT_HAND_RELOADING_FP));
        add(new Animation(56, LEFT_HAND_RELOADING_FP_4));
        add(new Animation(63, LEFT_HAND_RELOADING_FP_5));
        add(new Animation(70, LEFT_HAND_RELOADING_FP));
    }};
    private static final Perspective DRAW = new Perspective(new float[]{-46F, 16F, 24F}, new float[]{-8.5F, 2.75F, 6.75F}, new float[]{0.8F, 0.8F, 0.65F});
    private static final Perspective DRAW_2 = new Perspective(new float[]{-29F, 29F, 24F}, new float[]{-8.5F, 5.25F, 6.75F}, new float[]{0.8F, 0.8F, 0.65F});
    /**
     * Draw keys span 0 to 20. The wheel's draw window (0 to 15) lies inside it.
     */
    public static final ArrayList<Animation> DRAW_ANIMATION = new ArrayList<Animation>()
    {{
        add(new Animation(0, DRAW));
        add(new Animation(2, DRAW));
        add(new Animation(8, DRAW_2));
        add(new Animation(12, DRAW_2));
        add(new Animation(18, ORIGINAL_FP_RIGHT));
        add(new Animation(20, ORIGINAL_FP_RIGHT));
    }};
    /**
     * Part model locations. They are registered in addSpecialModels and fetched through
     * getBullets, getWheel and getFireModel.
     */
    public static final ModelResourceLocation BULLETS = new ModelResourceLocation("ava:python357/python357_bullets#inventory");
    public static final ModelResourceLocation WHEEL = new ModelResourceLocation("ava:python357/python357_wheel#inventory");
    public static final ModelResourceLocation FIRE = new ModelResourceLocation("ava:python357/python357_fire#inventory");

    public Python357Model(BakedModel origin, ItemStack stack, @Nullable ClientLevel world, @Nullable LivingEntity entity)
    {
        super(origin, stack, world, entity);
    }

    @Override
    public List<BakedQuad> m_6840_(@Nullable BlockState state, @Nullable Direction side, Random rand)
    {
        // Wrapped in a new ArrayList so the addAll calls append to a list owned by this method
        // rather than to the one the base returned.
        List<BakedQuad> quads = new ArrayList<>(super.m_6840_(state, side, rand));
        // Face-specific requests get only the base quads. The parts are appended only for the null
        // side, so they are added once rather than once per face.
        if (side != null)
            return quads;
        quads.addAll(getFireQuads(state, rand));
        quads.addAll(getWheelQuads());
        // Bullets are left out entirely while draw is nonzero.
        if (draw == 0)
            quads.addAll(getBulletsQuads());
        return quads;
    }

    /**
     * Protected getters route the part lookups, so an override can substitute other part models
     * without touching the quad code.
     */
    protected ModelResourceLocation getBullets()
    {
        return BULLETS;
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

    protected List<BakedQuad> getWheelQuads()
    {
        // For each wheel quad, the reload-window move (6 to 50) is tried first. Only when that
        // call returns false is the draw-window move (0 to 15) tried. The whole list is then
        // passed to rotateQuad for a 360 degree turn about Z around the given pivot during reload
        // 54 to 70.
        return rotateQuad(get(getWheel(), newQuad ->
        {
            if (!translateQuad(newQuad, 1f, reload, 6, 50, new Direction[]{Direction.WEST, Direction.DOWN}))
                translateQuad(newQuad, 1f, draw, 0, 15, new Direction[]{Direction.WEST, Direction.DOWN});
        }), 360f, reload, 54, 70, Direction.Axis.Z, new Vector3f(8, 8.275f, 9.775f));
    }

    protected List<BakedQuad> getBulletsQuads()
    {
        return get(getBullets(), newQuad ->
        {
            // Three reload windows are handled in order. In 6 to 12, a SOUTH move-to is paired
            // with a WEST/DOWN shift. Otherwise 12 to 30 moves SOUTH. When that returns false, a
            // NORTH move-from over 40 to 50 and a WEST/DOWN shift over 30 to 50 are both applied.
            if (translateQuadTo(newQuad, 2, reload, 6, 12, Direction.SOUTH))
                translateQuad(newQuad, 1f, reload, 6, 12, new Direction[]{Direction.WEST, Direction.DOWN});
            else if (!translateQuad(newQuad, 2, reload, 12, 30, new Direction[]{Direction.SOUTH}))
            {
                translateQuadFrom(newQuad, 2, reload, 40, 50, Direction.NORTH);
                translateQuad(newQuad, 1f, reload, 30, 50, new Direction[]{Direction.WEST, Direction.DOWN});
            }
        });
    }

    /**
     * Adds the bullets, wheel and fire locations to ModelLoader as special models.
     */
    public static void addSpecialModels()
    {
        ModelLoader.addSpecialModel(BULLETS);
        ModelLoader.addSpecialModel(WHEEL);
        ModelLoader.addSpecialModel(FIRE);
    }

    public BakedModel handlePerspective(ItemTransforms.TransformType type, PoseStack mat)
    {
        Vector3f rotation = new Vector3f(0, 0, 0);
        Vector3f translation = new Vector3f(0, 0, 0);
        // Default scale, kept for GROUND, GUI and any type without a case.
        Vector3f scale = ONE_V.m_122281_();
        // Types not listed here, such as HEAD, keep zero rotation and translation and the default
        // scale.
        switch (type)
        {
            case THIRD_PERSON_LEFT_HAND:
            case THIRD_PERSON_RIGHT_HAND:
                // Both third-person hands share one pose.
                rotation = new Vector3f(70, 0, 0);
                translation = new Vector3f(-1.25F, 4.75F, 1.75F);
                scale = v3f(1.25F);
                break;
            case FIRST_PERSON_LEFT_HAND:
            case FIRST_PERSON_RIGHT_HAND:
                // Both first-person hands take the right-hand resting pose.
                rotation = ORIGINAL_FP_RIGHT.rotation.m_122281_();
                translation = ORIGINAL_FP_RIGHT.translation.m_122281_();
                scale = ORIGINAL_FP_RIGHT.scale.m_122281_();
                break;
            case GROUND:
                rotation = new Vector3f(0F, 0F, -90F);
                translation = new Vector3f(0F, 0F, -2F);
                break;
            case GUI:
                rotation = new Vector3f(0F, -90F, 0F);
                translation = new Vector3f(1.25F, 0.75F, 0F);
                break;
            case FIXED:
                rotation = new Vector3f(0F, -90F, 0F);
                translation = new Vector3f(1.5F, 0.5F, -0.5F);
                scale = v3f(1.2F);
                break;
        }
        // Runs after the switch, so the inherited adjustment for this type acts on the base pose
        // chosen above.
        modifyPerspective(rotation, translation, scale, type);
        Transformation transformationMatrix = getTransformationMatrix(rotation, translation, scale);
        // An identity transform is not pushed, which leaves mat unchanged.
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
    protected ArrayList<Animation> getHandReloadAnimation(AVARenderHandEvent.Type type)
    {
        // Only the left hand has a reload table. Any other type returns null, so callers must
        // handle a null list.
        return type == AVARenderHandEvent.Type.LEFT_HAND ? LEFT_HAND_RELOAD_ANIMATION_FP : null;
    }
}
