/*
 * Builds the M24 item model on top of the superclass quads, appending a magazine model and a slide
 * model whose quads are offset according to the inherited reload and fire counters. Static
 * keyframe tables describe the first-person gun pose for running, reloading, firing and drawing.
 * Further tables give separate left-hand and right-hand poses for reloading and firing, and they
 * reach the superclass through the animation overrides and getHandIdle. handlePerspective picks a
 * base transform for each display type, and modifyPerspective swaps in the fire pose while firing
 * before delegating to the superclass. addSpecialModels registers both extra models so their quads
 * can be found.
 */
package renmelio.ava.misc.renderers.models.m24;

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

@SuppressWarnings("deprecation")
public class M24Model extends ModifiedGunModel
{
    /**
     * Rest pose used for first-person display. It is also the first and last frame of the reload
     * and fire tables and the end of the draw table.
     */
    private static final Perspective ORIGINAL_FP_RIGHT = new Perspective(new Vector3f(0, 5, 0), new Vector3f(-6.25F, 5.5F, 4.25F), new Vector3f(2,2,1));

    private static final float[] RUN_ROTATION = new float[]{-4, 73, 29};
    private static final float[] RUN_SCALE = fArr(0.75F);
    private static final Perspective RUN_1 = new Perspective(RUN_ROTATION, new float[]{-10.5F, 6.75F, 9}, RUN_SCALE);
    private static final Perspective RUN_2 = new Perspective(RUN_ROTATION, new float[]{-10.75F, 6.5F, 9}, RUN_SCALE);
    /**
     * Mirrors around frame 6. The x translation goes -10.5, -10.75, -11, -10.75, -10.5 and y goes
     * 6.75, 6.5, 6.75, 6.5, 6.75, while the rotation and the 0.75 scale stay fixed.
     */
    protected static final ArrayList<Animation> RUN_ANIMATION = new ArrayList<Animation>()
    {
        {
            add(new Animation(0, RUN_1));
            add(new Animation(3, RUN_2));
            add(new Animation(6, new Perspective(RUN_ROTATION, new float[]{-11, 6.75F, 9}, RUN_SCALE)));
            add(new Animation(9, RUN_2));
            add(new Animation(12, RUN_1));
        }
    };
    /**
     * Left-hand rest pose. It opens and closes every left-hand table, and getHandIdle returns it
     * for the left hand.
     */
    public static final Perspective LEFT_HAND_IDLE = new Perspective(-2, 0, 16, -0.125F, -0.65F, -0.15F, 0.45F, 1.15F, 0.9F);

    private static final Perspective RELOAD_1 = new Perspective(new float[]{30, 5, 11}, new float[]{-7, 7, 4.25F}, new float[]{1.7F, 2, 1.2F});
    private static final Perspective RELOAD_2 = new Perspective(new float[]{37, 32, 0}, new float[]{-8.75F, 6.75F, 4.5F}, new float[]{1.7F, 2, 1.2F});
    private static final Perspective RELOAD_3 = new Perspective(new float[]{8, 13, 16}, new float[]{-8.25F, 6.5F, 3.75F}, new float[]{1.7F, 1.75F, 1.15F});
    private static final Perspective RELOAD_4 = new Perspective(new float[]{10, 8, 16}, new float[]{-8.25F, 6.5F, 3.75F}, new float[]{1.7F, 1.75F, 1.15F});
    /**
     * Runs from frame 0 to 25 between two rest poses. The repeated perspectives at 7 and 10, and
     * again at 13 and 14, hold a pose still. RELOAD_4 at 17 is a short move away from RELOAD_3,
     * which sits at 14 and 20.
     */
    protected static final ArrayList<Animation> RELOAD_ANIMATION = new ArrayList<Animation>()
    {
        {
            add(new Animation(0, ORIGINAL_FP_RIGHT));
            add(new Animation(3, RELOAD_1));
            add(new Animation(7, RELOAD_2));
            add(new Animation(10, RELOAD_2));
            add(new Animation(13, RELOAD_3));
            add(new Animation(14, RELOAD_3));
            add(new Animation(17, RELOAD_4));
            add(new Animation(20, RELOAD_3));
            add(new Animation(25, ORIGINAL_FP_RIGHT));
        }
    };

    private static final Perspective RIGHT_HAND_FIRE_1 = new Perspective(-37, -28, -3, -0.45F, -0.325F, 0.275F, 0.675F, 0.85F, 0.85F);
    private static final Perspective RIGHT_HAND_RELOAD_1 =  new Perspective(-40, -29, -23, -0.25F, -0.5F, 0.05F, 0.425F, 0.85F, 0.725F);
    private static final Perspective RIGHT_HAND_RELOAD_2 =  new Perspective(-44, -29, -21, -0.225F, -0.525F, 0.1F, 0.425F, 0.85F, 0.725F);
    /**
     * Holds RIGHT_HAND_FIRE_1 from 0 to 12 and moves through the two reload poses between 14 and
     * 20. It is back on RIGHT_HAND_FIRE_1 from 22 to 25, so it spans the same 25 frames as the gun
     * reload table.
     */
    public static final ArrayList<Animation> RIGHT_HAND_RELOAD_ANIMATION = new ArrayList<Animation>()
    {
        {
            add(new Animation(0, RIGHT_HAND_FIRE_1));
            add(new Animation(12, RIGHT_HAND_FIRE_1));
            add(new Animation(14, RIGHT_HAND_RELOAD_1));
            add(new Animation(17, RIGHT_HAND_RELOAD_2));
            add(new Animation(20, RIGHT_HAND_RELOAD_1));
            add(new Animation(22, RIGHT_HAND_FIRE_1));
            add(new Animation(25, RIGHT_HAND_FIRE_1));
        }
    };

    private static final Perspective LEFT_HAND_RELOAD_1 = new Perspective(-14, 12, 20, -0.1F, -0.625F, -0.125F, 0.45F, 1.1F, 0.625F);
    private static final Perspective LEFT_HAND_RELOAD_3 = new Perspective(-33, 21, 6, -0.15F, -0.475F, 0.225F, 0.6F, 1.15F, 0.675F);
    private static final Perspective LEFT_HAND_RELOAD_4 = new Perspective(-13, 21, 7, -0.175F, -0.6F, 0, 0.6F, 1.15F, 0.675F);
    /**
     * Returns to LEFT_HAND_IDLE at frame 24, one frame before the gun reload table ends at 25.
     */
    public static final ArrayList<Animation> LEFT_HAND_RELOAD_ANIMATION = new ArrayList<Animation>()
    {
        {
            add(new Animation(0, LEFT_HAND_IDLE));
            add(new Animation(3, LEFT_HAND_RELOAD_1));
            add(new Animation(7, LEFT_HAND_RELOAD_3));
            add(new Animation(10, LEFT_HAND_RELOAD_3));
            add(new Animation(14, LEFT_HAND_RELOAD_4));
            add(new Animation(18, LEFT_HAND_RELOAD_4));
            add(new Animation(24, LEFT_HAND_IDLE));
        }
    };

    /**
     * Has the same nine values as LEFT_HAND_RELOAD_1.
     */
    private static final Perspective LEFT_HAND_FIRE_1 = new Perspective(-14, 12, 20, -0.1F, -0.625F, -0.125F, 0.45F, 1.1F, 0.625F);
    private static final Perspective LEFT_HAND_FIRE_2 = new Perspective(-5, -12, 21, -0.05F, -0.775F, -0.175F, 0.45F, 1.1F, 0.625F);
    /**
     * Holds LEFT_HAND_FIRE_2 from 5 to 14 and ends at frame 19, the same end frame as the
     * right-hand and gun fire tables.
     */
    public static final ArrayList<Animation> LEFT_HAND_FIRE_ANIMATION = new ArrayList<Animation>()
    {
        {
            add(new Animation(0, LEFT_HAND_IDLE));
            add(new Animation(2, LEFT_HAND_FIRE_1));
            add(new Animation(5, LEFT_HAND_FIRE_2));
            add(new Animation(14, LEFT_HAND_FIRE_2));
            add(new Animation(16, LEFT_HAND_IDLE));
            add(new Animation(19, LEFT_HAND_IDLE));
        }
    };

    private static final Perspective RIGHT_HAND_FIRE_2 = new Perspective(-37, -33, -5, -0.175F, -0.25F, 0.275F, 0.675F, 0.85F, 0.85F);
    private static final Perspective RIGHT_HAND_FIRE_3 = new Perspective(-37, -33, -5, -0.2F, -0.325F, 0.3F, 0.675F, 0.85F, 0.85F);
    /**
     * Each pose is held across two keyframes (0 and 4, 7 and 8, 10 and 11, 13 and 14, 17 and 19),
     * so the hand pauses at each pose before moving on.
     */
    public static final ArrayList<Animation> RIGHT_HAND_FIRE_ANIMATION = new ArrayList<Animation>()
    {
        {
            add(new Animation(0, RIGHT_HAND_FIRE_1));
            add(new Animation(4, RIGHT_HAND_FIRE_1));
            add(new Animation(7, RIGHT_HAND_FIRE_2));
            add(new Animation(8, RIGHT_HAND_FIRE_2));
            add(new Animation(10, RIGHT_HAND_FIRE_3));
            add(new Animation(11, RIGHT_HAND_FIRE_3));
            add(new Animation(13, RIGHT_HAND_FIRE_2));
            add(new Animation(14, RIGHT_HAND_FIRE_2));
            add(new Animation(17, RIGHT_HAND_FIRE_1));
            add(new Animation(19, RIGHT_HAND_FIRE_1));
        }
    };

    private static final Perspective FIRE_1 = new Perspective(new float[]{15, 0, 0}, new float[]{-5.75F, 6.75F, 5.25F}, new float[]{2, 2, 1});
    private static final Perspective FIRE_2 = new Perspective(new float[]{0, -12, 25}, new float[]{-6, 5.5F, 5.25F}, new float[]{2, 2, 1});
    /**
     * modifyPerspective reads this table with the current fire value. It holds FIRE_2 from 5 to 13
     * and is back at the rest pose by 19.
     */
    protected static final ArrayList<Animation> FIRE_ANIMATION = new ArrayList<Animation>()
    {
        {
            add(new Animation(0, ORIGINAL_FP_RIGHT));
            add(new Animation(2, FIRE_1));
            add(new Animation(5, FIRE_2));
            add(new Animation(13, FIRE_2));
            add(new Animation(19, ORIGINAL_FP_RIGHT));
        }
    };

    /**
     * Compared with the rest pose, the gun sits 8.75 lower in y (-3.25 against 5.5) and is rotated
     * 68 in x. It holds for frames 0 and 1 and reaches the rest pose by frame 6.
     */
    public static final Perspective DRAW_HIDDEN = new Perspective(new float[]{68, 5, 0}, new float[]{-2.5F, -3.25F, 4.25F}, new float[]{2, 2, 1});
    public static final ArrayList<Animation> DRAW_ANIMATION = new ArrayList<Animation>()
    {
        {
            add(new Animation(0, DRAW_HIDDEN));
            add(new Animation(1, DRAW_HIDDEN));
            add(new Animation(6, ORIGINAL_FP_RIGHT));
            add(new Animation(7, ORIGINAL_FP_RIGHT));
        }
    };

    /**
     * Extra models drawn with the gun; addSpecialModels registers both.
     */
    public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("ava:m24/m24_magazine#inventory");
    public static final ModelResourceLocation SLIDE = new ModelResourceLocation("ava:m24/m24_slide#inventory");

    public M24Model(BakedModel origin, ItemStack stack, @Nullable ClientLevel world, @Nullable LivingEntity entity)
    {
        super(origin, stack, world, entity);
    }

    @Override
    public List<BakedQuad> m_6840_(@Nullable BlockState state, @Nullable Direction side, Random rand)
    {
        // Starts from the superclass quads, wrapped in a new list so the appended parts do not
        // change that list.
        List<BakedQuad> quads = new ArrayList<>(super.m_6840_(state, side, rand));
        // Only the null-side request gets the magazine and slide quads; face requests return the
        // base quads alone.
        if (side != null)
            return quads;
        quads.addAll(getMagazineQuads(state, rand));
        quads.addAll(getSlideQuads(state, rand));
        return quads;
    }

    @Override
    protected ModelResourceLocation getFireModel()
    {
        // Returns null, so this gun reports no fire model.
        return null;
    }

    protected List<BakedQuad> getSlideQuads(@Nullable BlockState state, Random rand)
    {
        // The fire ranges 5 to 10 and 10 to 12 are tried before the reload ranges 12 to 16 and 16
        // to 20. Each phase pairs a +0.5 SOUTH shift with a -0.5 NORTH shift. The if has an empty
        // body; its condition is evaluated only for the calls it makes.
        return get(getSlide(), state, rand, newQuad ->
        {
            // stops at the first translation that applies
            if (translateQuadTo(newQuad, 0.5F, fire, 5, 10, Direction.SOUTH) ||
            translateQuadFrom(newQuad, -0.5F, fire, 10, 12, Direction.NORTH) ||
            translateQuadTo(newQuad, 0.5F, reload, 12, 16, Direction.SOUTH) ||
            translateQuadFrom(newQuad, -0.5F, reload, 16, 20, Direction.NORTH));
        });
    }

    /**
     * A subclass can override these accessors to substitute other slide or magazine models.
     */
    protected ModelResourceLocation getSlide()
    {
        return SLIDE;
    }

    protected ModelResourceLocation getMagazine()
    {
        return MAGAZINE;
    }

    protected List<BakedQuad> getMagazineQuads(@Nullable BlockState state, Random rand)
    {
        // Each reload range (1 to 5, then 5 to 6, then 6 to 9) pairs a DOWN or UP shift with a
        // NORTH shift. The first call's result decides whether the second call runs and whether
        // later ranges are tried. The final argument becomes true once reload reaches 9, the end
        // of the last range.
        return get(getMagazine(), newQuad ->
        {
            if (translateQuadTo(newQuad, 3, reload, 1, 5, Direction.DOWN))
                translateQuadTo(newQuad, -1, reload, 1, 5, Direction.NORTH);
            else if (translateQuad(newQuad, -3, reload, 5, 6, Direction.UP))
                translateQuad(newQuad, -1, reload, 5, 6, Direction.NORTH);
            else if (translateQuadFrom(newQuad, 3, reload, 6, 9, Direction.UP))
                translateQuadTo(newQuad, 1, reload, 6, 9, Direction.NORTH);
        }, reload >= 9);
    }

    public static void addSpecialModels()
    {
        // Registers both parts so they are loaded alongside the normal item models.
        ModelLoader.addSpecialModel(MAGAZINE);
        ModelLoader.addSpecialModel(SLIDE);
    }

    /**
     * Follows the same flow as M202Model: identity defaults, values chosen by display type,
     * modifyPerspective, then a push onto mat only for a non-identity transform.
     */
    public BakedModel handlePerspective(ItemTransforms.TransformType type, PoseStack mat)
    {
        Vector3f rotation = new Vector3f(0, 0, 0);
        Vector3f translation = new Vector3f(0, 0, 0);
        Vector3f scale = new Vector3f(1, 1, 1);
        switch (type)
        {
            case THIRD_PERSON_LEFT_HAND:
            case THIRD_PERSON_RIGHT_HAND:
                rotation = new Vector3f(70, 0, 0);
                translation = new Vector3f(-2, 8, 2.5F);
                // Third-person scale is not uniform: z is 2.15 while x and y are 2.5.
                scale = new Vector3f(2.5F, 2.5F, 2.15F);
                break;
            case FIRST_PERSON_LEFT_HAND:
            case FIRST_PERSON_RIGHT_HAND:
                rotation = ORIGINAL_FP_RIGHT.rotation.m_122281_();
                translation = ORIGINAL_FP_RIGHT.translation.m_122281_();
                scale = ORIGINAL_FP_RIGHT.scale.m_122281_();
                break;
            case GROUND:
                rotation = new Vector3f(0, 0, -90);
                translation = new Vector3f(0, -3, -2);
                scale = v3f(1.25F);
                break;
            case GUI:
                rotation = new Vector3f(0, -90, 0);
                translation = new Vector3f(1.5F, 0, 0);
                scale = v3f(0.9F);
                break;
            case FIXED:
                rotation = new Vector3f(0, -90, 0);
                translation = new Vector3f(4, 0, 0);
                scale = v3f(2.9F);
                break;
            case HEAD:
            // HEAD and any other type keep the identity values unless modifyPerspective changes
            // them.
            default:
                break;
        }
        modifyPerspective(rotation, translation, scale, type);

        Transformation transformationMatrix = getTransformationMatrix(rotation, translation, scale);
        if (!transformationMatrix.isIdentity())
            transformationMatrix.push(mat);
        return this;
    }
    @Override
    public void modifyPerspective(Vector3f rotation, Vector3f translation, Vector3f scale, ItemTransforms.TransformType type)
    {
        // While fire is non-zero, the FIRE_ANIMATION pose for the current fire value replaces the
        // base values for every type except the two third-person ones, so GUI, ground and fixed
        // views change too. The vectors are set in place because handlePerspective reads them
        // after this returns.
        if (fire != 0 && type != ItemTransforms.TransformType.THIRD_PERSON_LEFT_HAND && type != ItemTransforms.TransformType.THIRD_PERSON_RIGHT_HAND)
        {
            Perspective perspective = getPerspectiveInBetween(FIRE_ANIMATION, fire);
            rotation.set(perspective.getRotation());
            translation.set(perspective.getTranslation());
            scale.set(perspective.getScale());
        }
        // The superclass adjustments run on the values, whether or not the fire pose replaced
        // them.
        super.modifyPerspective(rotation, translation, scale, type, false);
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
        // Unlike M202Model, this model also supplies a draw table.
        return DRAW_ANIMATION;
    }

    @Override
    public Perspective getHandIdle(AVARenderHandEvent.Type type)
    {
        // Only the left hand has an idle pose; any other type yields null.
        return type == AVARenderHandEvent.Type.LEFT_HAND ? LEFT_HAND_IDLE : null;
    }

    @Override
    protected ArrayList<Animation> getHandReloadAnimation(AVARenderHandEvent.Type type)
    {
        // Any type other than LEFT_HAND gets the right-hand table.
        return type == AVARenderHandEvent.Type.LEFT_HAND ? LEFT_HAND_RELOAD_ANIMATION : RIGHT_HAND_RELOAD_ANIMATION;
    }

    @Override
    protected ArrayList<Animation> getHandFireAnimation(AVARenderHandEvent.Type type)
    {
        // Same split as for reload: LEFT_HAND gets the left table and every other type the right
        // one.
        return type == AVARenderHandEvent.Type.LEFT_HAND ? LEFT_HAND_FIRE_ANIMATION : RIGHT_HAND_FIRE_ANIMATION;
    }
}
