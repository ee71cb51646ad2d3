/*
 * Supplies the M202 item model by joining the quads of the base model passed to the constructor
 * with the quads of a separately registered rocket model, whose quads are shifted according to the
 * inherited reload counter. Static Perspective and Animation tables hold the first-person rest
 * pose, a run cycle and a reload pose, which the superclass reaches through getRunAnimation and
 * getReloadAnimation. handlePerspective builds a transform for each display type and lets
 * modifyPerspective adjust it before pushing it onto the pose stack. The rocket model is
 * registered through addSpecialModels, and getRocketsQuads looks it up.
 */
package renmelio.ava.misc.renderers.models.m202;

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

import renmelio.ava.misc.renderers.Animation;
import renmelio.ava.misc.renderers.Perspective;
import renmelio.ava.misc.renderers.models.ModifiedGunModel;

public class M202Model extends ModifiedGunModel
{
    /**
     * Rest pose for first person. handlePerspective uses it for both first-person hands, and it is
     * the first and last reload keyframe, so a reload starts and ends at the idle view.
     */
    private static final Perspective ORIGINAL_FP_RIGHT = new Perspective(new Vector3f(-12, 0, 0), new Vector3f(1.5F, 3, 5.25F), new Vector3f(1,1.1F,0.75F));

    private static final float[] RUN_ROTATION = new float[]{-12, 68, 0};
    private static final float[] RUN_SCALE = fArr(0.5F);
    private static final Perspective RUN_1 = new Perspective(RUN_ROTATION, new float[]{-4.75F, 3.5F, 6}, RUN_SCALE);
    private static final Perspective RUN_2 = new Perspective(RUN_ROTATION, new float[]{-5.25F, 3, 6}, RUN_SCALE);
    /**
     * The keyframes at 0, 3, 6, 9 and 12 mirror around frame 6. Only the x translation changes,
     * going -4.75, -5.25, -5.75, -5.25, -4.75, while the rotation and the uniform 0.5 scale stay
     * shared, and the cycle ends on the pose it began with.
     */
    protected static final ArrayList<Animation> RUN_ANIMATION = new ArrayList<Animation>()
    {
        {
            add(new Animation(0, RUN_1));
            add(new Animation(3, RUN_2));
            add(new Animation(6, new Perspective(RUN_ROTATION, new float[]{-5.75F, 3.5F, 6}, RUN_SCALE)));
            add(new Animation(9, RUN_2));
            add(new Animation(12, RUN_1));
        }
    };

    /**
     * Differs from ORIGINAL_FP_RIGHT only in x rotation (-38 against -12) and x translation (-2
     * against 1.5). The scale and the other offsets are the same.
     */
    private static final Perspective RELOAD_1 = new Perspective(new float[]{-38, 0, 0}, new float[]{-2, 3, 5.25F}, new float[]{1, 1.1F, 0.75F});
    /**
     * Reaches RELOAD_1 by frame 5, holds it until 25 because both keyframes share one perspective,
     * and returns to rest at 30. The rocket offsets in getRocketsQuads all fall inside that 5 to
     * 25 hold.
     */
    protected static final ArrayList<Animation> RELOAD_ANIMATION = new ArrayList<Animation>()
    {
        {
            add(new Animation(0, ORIGINAL_FP_RIGHT));
            add(new Animation(5, RELOAD_1));
            add(new Animation(25, RELOAD_1));
            add(new Animation(30, ORIGINAL_FP_RIGHT));
        }
    };

    /**
     * Extra model drawn with the gun; addSpecialModels registers it.
     */
    public static final ModelResourceLocation ROCKETS = new ModelResourceLocation("ava:m202/m202_rocket#inventory");

    public M202Model(BakedModel origin, ItemStack stack, @Nullable ClientLevel world, @Nullable LivingEntity entity)
    {
        super(origin, stack, world, entity);
    }

    @Override
    public List<BakedQuad> m_6840_(@Nullable BlockState state, @Nullable Direction side, Random rand)
    {
        // Wrapped in a new list so that appending rocket quads leaves the base model's own list
        // unchanged.
        List<BakedQuad> quads = new ArrayList<>(origin.m_6840_(state, side, rand));
        // Face-specific requests get only the base quads. The rocket quads are appended only to
        // the null-side request.
        if (side != null)
            return quads;
        quads.addAll(getRocketsQuads());
        return quads;
    }

    /**
     * A subclass can override this to render a different rocket model with the same reload
     * offsets.
     */
    protected ModelResourceLocation getRockets()
    {
        return ROCKETS;
    }

    @Override
    protected ModelResourceLocation getFireModel()
    {
        // Returns null, so this gun reports no fire model.
        return null;
    }

    protected List<BakedQuad> getRocketsQuads()
    {
        // The callback runs for each rocket quad. Each pair of calls covers one reload range (5 to
        // 12, then 12 to 18, then 18 to 25). The first call's result decides whether the matching
        // SOUTH or NORTH shift is applied and whether later ranges are tried. Because the ranges
        // share the endpoints 12 and 18, the earlier range is checked first at those frames.
        return get(getRockets(), newQuad ->
        {
            if (translateQuadTo(newQuad, 4, reload, 5, 12, Direction.DOWN))
                translateQuadTo(newQuad, 6, reload, 5, 12, Direction.SOUTH);
            else if (translateQuad(newQuad, 4, reload, 12, 18, Direction.DOWN))
                translateQuad(newQuad, 6, reload, 12, 18, Direction.SOUTH);
            else if (translateQuadFrom(newQuad, 4, reload, 18, 25, Direction.UP))
                translateQuadFrom(newQuad, 6, reload, 18, 25, Direction.NORTH);
        });
    }

    public static void addSpecialModels()
    {
        // Registers the rocket model so it is loaded alongside the normal item models.
        ModelLoader.addSpecialModel(ROCKETS);
    }

    /**
     * Each call starts from identity values (no rotation, no translation, unit scale) and
     * overrides them by display type. modifyPerspective can then change them before they are built
     * into the matrix applied to mat.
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
                translation = new Vector3f(-2, -5, 7.75F);
                scale = v3f(0.85F);
                break;
            case FIRST_PERSON_LEFT_HAND:
            case FIRST_PERSON_RIGHT_HAND:
                // Both first-person hands take their values from ORIGINAL_FP_RIGHT.
                rotation = ORIGINAL_FP_RIGHT.rotation.m_122281_();
                translation = ORIGINAL_FP_RIGHT.translation.m_122281_();
                scale = ORIGINAL_FP_RIGHT.scale.m_122281_();
                break;
            case GROUND:
                translation = new Vector3f(0, 0, 5.5F);
                scale = v3f(0.75F);
                break;
            case GUI:
                rotation = new Vector3f(98, -49, 88);
                translation = new Vector3f(-1.75F, -2, 0);
                scale = v3f(0.4F);
                break;
            case FIXED:
                rotation = new Vector3f(0, -90, 0);
                translation = new Vector3f(-7, 0, 0);
                scale = v3f(1.3F);
                break;
            case HEAD:
            // HEAD and any other type keep the identity values, though modifyPerspective can still
            // change them.
            default:
                break;
        }
        modifyPerspective(rotation, translation, scale, type);

        Transformation transformationMatrix = getTransformationMatrix(rotation, translation, scale);
        // An identity transform is not pushed, so mat is left as it was.
        if (!transformationMatrix.isIdentity())
            transformationMatrix.push(mat);
        // Returns itself, so rendering continues with this model and the transform now on mat.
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
}
