/*
 * Builds the FG42 item model on top of ModifiedGunModel. m_6840_ adds separate magazine, handle
 * and fire quads to the base quads, and the magazine and handle quads are moved according to the
 * inherited draw and reload values. handlePerspective picks a fixed rotation, translation and
 * scale for each camera view and pushes the result onto the pose stack. The rest is static
 * keyframe data: lists of Animation entries for running, drawing and reloading, for the gun and
 * for each hand, keyed by increasing integers and handed to the superclass through the overridden
 * getters.
 */
package renmelio.ava.misc.renderers.models.fg42;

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

public class FG42Model extends ModifiedGunModel
{
    /**
     * First-person pose shared by both hands; it is also the first and last keyframe of
     * RELOAD_ANIMATION and the last of DRAW_ANIMATION, so both sequences finish on exactly this
     * pose.
     */
    private static final Perspective ORIGINAL_FP_RIGHT = new Perspective(new Vector3f(0, 0, 0), new Vector3f(-4.5F, 5, 2), new Vector3f(1, 1, 0.45F));

    public FG42Model(BakedModel originalModel, ItemStack stack, @Nullable ClientLevel world, @Nullable LivingEntity entity)
    {
        super(originalModel, stack, world, entity);
    }

    @Override
    public List<BakedQuad> m_6840_(@Nullable BlockState state, @Nullable Direction side, Random rand)
    {
        // Wrapping super's result in a new ArrayList lets the extra quads be appended without
        // changing the list super returned.
        List<BakedQuad> quads = new ArrayList<>(super.m_6840_(state, side, rand));
        // For a query about a specific face only the base quads come back; the magazine, handle
        // and fire parts are added only for the general query where side is null.
        if (side != null)
            return quads;
        // Fire quads are added only while the inherited fire value is nonzero.
        if (fire != 0)
            quads.addAll(getFireQuads(state, rand));
        quads.addAll(getHandleQuads());
        quads.addAll(getMagazineQuads());
        return quads;
    }

    /**
     * getMagazineQuads reaches the model through this method, so a subclass can override it to
     * swap in another magazine. Because the field is named directly here, it always resolves to
     * FG42Model.MAGAZINE, even in a subclass that declares its own MAGAZINE.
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
    protected ModelResourceLocation getFireModel()
    {
        return FIRE;
    }

    protected List<BakedQuad> getHandleQuads()
    {
        return get(getHandle(), (newQuad) ->
        {
            // Two independent checks run on each handle quad, one driven by draw and one by
            // reload, each with a step of 2.5. translateQuadFrom is tried only when
            // translateQuadTo returns false, and the ranges meet end to end: 7–13 then 13–16 for
            // draw, 26–32 then 32–34 for reload.
            if (!translateQuadTo(newQuad, 2.5F, draw, 7, 13, Direction.SOUTH))
                translateQuadFrom(newQuad, 2.5F, draw, 13, 16, Direction.NORTH);

            if (!translateQuadTo(newQuad, 2.5F, reload, 26, 32, Direction.SOUTH))
                translateQuadFrom(newQuad, 2.5F, reload, 32, 34, Direction.NORTH);
        });
    }

    protected List<BakedQuad> getMagazineQuads()
    {
        return get(getMagazine(), (newQuad) ->
        {
            // Three-stage chain on reload: 5–10 with 4 toward DOWN/SOUTH, then 10–15 with -4
            // toward UP/NORTH through translateQuad, then 15–19 with 4 through translateQuadFrom.
            // Each later stage runs only if the one before it returned false.
            if (!translateQuadTo(newQuad, 4, reload, 5, 10, Direction.DOWN, Direction.SOUTH))
                if (!translateQuad(newQuad, -4, reload, 10, 15, Direction.UP, Direction.NORTH))
                    translateQuadFrom(newQuad, 4, reload, 15, 19, Direction.UP, Direction.NORTH);
        });
    }

    /**
     * Registers the magazine, handle and fire locations with ModelLoader; FG42SumireModel
     * registers its own magazine and handle but not a fire model.
     */
    public static void addSpecialModels()
    {
        ModelLoader.addSpecialModel(MAGAZINE);
        ModelLoader.addSpecialModel(HANDLE);
        ModelLoader.addSpecialModel(FIRE);
    }

    public BakedModel handlePerspective(ItemTransforms.TransformType cameraTransformType, PoseStack mat)
    {
        // Starts from the identity pose (zero rotation and translation, unit scale), so any view
        // not listed below, such as HEAD, keeps it.
        Vector3f rotation = new Vector3f(0, 0, 0), translation = new Vector3f(0, 0, 0), scale = new Vector3f(1, 1, 1);
        switch (cameraTransformType)
        {
            // Left and right hands get the same values; nothing is mirrored here.
            case THIRD_PERSON_LEFT_HAND, THIRD_PERSON_RIGHT_HAND ->
            {
                rotation = new Vector3f(70, 0, 0);
                translation = new Vector3f(-2, 3.5F, 5.25F);
                scale = v3f(0.85F);
            }
            case FIRST_PERSON_LEFT_HAND, FIRST_PERSON_RIGHT_HAND ->
            {
                // Each component is taken from ORIGINAL_FP_RIGHT through m_122281_ rather than by
                // assigning the shared static vectors themselves.
                rotation = ORIGINAL_FP_RIGHT.rotation.m_122281_();
                translation = ORIGINAL_FP_RIGHT.translation.m_122281_();
                scale = ORIGINAL_FP_RIGHT.scale.m_122281_();
            }
            case GROUND ->
            {
                rotation = new Vector3f(0, 0, -90);
                translation = new Vector3f(0, -1, 1.5F);
                scale = v3f(0.65F);
            }
            case GUI ->
            {
                rotation = new Vector3f(0, -90, 0);
                translation = new Vector3f(0, 0.75F, 0);
                scale = v3f(0.45F);
            }
            case FIXED ->
            {
                rotation = new Vector3f(0, -90, 0);
                translation = new Vector3f(-0.75F, 2, -1);
                scale = v3f(1.2F);
            }
        }
        // modifyPerspective is called after the per-view defaults are chosen and before the matrix
        // is built, so it sees every view, including unlisted ones.
        modifyPerspective(rotation, translation, scale, cameraTransformType);
        Transformation transformationMatrix = getTransformationMatrix(rotation, translation, scale);
        // An identity result pushes nothing, leaving mat unchanged, for example for the views left
        // at the defaults.
        if (!transformationMatrix.isIdentity())
            transformationMatrix.push(mat);
        // Returns this model, so rendering continues with these quads under the transform just
        // pushed.
        return this;
    }

    /*
     * RUN
     */
    private static final float[] RUN_ROTATION = new float[]{-20, 60, 35};
    private static final float[] RUN_SCALE = new float[]{0.4F, 0.6F, 0.5F};
    private static final Perspective RUN_1 = new Perspective(RUN_ROTATION, new float[]{-10.75F, 6.25F, 7.75F}, RUN_SCALE);
    private static final Perspective RUN_2 = new Perspective(RUN_ROTATION, new float[]{-11.25F, 6, 7.75F}, RUN_SCALE);
    /**
     * Run cycle keyed 0, 3, 6, 9, 12 that goes RUN_1, RUN_2, middle, RUN_2, RUN_1. Only the x
     * translation changes (-10.75, -11.25, -11.75 and back), so it ends on the pose it started
     * from.
     */
    protected static final ArrayList<Animation> RUN_ANIMATION = new ArrayList<Animation>()
    {{
            add(new Animation(0, RUN_1));
            add(new Animation(3, RUN_2));
            add(new Animation(6, new Perspective(RUN_ROTATION, new float[]{-11.75F, 6.25F, 7.75F}, RUN_SCALE)));
            add(new Animation(9, RUN_2));
            add(new Animation(12, RUN_1));
        }};

    @Override
    protected ArrayList<Animation> getRunAnimation()
    {
        return RUN_ANIMATION;
    }

    /*
     * RELOAD
     */
    private static final Perspective RIGHT_HAND_RELOAD = new Perspective(-31, 0, -27, -0.3F, -0.575F, 0.375F, 0.6F, 1, 0.675F);
    private static final Perspective RIGHT_HAND_RELOAD_2 = new Perspective(-44, 0, -43, -0.45F, -0.375F, 0.225F, 0.6F, 1, 0.675F);
    private static final Perspective RIGHT_HAND_RELOAD_3 = new Perspective(-31, 0, -49, -0.575F, -0.4F, 0.25F, 0.6F, 1, 0.675F);
    /**
     * Right hand holds RIGHT_HAND_RELOAD until key 25, swings through _2 and _3 by 34, is back at
     * 37 and holds to 44, the same last key as RELOAD_ANIMATION and the left-hand reload list.
     */
    public static final ArrayList<Animation> RIGHT_HAND_RELOAD_ANIMATION_FP = new ArrayList<Animation>()
    {{
            add(new Animation(0, RIGHT_HAND_RELOAD));
            add(new Animation(25, RIGHT_HAND_RELOAD));
            add(new Animation(31, RIGHT_HAND_RELOAD_2));
            add(new Animation(34, RIGHT_HAND_RELOAD_3));
            add(new Animation(37, RIGHT_HAND_RELOAD));
            add(new Animation(44, RIGHT_HAND_RELOAD));
        }};
    /**
     * Reuses the three reload poses at earlier keys and ends at 28, matching the last key of
     * DRAW_ANIMATION and LEFT_HAND_DRAW_ANIMATION_FP.
     */
    public static final ArrayList<Animation> RIGHT_HAND_DRAW_ANIMATION_FP = new ArrayList<Animation>()
    {{
            add(new Animation(0, RIGHT_HAND_RELOAD));
            add(new Animation(8, RIGHT_HAND_RELOAD));
            add(new Animation(11, RIGHT_HAND_RELOAD_2));
            add(new Animation(17, RIGHT_HAND_RELOAD_3));
            add(new Animation(21, RIGHT_HAND_RELOAD));
            add(new Animation(28, RIGHT_HAND_RELOAD));
        }};

    /*
     * DRAW
     */
    public static final Perspective DRAW_HIDDEN = new Perspective(new float[]{-16, 40, 44}, new float[]{-11.5F, -2.25F, 3.75F}, new float[]{0.8F, 0.8F, 0.6F});
    public static final Perspective DRAW_2 = new Perspective(new float[]{37, 24, 8}, new float[]{-9.25F, 7.75F, 3.75F}, new float[]{0.8F, 0.8F, 0.6F});
    public static final Perspective DRAW_3 = new Perspective(new float[]{13, 21, 8}, new float[]{-9.25F, 6, 1.75F}, new float[]{0.8F, 0.8F, 0.6F});
    /**
     * Holds DRAW_HIDDEN from 0 to 4, reaches DRAW_2 at 10 and DRAW_3 at 14, then settles on
     * ORIGINAL_FP_RIGHT from 22 to 28.
     */
    public static final ArrayList<Animation> DRAW_ANIMATION = new ArrayList<Animation>()
    {{
            add(new Animation(0, DRAW_HIDDEN));
            add(new Animation(4, DRAW_HIDDEN));
            add(new Animation(10, DRAW_2));
            add(new Animation(12, DRAW_2));
            add(new Animation(14, DRAW_3));
            add(new Animation(22, ORIGINAL_FP_RIGHT));
            add(new Animation(28, ORIGINAL_FP_RIGHT));
        }};

    @Override
    protected ArrayList<Animation> getDrawAnimation()
    {
        return DRAW_ANIMATION;
    }

    /*
     * RELOAD
     */
    private static final Perspective RELOAD_1 = new Perspective(new float[]{-2, 23, 0}, new float[]{-7, 6, 0.75F}, new float[]{1, 0.9F, 0.6F});
    private static final Perspective RELOAD_2 = new Perspective(new float[]{-7, 23, 12}, new float[]{-7, 5, 0.75F}, new float[]{1, 0.9F, 0.6F});
    private static final Perspective RELOAD_3 = new Perspective(new float[]{8, 11, 0}, new float[]{-5.25F, 6.5F, 0.75F}, new float[]{1, 0.9F, 0.6F});
    private static final Perspective RELOAD_4 = new Perspective(new float[]{8, 8, -11}, new float[]{-3.5F, 6, 0.75F}, new float[]{1, 0.9F, 0.6F});
    /**
     * Uses DRAW_2 and DRAW_3, and static fields initialize in textual order. If those declarations
     * were moved below this list, the anonymous initializer would read them while still null.
     */
    protected static final ArrayList<Animation> RELOAD_ANIMATION = new ArrayList<Animation>()
    {{
            add(new Animation(0, ORIGINAL_FP_RIGHT));
            add(new Animation(4, RELOAD_1));
            add(new Animation(7, RELOAD_2));
            add(new Animation(13, RELOAD_2));
            add(new Animation(17, RELOAD_3));
            add(new Animation(19, RELOAD_3));
            add(new Animation(23, RELOAD_4));
            add(new Animation(27, RELOAD_3));
            add(new Animation(34, DRAW_2));
            add(new Animation(39, DRAW_3));
            add(new Animation(44, ORIGINAL_FP_RIGHT));
        }};

    @Override
    protected ArrayList<Animation> getReloadAnimation()
    {
        return RELOAD_ANIMATION;
    }

    /*
     * LEFT_HAND
     */
    public static final Perspective LEFT_HAND_IDLE_ORIGINAL = new Perspective(new float[]{-2, 0, 25}, new float[]{-0.15F, -0.625F, -0.05F}, new float[]{0.475F, 1.075F, 0.75F});
    private static final Perspective LEFT_HAND_DRAW = new Perspective(0, 0, -33, -0.325F, -0.25F, 0.1F, 0.675F, 1, 0.9F);
    private static final Perspective LEFT_HAND_DRAW_2 = new Perspective(0, 0, -18, -0.325F, -0.25F, 0.1F, 0.675F, 1, 0.9F);
    private static final Perspective LEFT_HAND_DRAW_3 = new Perspective(-35, 0, 0, -0.275F, -0.175F, 0.25F, 0.675F, 1, 0.9F);
    /**
     * Ends on LEFT_HAND_IDLE_ORIGINAL, declared above, not on LEFT_HAND_IDLE, which getHandIdle
     * returns.
     */
    public static final ArrayList<Animation> LEFT_HAND_DRAW_ANIMATION_FP = new ArrayList<Animation>()
    {{
            add(new Animation(0, LEFT_HAND_DRAW));
            add(new Animation(4, LEFT_HAND_DRAW_2));
            add(new Animation(10, LEFT_HAND_DRAW_3));
            add(new Animation(13, LEFT_HAND_DRAW_3));
            add(new Animation(24, LEFT_HAND_IDLE_ORIGINAL));
            add(new Animation(28, LEFT_HAND_IDLE_ORIGINAL));
        }};
    private static final Perspective LEFT_HAND_RELOAD = new Perspective(-66, 0, 1, -0.05F, -0.2F, 0.575F, 0.625F, 1, 0.8F);
    private static final Perspective LEFT_HAND_RELOAD_2 = new Perspective(-38, 0, 14, -0.075F, -0.45F, 0.225F, 0.625F, 1, 0.8F);
    private static final Perspective LEFT_HAND_RELOAD_3 = new Perspective(-38, 0, 5, -0.1F, -0.425F, 0.225F, 0.625F, 1, 0.8F);
    private static final Perspective LEFT_HAND_RELOAD_4 = new Perspective(-57, 0, 12, 0.225F, -0.2F, 0.3F, 0.55F, 1, 1.1F);
    private static final Perspective LEFT_HAND_RELOAD_5 = new Perspective(-57, 0, 8, -0.05F, -0.25F, 0.3F, 0.55F, 1, 1.1F);
    /**
     * Ends at key 44 like the other reload lists; it reuses LEFT_HAND_DRAW_3 at 33 and 37, which
     * therefore has to be declared above.
     */
    public static final ArrayList<Animation> LEFT_HAND_RELOAD_ANIMATION_FP = new ArrayList<Animation>()
    {{
            add(new Animation(0, LEFT_HAND_RELOAD));
            add(new Animation(4, LEFT_HAND_RELOAD_2));
            add(new Animation(7, LEFT_HAND_RELOAD));
            add(new Animation(13, LEFT_HAND_RELOAD));
            add(new Animation(17, LEFT_HAND_RELOAD_3));
            add(new Animation(19, LEFT_HAND_RELOAD_2));
            add(new Animation(22, LEFT_HAND_RELOAD_4));
            add(new Animation(25, LEFT_HAND_RELOAD_5));
            add(new Animation(30, LEFT_HAND_RELOAD_4));
            add(new Animation(33, LEFT_HAND_DRAW_3));
            add(new Animation(37, LEFT_HAND_DRAW_3));
            add(new Animation(43, LEFT_HAND_IDLE_ORIGINAL));
            add(new Animation(44, LEFT_HAND_IDLE_ORIGINAL));
        }};
    /**
     * Same as LEFT_HAND_IDLE_ORIGINAL except for a z rotation of 10 instead of 25.
     */
    public static final Perspective LEFT_HAND_IDLE = new Perspective(new float[]{-2, 0, 10}, new float[]{-0.15F, -0.625F, -0.05F}, new float[]{0.475F, 1.075F, 0.75F});

    /**
     * Named by the special-model registration in addSpecialModels and read back through
     * getMagazine, getHandle and getFireModel.
     */
    public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("ava:fg42/fg42_magazine#inventory");
    public static final ModelResourceLocation HANDLE = new ModelResourceLocation("ava:fg42/fg42_handle#inventory");
    public static final ModelResourceLocation FIRE = new ModelResourceLocation("ava:fg42/fg42_fire#inventory");

    @Override
    public Perspective getHandIdle(AVARenderHandEvent.Type type)
    {
        // Only the left hand has an idle pose; any other type gets null.
        return type == AVARenderHandEvent.Type.LEFT_HAND ? LEFT_HAND_IDLE : null;
    }

    @Override
    protected ArrayList<Animation> getHandReloadAnimation(AVARenderHandEvent.Type type)
    {
        // Any type other than LEFT_HAND falls through to the right-hand list.
        return type == AVARenderHandEvent.Type.LEFT_HAND ? LEFT_HAND_RELOAD_ANIMATION_FP : RIGHT_HAND_RELOAD_ANIMATION_FP;
    }

    @Override
    protected ArrayList<Animation> getHandDrawAnimation(AVARenderHandEvent.Type type)
    {
        return type == AVARenderHandEvent.Type.LEFT_HAND ? LEFT_HAND_DRAW_ANIMATION_FP : RIGHT_HAND_DRAW_ANIMATION_FP;
    }
}
