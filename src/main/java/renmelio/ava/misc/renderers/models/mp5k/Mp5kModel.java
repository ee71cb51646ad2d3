/*
 * Builds the MP5K gun's item model on top of ModifiedGunModel: the base quads plus three
 * separately loaded parts (fire, magazine, handle), each shifted per quad by the reload, draw and
 * fire counters. Fixed keyframe tables give the first-person gun pose while running, reloading and
 * drawing, and the left-hand pose while reloading and drawing, all exposed through the getter
 * overrides. handlePerspective picks a base transform for each display context, hands it to
 * modifyPerspective, then pushes the result onto the pose stack. The part locations are registered
 * through addSpecialModels, since their quads are later looked up by location.
 */
package renmelio.ava.misc.renderers.models.mp5k;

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

public class Mp5kModel extends ModifiedGunModel
{
    /**
     * Resting first-person pose: handlePerspective uses it for both first-person hands, and the
     * reload and draw tables start or end on it so those animations leave the gun where it rests.
     */
    private static final Perspective ORIGINAL_FP_RIGHT = new Perspective(new Vector3f(2, 5, 0), new Vector3f(-4.75F, 3.5F, 4.75F), new Vector3f(1F, 1F, 0.55F));
    /**
     * Every run frame shares this rotation and scale, so only the translation changes while
     * running.
     */
    private static final float[] RUN_ROTATION = new float[]{-35, 47, 43};
    private static final float[] RUN_SCALE = new float[]{0.7F, 0.7F, 0.70F};
    private static final Perspective RUN_1 = new Perspective(RUN_ROTATION, new float[]{-8, 4, 6.5F}, RUN_SCALE);
    private static final Perspective RUN_2 = new Perspective(RUN_ROTATION, new float[]{-8.5F, 3.5F, 6.5F}, RUN_SCALE);
    /**
     * The frames go RUN_1, RUN_2, middle, RUN_2, RUN_1 over ticks 0 to 12, so the loop ends on the
     * pose it starts with. The x translation steps -8, -8.5, -9.25 and back.
     */
    protected static final ArrayList<Animation> RUN_ANIMATION = new ArrayList<Animation>()
    {{
        add(new Animation(0, RUN_1));
        add(new Animation(3, RUN_2));
        add(new Animation(6, new Perspective(RUN_ROTATION, new float[]{-9.25F, 4, 6.5F}, RUN_SCALE)));
        add(new Animation(9, RUN_2));
        add(new Animation(12, RUN_1));
    }};
    /**
     * All three reload poses share scale (0.7, 0.8, 0.4); only rotation and translation differ
     * between them.
     */
    private static final Perspective RELOAD_1 = new Perspective(new float[]{35, 4, -37}, new float[]{-2.75F, 5.75F, 5.5F}, new float[]{0.7F, 0.8F, 0.4F});
    private static final Perspective RELOAD_2 = new Perspective(new float[]{43, 2, -42}, new float[]{-2.75F, 5.75F, 5.5F}, new float[]{0.7F, 0.8F, 0.4F});
    private static final Perspective RELOAD_3 = new Perspective(new float[]{15, 2, -3}, new float[]{-3.5F, 4.75F, 5.75F}, new float[]{0.7F, 0.8F, 0.4F});
    /**
     * RELOAD_2 sits at both 10 and 14, and RELOAD_1 at both 19 and 20. This matches the magazine
     * quads, which move down over ticks 6 to 11, are handled from 11 to 15 and come back from 15
     * to 20.
     */
    protected static final ArrayList<Animation> RELOAD_ANIMATION = new ArrayList<Animation>() {{
        add(new Animation(0, ORIGINAL_FP_RIGHT));
        add(new Animation(3, RELOAD_1));
        add(new Animation(10, RELOAD_2));
        add(new Animation(14, RELOAD_2));
        add(new Animation(19, RELOAD_1));
        add(new Animation(20, RELOAD_1));
        add(new Animation(26, RELOAD_3));
        add(new Animation(27, RELOAD_3));
        add(new Animation(33, ORIGINAL_FP_RIGHT));
        add(new Animation(35, ORIGINAL_FP_RIGHT));
    }};
    /**
     * Left-hand poses used only by the reload table below; the first is also the start and end
     * frame of the draw table.
     */
    private static final Perspective LEFT_HAND_ORIGINAL_FP = new Perspective(new float[]{0, 0, 40}, new float[]{0.15F, -0.6F, 0}, new float[]{0.5F, 1, 0.5F});
    private static final Perspective LEFT_HAND_RELOADING_FP = new Perspective(new float[]{0, 0, 40}, new float[]{0.15F, -0.4F, -0.2F}, new float[]{0.5F, 1, 0.5F});
    private static final Perspective LEFT_HAND_RELOADING_2_FP = new Perspective(new float[]{-40, 0, 40}, new float[]{0, -0.3F, 0.1F}, new float[]{0.5F, 1, 0.5F});
    private static final Perspective LEFT_HAND_RELOADING_3_FP = new Perspective(new float[]{-40, 0, 40}, new float[]{0, -0.2F, 0.1F}, new float[]{0.5F, 1, 0.5F});
    /**
     * Spans ticks 0 to 35, the same range as RELOAD_ANIMATION. The -40 x-rotation frames at 25 and
     * 27 fall inside the 25 to 33 window where getHandleQuads moves the handle.
     */
    public static final ArrayList<Animation> LEFT_HAND_RELOAD_ANIMATION_FP = new ArrayList<Animation>() {{
        add(new Animation(0, LEFT_HAND_ORIGINAL_FP));
        add(new Animation(6, LEFT_HAND_RELOADING_FP));
        add(new Animation(10, LEFT_HAND_ORIGINAL_FP));
        add(new Animation(14, LEFT_HAND_ORIGINAL_FP));
        add(new Animation(18, LEFT_HAND_RELOADING_FP));
        add(new Animation(20, LEFT_HAND_RELOADING_FP));
        add(new Animation(25, LEFT_HAND_RELOADING_2_FP));
        add(new Animation(27, LEFT_HAND_RELOADING_3_FP));
        add(new Animation(31, LEFT_HAND_ORIGINAL_FP));
        add(new Animation(35, LEFT_HAND_ORIGINAL_FP));
    }};
    private static final Perspective LEFT_HAND_DRAW_FP = new Perspective(-37, 10, 49, 0.125F, -0.175F, 0.025F, 0.55F, 1, 0.575F);
    private static final Perspective LEFT_HAND_DRAW_2_FP = new Perspective(-41, 10, 54, 0.15F, -0.225F, 0.025F, 0.55F, 1, 0.575F);
    /**
     * Ends at tick 17, the same last tick as DRAW_ANIMATION.
     */
    public static final ArrayList<Animation> LEFT_HAND_DRAW_ANIMATION_FP = new ArrayList<Animation>() {{
        add(new Animation(0, LEFT_HAND_ORIGINAL_FP));
        add(new Animation(1, LEFT_HAND_ORIGINAL_FP));
        add(new Animation(5, LEFT_HAND_DRAW_FP));
        add(new Animation(9, LEFT_HAND_DRAW_2_FP));
        add(new Animation(13, LEFT_HAND_ORIGINAL_FP));
        add(new Animation(17, LEFT_HAND_ORIGINAL_FP));
    }};
    /**
     * Each draw pose keeps ORIGINAL_FP_RIGHT's scale (1, 1, 0.55), so the draw only changes
     * rotation and translation before settling on the resting pose at tick 17.
     */
    private static final Perspective DRAW_1 = new Perspective(new float[]{-31, 5, -17}, new float[]{-4.75F, -1.75F, 4.75F}, new float[]{1F, 1F, 0.55F});
    private static final Perspective DRAW_2 = new Perspective(new float[]{30, 6, -24}, new float[]{-4.25F, 3, 3.5F}, new float[]{1F, 1F, 0.55F});
    private static final Perspective DRAW_3 = new Perspective(new float[]{35, 9, -19}, new float[]{-4.25F, 3.25F, 3.5F}, new float[]{1F, 1F, 0.55F});
    private static final Perspective DRAW_4 = new Perspective(new float[]{23, -7, -14}, new float[]{-4.25F, 3.25F, 3.5F}, new float[]{1F, 1F, 0.55F});
    /**
     * DRAW_1 appears at ticks 0 and 3, so the gun starts from the same pose for both of those
     * entries.
     */
    public static final ArrayList<Animation> DRAW_ANIMATION = new ArrayList<Animation>() {{
        add(new Animation(0, DRAW_1));
        add(new Animation(3, DRAW_1));
        add(new Animation(8, DRAW_2));
        add(new Animation(11, DRAW_3));
        add(new Animation(13, DRAW_4));
        add(new Animation(17, ORIGINAL_FP_RIGHT));
    }};
    /**
     * Returned by getHandIdle for the left hand only.
     */
    public static final Perspective LEFT_HAND_IDLE = new Perspective(new float[]{0, 0, -1}, new float[]{-0.225F, -0.425F, 0.05F}, new float[]{0.75F, 1, 0.725F});
    /**
     * Uses the inherited ZERO_A as its rotation; the z scale of 0.55 matches the resting
     * first-person pose.
     */
    private static final Perspective AIMING = new Perspective(ZERO_A, new float[]{-9, 4.837F, 10}, new float[]{1, 0.95F, 0.55F});
    /**
     * Locations of the separate part models. addSpecialModels registers them, and
     * getMagazineQuads, getHandleQuads and the parent's fire handling fetch them through the
     * getters below.
     */
    public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("ava:mp5k/mp5k_magazine#inventory");
    public static final ModelResourceLocation HANDLE = new ModelResourceLocation("ava:mp5k/mp5k_handle#inventory");
    public static final ModelResourceLocation FIRE = new ModelResourceLocation("ava:mp5k/mp5k_fire#inventory");

    public Mp5kModel(BakedModel origin, ItemStack stack, @Nullable ClientLevel world, @Nullable LivingEntity entity)
    {
        super(origin, stack, world, entity);
    }

    /**
     * Copies the parent's quads into a new list so the parts can be added without altering the
     * list super returned.
     */
    @Override
    public List<BakedQuad> m_6840_(@Nullable BlockState state, @Nullable Direction side, Random rand)
    {
        List<BakedQuad> quads = new ArrayList<>(super.m_6840_(state, side, rand));
        // The parts are appended only to the general (side == null) request. A per-face request
        // gets the base quads alone, so the parts are not repeated once for each face.
        if (side != null)
            return quads;
        quads.addAll(getFireQuads(state, rand));
        quads.addAll(getMagazineQuads());
        quads.addAll(getHandleQuads());
        return quads;
    }

    /**
     * Protected so a subclass can point at another magazine model and still reuse the movement in
     * getMagazineQuads; getHandle works the same way.
     */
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

    protected List<BakedQuad> getHandleQuads()
    {
        return get(getHandle(), newQuad ->
        {
            // The return value of each call picks the branch: the calls stop at the first that
            // applies, and the fire movement runs only when none does. Reload ticks 25 to 31 move
            // toward SOUTH, then 31 to 33 move back from NORTH, ending where RELOAD_ANIMATION
            // returns to ORIGINAL_FP_RIGHT at 33.
            if (!translateQuadTo(newQuad, 2, reload, 25, 31, Direction.SOUTH) && !translateQuadFrom(newQuad, 2, reload, 31, 33, Direction.NORTH)
                    && !translateQuadTo(newQuad, 2, draw, 4, 10, Direction.SOUTH) && !translateQuadFrom(newQuad, 2, draw, 10, 12, Direction.NORTH))
            {
                // Runs only outside the reload and draw windows. It shifts the handle 2 units
                // SOUTH for any fire value from 1 upward, with Integer.MAX_VALUE leaving no upper
                // bound.
                translateQuad(newQuad, 2, fire, 1, Integer.MAX_VALUE, new Direction[]{Direction.SOUTH});
            }
        });
    }

    protected List<BakedQuad> getMagazineQuads()
    {
        return get(getMagazine(), newQuad ->
        {
            // Each horizontal move runs only when the vertical move for the same tick range
            // applied, so the magazine moves along both axes together. It goes 6 down and 3.5
            // south over ticks 6 to 11 and is moved with translateQuad from 11 to 15. From 15 to
            // 20 it returns along UP and NORTH, the opposites of the outgoing directions.
            if (translateQuadTo(newQuad, 6, reload, 6, 11, Direction.DOWN))
                translateQuadTo(newQuad, 3.5F, reload, 6, 11, Direction.SOUTH);
            else if (translateQuad(newQuad, 6, reload, 11, 15, new Direction[]{Direction.DOWN}))
                translateQuad(newQuad, 3.5F, reload, 11, 15, new Direction[]{Direction.SOUTH});
            else if (translateQuadFrom(newQuad, 6, reload, 15, 20, Direction.UP))
                translateQuadFrom(newQuad, 3.5F, reload, 15, 20, Direction.NORTH);
        });
    }

    /**
     * Registers the three part models with Forge's model loader so they are loaded and baked with
     * the rest of the models; their quads are later looked up by these locations.
     */
    public static void addSpecialModels()
    {
        ModelLoader.addSpecialModel(MAGAZINE);
        ModelLoader.addSpecialModel(HANDLE);
        ModelLoader.addSpecialModel(FIRE);
    }

    public BakedModel handlePerspective(ItemTransforms.TransformType type, PoseStack mat)
    {
        // Defaults are zero rotation and translation with unit scale. Display types without a case
        // below (none is listed for HEAD, for example) keep them and reach modifyPerspective
        // unchanged.
        Vector3f rotation = new Vector3f(0, 0, 0);
        Vector3f translation = new Vector3f(0, 0, 0);
        Vector3f scale = new Vector3f(1, 1, 1);
        switch (type)
        {
            case THIRD_PERSON_LEFT_HAND:
            // Both third-person hands share one transform: a 70-degree x rotation with a 1.15
            // scale on x and y.
            case THIRD_PERSON_RIGHT_HAND:
                rotation = new Vector3f(70, 0, 0);
                translation = new Vector3f(-2.5F, -2.75F, 6);
                scale = new Vector3f(1.15F, 1.15F, 1);
                break;
            case FIRST_PERSON_LEFT_HAND:
            case FIRST_PERSON_RIGHT_HAND:
                rotation = ORIGINAL_FP_RIGHT.rotation.m_122281_();
                translation = ORIGINAL_FP_RIGHT.translation.m_122281_();
                scale = ORIGINAL_FP_RIGHT.scale.m_122281_();
                break;
            case GROUND:
                rotation = new Vector3f(0, 0, 90);
                translation = new Vector3f(0, -3, -0.75F);
                scale = new Vector3f(0.55F, 0.55F, 0.5F);
                break;
            case GUI:
                rotation = new Vector3f(0, -90, 0);
                translation = new Vector3f(0.5F, 0, 0);
                scale = new Vector3f(0.55F, 0.55F, 0.55F);
                break;
            case FIXED:
                rotation = new Vector3f(0, -90, 0);
                translation = new Vector3f(1, 1, -1);
                scale = v3f(1.1F);
                break;
        }
        // Receives the vectors and the display type after the switch, so it can adjust whatever
        // base values the case picked.
        modifyPerspective(rotation, translation, scale, type);
        Transformation transformationMatrix = getTransformationMatrix(rotation, translation, scale);
        // Pushes onto the pose stack only when the matrix would change something; an identity
        // result leaves the stack untouched. In either case the method returns this model to be
        // drawn.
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
        // The right hand gets null, so callers must handle a missing pose; the two hand-animation
        // getters below follow the same rule.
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
