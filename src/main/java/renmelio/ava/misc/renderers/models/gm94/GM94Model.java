/*
 * Builds the GM94 item model on top of ModifiedGunModel. Each quad query copies the base model's
 * quads and, when unsided, adds a closed or open lid model and, during reload, a grenade model
 * that is shifted in keyframe windows. handlePerspective picks a fixed transform for each display
 * type and pushes it on the pose stack, while the run, reload and left-hand keyframe lists feed
 * the inherited animation code. The three extra model locations are registered with ModelLoader
 * through addSpecialModels.
 */
package renmelio.ava.misc.renderers.models.gm94;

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

public class GM94Model extends ModifiedGunModel
{
    /**
     * Rest pose for the first-person hand. It is both the first-person transform in
     * handlePerspective and the first and last reload keyframe, so a reload starts and ends where
     * the gun normally sits.
     */
    private static final Perspective ORIGINAL_FP_RIGHT = new Perspective(new Vector3f(0, -3, 0), new Vector3f(-3.75F, 2.5F, -2), new Vector3f(1, 1, 0.5F));
    private static final float[] RUN_ROTATION = new float[]{ 0, 76.0F, 14.0F };
    private static final float[] RUN_SCALE = new float[]{ 0.50F, 0.75F, 0.75F };
    private static final Perspective RUN_1 = new Perspective(RUN_ROTATION, new float[]{ -10.25F, 3.75F, 5.75F }, RUN_SCALE);
    private static final Perspective RUN_2 = new Perspective(RUN_ROTATION, new float[]{ -10.75F, 3.25F, 5.75F }, RUN_SCALE);
    /**
     * Keyframes at ticks 0, 3, 6, 9 and 12 run RUN_1, RUN_2, a further-left pose, RUN_2 and RUN_1,
     * so the gun sways out and back and ends on its starting pose.
     */
    protected static final ArrayList<Animation> RUN_ANIMATION = new ArrayList<Animation>() {{
        add(new Animation(0, RUN_1));
        add(new Animation(3, RUN_2));
        add(new Animation(6, new Perspective(RUN_ROTATION, new float[]{ -11.25F, 3.75F, 5.75F }, RUN_SCALE)));
        add(new Animation(9, RUN_2));
        add(new Animation(12, RUN_1));
    }};
    protected static final float[] RELOAD_ROTATION = new float[]{ 0, -34, 40 };
    protected static final float[] RELOAD_SCALE = new float[]{ 1.00F, 1.00F, 0.50F };
    private static final Perspective RELOAD_1 = new Perspective(RELOAD_ROTATION, new float[]{ -1.50F, 2.5F, 2.25F }, RELOAD_SCALE);
    /**
     * The gun moves to RELOAD_1 over ticks 0 to 4, holds it until 26 and is back at rest by 30.
     */
    protected static final ArrayList<Animation> RELOAD_ANIMATION = new ArrayList<Animation>() {{
        add(new Animation(0, ORIGINAL_FP_RIGHT));
        add(new Animation(4, RELOAD_1));
        add(new Animation(26, RELOAD_1));
        add(new Animation(30, ORIGINAL_FP_RIGHT));
    }};
    private static final Perspective LEFT_HAND_ORIGINAL_FP = new Perspective(new float[]{0, 0, 35}, new float[]{0.2F, -1F, -0.2F}, new float[]{0.45F, 1, 0.45F});
    private static final Perspective LEFT_HAND_RELOADING_FP = new Perspective(new float[]{0, 0, 35}, new float[]{0.15F, -0.65F, -0.25F}, new float[]{0.45F, 1, 0.45F});
    private static final Perspective LEFT_HAND_RELOADING_2_FP = new Perspective(new float[]{0, 0, 35}, new float[]{0.05F, -0.65F, -0.2F}, new float[]{0.45F, 1, 0.45F});
    /**
     * The left hand makes two reach cycles, 4 to 12 and 18 to 26, which line up with the two
     * grenade windows in getGrenadeQuads. Ticks 14 and 16 both hold the rest pose, so the hand
     * pauses between loads.
     */
    public static final ArrayList<Animation> LEFT_HAND_RELOAD_ANIMATION_FP = new ArrayList<Animation>() {{
        add(new Animation(0, LEFT_HAND_ORIGINAL_FP));
        add(new Animation(4, LEFT_HAND_RELOADING_FP));
        add(new Animation(12, LEFT_HAND_RELOADING_2_FP));
        add(new Animation(14, LEFT_HAND_ORIGINAL_FP));
        add(new Animation(16, LEFT_HAND_ORIGINAL_FP));
        add(new Animation(18, LEFT_HAND_RELOADING_FP));
        add(new Animation(26, LEFT_HAND_RELOADING_2_FP));
        add(new Animation(30, LEFT_HAND_ORIGINAL_FP));
    }};
    /**
     * Aiming keeps the shared ZERO_A rotation and only shifts the model and halves its z scale.
     */
    private static final Perspective AIMING = new Perspective(ZERO_A, new float[]{ -9.036F, 2.5F, 5.25F }, new float[]{1.00F, 1.00F, 0.50F});
    public static final ModelResourceLocation LID_CLOSE = new ModelResourceLocation("ava:gm94/gm94_lid_close#inventory");
    public static final ModelResourceLocation LID_OPEN = new ModelResourceLocation("ava:gm94/gm94_lid_open#inventory");
    public static final ModelResourceLocation GRENADE = new ModelResourceLocation("ava:gm94/gm94_grenade#inventory");

    public GM94Model(BakedModel origin, ItemStack stack, @Nullable ClientLevel world, @Nullable LivingEntity entity)
    {
        super(origin, stack, world, entity);
    }

    @Override
    public List<BakedQuad> m_6840_(@Nullable BlockState state, @Nullable Direction side, Random rand)
    {
        // A new list is built so the additions below never touch the list the base model returned.
        // Sided queries get only the base quads, and the lid and grenade are added only to the
        // unsided query.
        List<BakedQuad> quads = new ArrayList<>(origin.m_6840_(state, side, rand));
        if (side != null)
            return quads;
        // Example: with reload at 0 only the closed lid is added, while at 20 both the grenade and
        // the open lid are added.
        if (reload != 0)
            quads.addAll(getGrenadeQuads());
        quads.addAll(getLidQuads(state, rand));
        return quads;
    }

    protected ModelResourceLocation getCloseLid()
    {
        return LID_CLOSE;
    }

    protected ModelResourceLocation getOpenLid()
    {
        return LID_OPEN;
    }

    protected ModelResourceLocation getGrenade()
    {
        return GRENADE;
    }

    @Override
    public Perspective getAimingPosition()
    {
        return AIMING;
    }

    @Override
    protected ModelResourceLocation getFireModel() {
        return null;
    }

    protected List<BakedQuad> getLidQuads(@Nullable BlockState state, Random rand)
    {
        // The lid is open for any nonzero reload value, the same test that adds the grenade.
        return get(reload == 0 ? getCloseLid() : getOpenLid(), state, rand);
    }

    // The grenade is moved in during the two loading phases and hidden between them
    protected List<BakedQuad> getGrenadeQuads() {
        // For each grenade quad, the 2.5 downward shift of the 4 to 12 window is tried first. When
        // that call returns true, the 7 northward shift of the same window follows; otherwise the
        // 18 to 26 pair is tried the same way. The last argument is true only for reload 12 to 17.
        return get(getGrenade(), newQuad -> {
            if (translateQuadFrom(newQuad, 2.5F, reload, 4, 12, Direction.DOWN))
                translateQuadFrom(newQuad, 7, reload, 4, 12, Direction.NORTH);
            else if (translateQuadFrom(newQuad, 2.5F, reload, 18, 26, Direction.DOWN))
                translateQuadFrom(newQuad, 7, reload, 18, 26, Direction.NORTH);
        }, reload >= 12 && reload < 18);
    }

    /**
     * Registers the lid and grenade locations with Forge's ModelLoader so they are baked as extra
     * models.
     */
    public static void addSpecialModels()
    {
        ModelLoader.addSpecialModel(LID_CLOSE);
        ModelLoader.addSpecialModel(LID_OPEN);
        ModelLoader.addSpecialModel(GRENADE);
    }

    public BakedModel handlePerspective(ItemTransforms.TransformType type, PoseStack mat)
    {
        // These defaults are the identity transform, so any display type not listed in the switch
        // keeps zero rotation, zero translation and unit scale.
        Vector3f rotation = new Vector3f(0, 0, 0);
        Vector3f translation = new Vector3f(0, 0, 0);
        Vector3f scale = new Vector3f(1, 1, 1);
        switch (type)
        {
            case THIRD_PERSON_LEFT_HAND:
            case THIRD_PERSON_RIGHT_HAND:
                rotation = new Vector3f(70, 0, 0);
                translation = new Vector3f(-1.25F, 8, 2);
                break;
            case FIRST_PERSON_LEFT_HAND:
            case FIRST_PERSON_RIGHT_HAND:
                // Both first-person hands take the right-hand rest pose.
                rotation = ORIGINAL_FP_RIGHT.rotation.m_122281_();
                translation = ORIGINAL_FP_RIGHT.translation.m_122281_();
                scale = ORIGINAL_FP_RIGHT.scale.m_122281_();
                break;
            case GROUND:
                rotation = new Vector3f(0, 0, -90);
                translation = new Vector3f(0, 0, -7);
                scale = v3f(0.8F);
                break;
            case GUI:
                rotation = new Vector3f(-79, 46, 57);
                translation = new Vector3f(-2.25F, -2.5F, 0);
                scale = v3f(0.50F);
                break;
            case FIXED:
                rotation = new Vector3f(0, -90, 0);
                translation = new Vector3f(6.25F, 0, -1);
                scale = v3f(1);
                break;
            default:
                break;
        }
        // The vectors pass through the inherited modifyPerspective before they are combined into
        // one Transformation. An identity result is not pushed, which leaves the pose stack as it
        // was.
        modifyPerspective(rotation, translation, scale, type);
        Transformation transformationMatrix = getTransformationMatrix(rotation, translation, scale);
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
    protected ArrayList<Animation> getHandReloadAnimation(AVARenderHandEvent.Type type)
    {
        // Only the left hand has reload keyframes, so any other hand type gets null.
        return type == AVARenderHandEvent.Type.LEFT_HAND ? LEFT_HAND_RELOAD_ANIMATION_FP : null;
    }
}
