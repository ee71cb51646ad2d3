/*
 * Builds the baked item model for a rifle by adding fire, magazine and slide part quads to the
 * base model's quads. It also declares keyframe tables for the run, reload and draw poses of the
 * gun and the left hand. ModifiedGunModel reads these tables through the overridden getters. The
 * inherited reload counter decides when the magazine and slide quads are shifted.
 * handlePerspective picks a base rotation, translation and scale for each display context, passes
 * them to modifyPerspective, and pushes the result onto the pose stack.
 */
package renmelio.ava.misc.renderers.models.m16_vn;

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

/**
 * Each table pairs a tick with a Perspective; the getters near the end of the class hand the
 * tables to the parent.
 */
public class M16VNModel extends ModifiedGunModel
{
    /**
     * This is the resting first-person pose. It is the first and last reload keyframe, the last
     * draw pose and the first-person base in handlePerspective, so all three share one rest
     * position.
     */
    private static final Perspective ORIGINAL_FP_RIGHT = new Perspective(new Vector3f(0, 5, 0), new Vector3f(-4.75F, 4.5F, 3.25F), new Vector3f(1, 1, 0.4F));
    /**
     * Every run keyframe shares this rotation and scale; only the translation changes.
     */
    private static final float[] RUN_ROTATION = new float[]{-44.0F, 67.0F, 21.0F};
    private static final float[] RUN_SCALE = fArr(0.75F);
    private static final Perspective RUN_1 = new Perspective(RUN_ROTATION, new float[]{-8.75F, 3.25F, 6.25F}, RUN_SCALE);
    private static final Perspective RUN_2 = new Perspective(RUN_ROTATION, new float[]{-9.75F, 2.5F, 6.25F}, RUN_SCALE);
    /**
     * The run cycle goes RUN_1, RUN_2, a middle pose, RUN_2, RUN_1 at ticks 0 to 12. The X
     * translation goes -8.75, -9.75, -10.75 and back, so tick 12 matches tick 0.
     */
    protected static final ArrayList<Animation> RUN_ANIMATION = new ArrayList<Animation>()
    {
        {
            add(new Animation(0, RUN_1));
            add(new Animation(3, RUN_2));
            add(new Animation(6, new Perspective(RUN_ROTATION, new float[]{-10.75F, 3.25F, 6.25F}, RUN_SCALE)));
            add(new Animation(9, RUN_2));
            add(new Animation(12, RUN_1));
        }
    };
    /**
     * These ten poses fill the reload table in order. RELOAD_6 to RELOAD_10 are also reused by the
     * draw table.
     */
    private static final Perspective RELOAD_1 = new Perspective(new float[]{27, 10, -10}, new float[]{-5, 7.75F, 2.5F}, new float[]{1, 1, 0.6F});
    private static final Perspective RELOAD_2 = new Perspective(new float[]{23, 10, -10}, new float[]{-5, 7.5F, 2.5F}, new float[]{1, 1, 0.6F});
    private static final Perspective RELOAD_3 = new Perspective(new float[]{34, 10, -10}, new float[]{-5, 8.5F, 2.5F}, new float[]{1, 1, 0.6F});
    private static final Perspective RELOAD_4 = new Perspective(new float[]{11, 6, -19}, new float[]{-2.75F, 5.75F, 1.25F}, new float[]{1, 1, 0.5F});
    private static final Perspective RELOAD_5 = new Perspective(new float[]{5, 6, -19}, new float[]{-3, 5.5F, 1.25F}, new float[]{1, 1, 0.5F});
    private static final Perspective RELOAD_6 = new Perspective(new float[]{33, -1, -17}, new float[]{-1.75F, 8, 1.25F}, new float[]{1, 1, 0.7F});
    private static final Perspective RELOAD_7 = new Perspective(new float[]{31, -26, 18}, new float[]{-1.75F, 8.75F, -0.75F}, new float[]{1, 1, 0.7F});
    private static final Perspective RELOAD_8 = new Perspective(new float[]{40, -28, 37}, new float[]{-1.75F, 8.75F, -0.75F}, new float[]{1, 1, 0.75F});
    private static final Perspective RELOAD_9 = new Perspective(new float[]{50, -15, 30}, new float[]{-2.5F, 10, -0.75F}, new float[]{1, 1, 0.75F});
    private static final Perspective RELOAD_10 = new Perspective(new float[]{-6, -35, 30}, new float[]{-0.75F, 1.5F, -0.75F}, new float[]{1, 1, 0.75F});
    /**
     * The reload starts and ends on ORIGINAL_FP_RIGHT, at ticks 0 and 40. The slide and magazine
     * tick windows below (7 to 19 and 27 to 32) fall inside this span.
     */
    protected static final ArrayList<Animation> RELOAD_ANIMATION = new ArrayList<Animation>()
    {
        {
            add(new Animation(0, ORIGINAL_FP_RIGHT));
            add(new Animation(3, RELOAD_1));
            add(new Animation(6, RELOAD_2));
            add(new Animation(12, RELOAD_3));
            add(new Animation(19, RELOAD_4));
            add(new Animation(22, RELOAD_5));
            add(new Animation(25, RELOAD_6));
            add(new Animation(28, RELOAD_7));
            add(new Animation(30, RELOAD_8));
            add(new Animation(32, RELOAD_9));
            add(new Animation(35, RELOAD_10));
            add(new Animation(40, ORIGINAL_FP_RIGHT));
        }
    };
    /**
     * The draw replays the last part of the reload, RELOAD_6 to RELOAD_10, on a shorter tick
     * scale. It reaches the rest pose at tick 17, and the repeat at tick 20 keeps that pose to the
     * end.
     */
    public static final ArrayList<Animation> DRAW_ANIMATION = new ArrayList<Animation>()
    {
        {
            add(new Animation(0, RELOAD_6));
            add(new Animation(3, RELOAD_7));
            add(new Animation(5, RELOAD_8));
            add(new Animation(8, RELOAD_9));
            add(new Animation(11, RELOAD_10));
            add(new Animation(17, ORIGINAL_FP_RIGHT));
            add(new Animation(20, ORIGINAL_FP_RIGHT));
        }
    };

    /**
     * Only the left hand has poses. The getters return null for any other hand type.
     */
    public static final Perspective LEFT_HAND_IDLE = new Perspective(-13, 0, 0, -0.15F, -0.375F, 0.075F, 0.75F, 1, 0.75F);
    public static final Perspective LEFT_HAND_RELOADING_FP = new Perspective(-13, 0, 47, -0.05F, -0.4F, 0.125F, 0.925F, 1, 0.625F);
    public static final Perspective LEFT_HAND_RELOADING_FP_2 = new Perspective(-13, 0, 47, 0.075F, -0.5F, 0.35F, 0.925F, 1, 0.625F);
    public static final Perspective LEFT_HAND_RELOADING_FP_3 = new Perspective(-13, -18, 53, 0.2F, -0.425F, 0.025F, 0.55F, 1, 0.5F);
    public static final Perspective LEFT_HAND_RELOADING_FP_4 = new Perspective(-13, -18, 44, 0.125F, -0.6F, 0.125F, 0.55F, 1, 0.5F);
    public static final Perspective LEFT_HAND_IDLE_2 = new Perspective(-13, 0, 31, -0.15F, -0.375F, 0.075F, 0.75F, 1, 0.75F);
    /**
     * Several poses appear at two ticks in a row (0 and 1, 5 and 12, 19 and 21, 38 and 40), so the
     * hand has the same pose at both ends of each span. The table ends at tick 40, like the gun's
     * reload table.
     */
    public static final ArrayList<Animation> LEFT_HAND_RELOAD_ANIMATION_FP = new ArrayList<Animation>()
    {
        {
            add(new Animation(0, LEFT_HAND_RELOADING_FP));
            add(new Animation(1, LEFT_HAND_RELOADING_FP));
            add(new Animation(5, LEFT_HAND_RELOADING_FP_2));
            add(new Animation(12, LEFT_HAND_RELOADING_FP_2));
            add(new Animation(19, LEFT_HAND_RELOADING_FP));
            add(new Animation(21, LEFT_HAND_RELOADING_FP));
            add(new Animation(26, LEFT_HAND_RELOADING_FP_3));
            add(new Animation(34, LEFT_HAND_RELOADING_FP_4));
            add(new Animation(38, LEFT_HAND_IDLE_2));
            add(new Animation(40, LEFT_HAND_IDLE_2));
        }
    };
    /**
     * This is the left-hand counterpart of DRAW_ANIMATION and ends at the same tick, 20.
     */
    public static final ArrayList<Animation> LEFT_HAND_DRAW_ANIMATION_FP = new ArrayList<Animation>()
    {
        {
            add(new Animation(0, LEFT_HAND_RELOADING_FP));
            add(new Animation(5, LEFT_HAND_RELOADING_FP_3));
            add(new Animation(13, LEFT_HAND_RELOADING_FP_4));
            add(new Animation(17, LEFT_HAND_IDLE_2));
            add(new Animation(20, LEFT_HAND_IDLE_2));
        }
    };

    /**
     * These part models are registered in addSpecialModels and returned by getMagazine, getSlide
     * and getFireModel.
     */
    public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("ava:m16_vn/m16_vn_magazine#inventory");
    public static final ModelResourceLocation SLIDE = new ModelResourceLocation("ava:m16_vn/m16_vn_slide#inventory");
    public static final ModelResourceLocation FIRE = new ModelResourceLocation("ava:m16_vn/m16_vn_fire#inventory");

    public M16VNModel(BakedModel origin, ItemStack stack, @Nullable ClientLevel world, @Nullable LivingEntity entity)
    {
        super(origin, stack, world, entity);
    }

    @Override
    public List<BakedQuad> m_6840_(@Nullable BlockState state, @Nullable Direction side, Random rand)
    {
        // The parent's quads are copied into a new list before the part quads are added to it.
        List<BakedQuad> quads = new ArrayList<>(super.m_6840_(state, side, rand));
        // Part quads are added only for the null side. A request for a given face returns just the
        // base quads, so the parts are not added once per face.
        if (side != null)
            return quads;
        quads.addAll(getFireQuads(state, rand));
        quads.addAll(getMagazineQuads());
        quads.addAll(getSlideQuads());
        return quads;
    }

    /**
     * The quad methods load their part through this getter. Overriding it changes the model used,
     * while the move distances and tick windows stay the same.
     */
    protected ModelResourceLocation getMagazine()
    {
        return MAGAZINE;
    }

    protected ModelResourceLocation getSlide()
    {
        return SLIDE;
    }

    @Override
    protected ModelResourceLocation getFireModel()
    {
        return FIRE;
    }

    /**
     * The slide quads are moved 3.5 units toward SOUTH over reload ticks 27 to 30.
     * translateQuadFrom, over ticks 30 to 32 toward NORTH, is tried only when translateQuadTo
     * returns false.
     */
    protected List<BakedQuad> getSlideQuads()
    {
        return get(getSlide(), newQuad ->
        {
            if (!translateQuadTo(newQuad, 3.5F, reload, 27, 30, Direction.SOUTH))
                translateQuadFrom(newQuad, 3.5F, reload, 30, 32, Direction.NORTH);
        });
    }

    protected List<BakedQuad> getMagazineQuads()
    {
        // The magazine is moved 6 units DOWN over ticks 7 to 10 and comes back from UP over ticks
        // 16 to 19. The third argument to get is true only while reload is 10 to 15, the gap
        // between those two windows; for example, reload 12 gives true and reload 16 gives false.
        return get(getMagazine(), newQuad ->
        {
            if (!translateQuadTo(newQuad, 6F, reload, 7, 10, Direction.DOWN))
                translateQuadFrom(newQuad, 6F, reload, 16, 19, Direction.UP);
        }, reload >= 10 && reload < 16);
    }

    /**
     * These three locations are registered with Forge's ModelLoader as special models, so they are
     * loaded and baked apart from any item's own model.
     */
    public static void addSpecialModels()
    {
        ModelLoader.addSpecialModel(MAGAZINE);
        ModelLoader.addSpecialModel(SLIDE);
        ModelLoader.addSpecialModel(FIRE);
    }

    public BakedModel handlePerspective(ItemTransforms.TransformType type, PoseStack mat)
    {
        // Any display type not listed in the switch keeps these values, which are zero rotation,
        // zero translation and unit scale.
        Vector3f rotation = new Vector3f(0, 0, 0);
        Vector3f translation = new Vector3f(0, 0, 0);
        Vector3f scale = new Vector3f(1, 1, 1);
        switch (type)
        {
        // The left and right hands share one pose in third person, and again in first person.
        case THIRD_PERSON_LEFT_HAND:
        case THIRD_PERSON_RIGHT_HAND:
            rotation = new Vector3f(70, 0, 0);
            translation = new Vector3f(-1.75F, 3, 4.25F);
            scale = new Vector3f(1.05F, 1.05F, 0.8F);
            break;
        case FIRST_PERSON_LEFT_HAND:
        case FIRST_PERSON_RIGHT_HAND:
            // The first-person base comes from the rest keyframe, so with no animation running,
            // the held gun matches the start and end of the reload.
            rotation = ORIGINAL_FP_RIGHT.rotation.m_122281_();
            translation = ORIGINAL_FP_RIGHT.translation.m_122281_();
            scale = ORIGINAL_FP_RIGHT.scale.m_122281_();
            break;
        case GROUND:
            rotation = new Vector3f(0, 0, -90);
            translation = new Vector3f(0, -3.25F, 0);
            scale = v3f(0.5F);
            break;
        case GUI:
            rotation = new Vector3f(0, -90, 0);
            translation = new Vector3f(0.5F, 0, 0);
            scale = v3f(0.375F);
            break;
        case FIXED:
            rotation = new Vector3f(0, -90, 0);
            translation = new Vector3f(1.25F, 1, -1);
            scale = v3f(1.2F);
            break;
        default:
        }
        // modifyPerspective may change the three vectors before they are combined into one
        // Transformation.
        modifyPerspective(rotation, translation, scale, type);
        Transformation transformationMatrix = getTransformationMatrix(rotation, translation, scale);
        // An identity transformation is not pushed, because it would leave the pose stack
        // unchanged.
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
     * Only the left hand gets an idle pose; any other type returns null.
     */
    @Override
    public Perspective getHandIdle(AVARenderHandEvent.Type type)
    {
        return type == AVARenderHandEvent.Type.LEFT_HAND ? LEFT_HAND_IDLE : null;
    }

    /**
     * As with getHandIdle, only the left-hand reload table is returned, and any other type yields
     * null.
     */
    @Override
    protected ArrayList<Animation> getHandReloadAnimation(AVARenderHandEvent.Type type)
    {
        return type == AVARenderHandEvent.Type.LEFT_HAND ? LEFT_HAND_RELOAD_ANIMATION_FP : null;
    }

    /**
     * Only the left-hand draw table is returned; any other type yields null.
     */
    @Override
    protected ArrayList<Animation> getHandDrawAnimation(AVARenderHandEvent.Type type)
    {
        return type == AVARenderHandEvent.Type.LEFT_HAND ? LEFT_HAND_DRAW_ANIMATION_FP : null;
    }
}
