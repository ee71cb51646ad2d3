/*
 * Base class for item models that wrap another BakedModel together with the stack, level and
 * entity being rendered. Its protected helpers build quad lists: the get and merge helpers fetch
 * other registered models and return copies of their quads, and translateQuad, rotateQuad and
 * modifyColours reshape those lists, often only inside a tick window. The static helpers work on
 * first-person poses: getPerspectiveInBetween blends keyframed Animations, and bob adds a looping
 * sway to a rotation and translation. getHandIdle and getHandAnimation return null here, so any
 * arm pose has to come from an overriding model.
 */
package renmelio.ava.misc.renderers;

import com.mojang.math.Transformation;
import com.mojang.math.Vector3f;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.client.model.QuadTransformer;
import net.minecraftforge.common.model.TransformationHelper;

import renmelio.ava.events.forge.AVARenderHandEvent;
import renmelio.ava.misc.config.AVAClientConfig;
import renmelio.ava.util.AVACommonUtil;

public abstract class AVABakedModel implements BakedModel
{
    /**
     * Shared constants with 1.0 in all three slots, built by fArr and v3f.
     */
    public static final float[] ONE_A = fArr(1.0F);
    public static final Vector3f ONE_V = v3f(1.0F);
    /**
     * The wrapped model; quad requests that miss the fast-asset path, and most of the property
     * queries, fall through to it.
     */
    protected BakedModel origin;
    public static final Random RAND = new Random();
    /**
     * Render context captured at construction; world and entity may be null, and a null entity
     * switches off the fast-asset path in the quad method below.
     */
    protected ItemStack stack;
    protected ClientLevel world;
    protected LivingEntity entity;

    public AVABakedModel(BakedModel origin, ItemStack stack, @Nullable ClientLevel world, @Nullable LivingEntity entity)
    {
        this.origin = origin;
        this.stack = stack;
        this.world = world;
        this.entity = entity;
    }

    @Override
    public List<BakedQuad> m_6840_(@Nullable BlockState state, @Nullable Direction side, Random rand)
    {
        // The fast-asset path needs a non-null entity; a Player is checked against FAST_ASSETS,
        // any other LivingEntity against AI_FAST_ASSETS.
        if (entity != null && (entity instanceof Player ? AVAClientConfig.FAST_ASSETS.get() : AVAClientConfig.AI_FAST_ASSETS.get()))
        {
            ModelResourceLocation loc = ModelRenderer.SIMPLE_MODELS.get(stack.m_41720_());
            // Items with no entry in ModelRenderer.SIMPLE_MODELS keep the wrapped model's quads
            // even with the option on.
            if (loc != null)
            {
                return Minecraft.m_91087_().m_91304_().m_119422_(loc).m_6840_(state, side, rand);
            }
        }
        return origin.m_6840_(state, side, rand);
    }

    /**
     * Muzzle flash quads: none here, gun models supply their own.
     */
    protected List<BakedQuad> getFireQuads(@Nullable BlockState state, Random rand)
    {
        return Collections.emptyList();
    }

    /**
     * The first-person arm's hold pose; null where the model gives that arm none.
     */
    @Nullable
    public Perspective getHandIdle(AVARenderHandEvent.Type type)
    {
        return null;
    }

    /**
     * The first-person arm's pose in the animation of the state the item is in, at partialTicks;
     * null outside one, or where the model does not animate that arm in it.
     */
    @Nullable
    public Perspective getHandAnimation(AVARenderHandEvent.Type type, float partialTicks)
    {
        return null;
    }

    @Override
    public boolean m_7541_()
    {
        return origin.m_7541_();
    }

    @Override
    public boolean m_7539_()
    {
        return origin.m_7539_();
    }

    /**
     * Returns false whatever origin reports, unlike the neighbouring queries, which pass straight
     * through.
     */
    @Override
    public boolean m_7547_()
    {
        return false;
    }

    @Override
    public boolean m_7521_()
    {
        return origin.m_7521_();
    }

    @Override
    public TextureAtlasSprite m_6160_()
    {
        return origin.m_6160_();
    }

    /**
     * Returns null instead of the wrapped model's value.
     */
    @Override
    public ItemOverrides m_7343_()
    {
        return null;
    }

    /**
     * Slides the quad from |awayFrom| short of its place back toward it over the window
     * [fromTicks, toTicks): offset = -|awayFrom| + |awayFrom| * (currentTicks - fromTicks) /
     * (toTicks - fromTicks). With awayFrom 4, a window of 0..4 and ticks 0, 1, 2, 3, the offsets
     * are -4, -3, -2, -1; at tick 4 nothing moves and false comes back. The sign of awayFrom never
     * matters; the directions choose the side.
     */
    protected boolean translateQuadFrom(BakedQuad quad, float awayFrom, int currentTicks, int fromTicks, int toTicks, Direction... directions)
    {
        // The half-open window also means toTicks - fromTicks is at least 1 whenever the division
        // runs, so it never divides by zero.
        if (currentTicks >= fromTicks && currentTicks < toTicks)
        {
            awayFrom = Math.abs(awayFrom);
            translateQuad(quad, -awayFrom + ((awayFrom / (toTicks - fromTicks)) * (currentTicks - fromTicks)), directions);
            return true;
        }
        return false;
    }

    /**
     * Moves the quad by the three Vec3 fields along EAST, UP and SOUTH in that order, each in the
     * same sixteenth units as the per-direction overload.
     */
    protected void translateQuad(BakedQuad quad, Vec3 vec)
    {
        translateQuad(quad, (float) vec.f_82479_, Direction.EAST);
        translateQuad(quad, (float) vec.f_82480_, Direction.UP);
        translateQuad(quad, (float) vec.f_82481_, Direction.SOUTH);
    }

    /**
     * Ramps from 0 toward amount across the window: offset = amount * (currentTicks - fromTicks) /
     * (toTicks - fromTicks). For amount 6 over ticks 10..13 this gives 0, 2 and 4 at ticks 10, 11
     * and 12; the full amount is never applied inside the window.
     */
    protected boolean translateQuadTo(BakedQuad quad, float amount, int currentTicks, int fromTicks, int toTicks, Direction... directions)
    {
        if (currentTicks >= fromTicks && currentTicks < toTicks)
        {
            translateQuad(quad, (amount / (toTicks - fromTicks)) * (currentTicks - fromTicks), directions);
            return true;
        }
        return false;
    }

    /**
     * Applies the whole amount at every tick inside [fromTicks, toTicks) and nothing outside it;
     * the boolean tells the caller whether the window was hit.
     */
    protected boolean translateQuad(BakedQuad quad, float amount, int currentTicks, int fromTicks, int toTicks, Direction... directions)
    {
        if (currentTicks >= fromTicks && currentTicks < toTicks)
        {
            translateQuad(quad, amount, directions);
            return true;
        }
        return false;
    }

    /**
     * Each listed direction is applied in turn, so UP plus EAST moves diagonally by amount on both
     * axes, opposite directions cancel, and an empty list leaves the quad unchanged.
     */
    protected void translateQuad(BakedQuad quad, float amount, Direction... directions)
    {
        for (Direction direction : directions)
        {
            translateQuad(quad, direction, amount);
        }
    }

    /**
     * Writes straight into the array m_111303_ returns; the get helpers and copyQuad hand out
     * quads with cloned arrays, so edits made there leave the source model's quads as they were.
     */
    protected void translateQuad(BakedQuad quad, Direction direction, float amount)
    {
        int[] vertex = quad.m_111303_();
        int index;
        // Amounts are in sixteenths: 4 becomes 0.25 before it is added to each vertex.
        amount /= 16.0F;
        switch (direction)
        {
            // Slot 1 of each vertex is moved by UP/DOWN, slot 0 by EAST/WEST and slot 2 by
            // SOUTH/NORTH; DOWN, WEST and NORTH flip the sign so they move the opposite way.
            case DOWN:
            case UP:
                index = 1;
                if (direction == Direction.DOWN)
                {
                    amount = -amount;
                }
                break;
            case WEST:
            case EAST:
                index = 0;
                if (direction == Direction.WEST)
                {
                    amount = -amount;
                }
                break;
            case NORTH:
            case SOUTH:
            default:
                index = 2;
                if (direction == Direction.NORTH)
                {
                    amount = -amount;
                }
                break;
        }
        // each vertex takes 8 ints; shift the chosen coordinate of every vertex
        for ( ; index < vertex.length; index+=8)
        {
            // Coordinates are stored as raw float bits in the int array, so each one is decoded,
            // shifted and re-encoded rather than added as an int.
            vertex[index] = Float.floatToRawIntBits(Float.intBitsToFloat(vertex[index]) + amount);
        }
    }

    /**
     * Same ramp as translateQuadFrom but for an angle in degrees, and without the absolute value,
     * so a negative awayFrom starts on the other side: awayFrom 90 over ticks 0..3 turns by -90,
     * -60 and -30. Outside the window the input list itself comes back unprocessed.
     */
    protected List<BakedQuad> rotateQuadFrom(List<BakedQuad> quads, float awayFrom, int currentTicks, int fromTicks, int toTicks, Direction.Axis direction, Vector3f pivot)
    {
        if (currentTicks >= fromTicks && currentTicks < toTicks)
        {
            return rotateQuad(quads, direction, -awayFrom + ((awayFrom / (toTicks - fromTicks)) * (currentTicks - fromTicks)), pivot);
        }
        return quads;
    }

    /**
     * The angle ramps from 0 toward amount, as in translateQuadTo; outside the window the same
     * list is returned untouched.
     */
    protected List<BakedQuad> rotateQuad(List<BakedQuad> quads, float amount, int currentTicks, int fromTicks, int toTicks, Direction.Axis direction, Vector3f pivot)
    {
        if (currentTicks >= fromTicks && currentTicks < toTicks)
        {
            return rotateQuad(quads, direction, (amount / (toTicks - fromTicks)) * (currentTicks - fromTicks), pivot);
        }
        return quads;
    }

    /**
     * Builds a unit axis for X, Y or Z, applies amount to it through m_122261_ and turns it into a
     * quaternion with quatFromXYZ in degrees. The quads then pass through three QuadTransformers
     * in order: a translation made from the pivot after the first m_122263_ call, the rotation,
     * and a translation made after the second m_122263_ call. This turns them about the pivot
     * rather than about the model origin.
     */
    protected List<BakedQuad> rotateQuad(List<BakedQuad> quads, Direction.Axis direction, float amount, Vector3f offsets)
    {
        offsets = offsets.m_122281_();
        Vector3f rotation = new Vector3f();
        switch (direction)
        {
            case Y:
                rotation.setY(1);
                break;
            case Z:
                rotation.setZ(1);
                break;
            case X:
            default:
                rotation.setX(1);
                break;
        }
        rotation.m_122261_(amount);
        offsets.m_122263_(-0.0625F, -0.0625F, -0.0625F);
        QuadTransformer toPivot = new QuadTransformer(new Transformation(offsets, null, null, null));
        QuadTransformer rotator = new QuadTransformer(new Transformation(null, TransformationHelper.quatFromXYZ(rotation, true), null, null));
        offsets.m_122263_(-1F, -1F, -1F);
        QuadTransformer fromPivot = new QuadTransformer(new Transformation(offsets, null, null, null));
        return fromPivot.processMany(rotator.processMany(toPivot.processMany(quads)));
    }

    /**
     * Returns recoloured copies: each quad's vertex array is cloned, and the int at 3 + 8i for
     * each of its 4 vertices is overwritten with one colour, so the source quads keep theirs. hex
     * goes through Color.decode as a decimal string, then red and blue are swapped before getRGB
     * packs it; for 0xFF0000 the stored colour is built from (0, 0, 255) with full alpha from the
     * three-argument constructor. When ModelLoader.instance() is null the result is an empty list,
     * not the input.
     */
    protected List<BakedQuad> modifyColours(List<BakedQuad> quads, int hex)
    {
        List<BakedQuad> reColouredQuads = new ArrayList<>();
        if (ModelLoader.instance() != null)
        {
            for (BakedQuad quad : quads)
            {
                int[] data = quad.m_111303_().clone();
                for (int i = 0; i < 4; ++i)
                {
                    int index = 3 + i * 8;
                    Color color = Color.decode(String.valueOf(hex));
                    color = new Color(color.getBlue(), color.getGreen(), color.getRed());
                    data[index] = color.getRGB();
                }
                // The new quad keeps the source's other four constructor values; only the vertex
                // ints differ.
                BakedQuad newQuad = new BakedQuad(data, quad.m_111305_(), quad.m_111306_(), quad.m_173410_(), quad.m_111307_());
                reColouredQuads.add(newQuad);
            }
        }
        return reColouredQuads;
    }

    /**
     * Appends copies of the quads of the model at rel to origin, which must be a mutable list;
     * each copy passes through modify first.
     */
    protected void merge(List<BakedQuad> origin, ModelResourceLocation rel, BlockState state, Random random)
    {
        merge(origin, rel, state, random, quad -> {});
    }

    protected void merge(List<BakedQuad> origin, ModelResourceLocation rel, BlockState state, Random random, Consumer<BakedQuad> modify)
    {
        origin.addAll(get(rel, state, random, modify));
    }

    /**
     * Where omitted, the overloads fill in a null state, a null random, a no-op modifier and
     * empty=false, and every one of them ends at the five-argument get.
     */
    protected List<BakedQuad> get(ModelResourceLocation rel)
    {
        return get(rel, null, null, quad -> {});
    }

    protected List<BakedQuad> get(ModelResourceLocation rel, boolean empty)
    {
        return get(rel, quad -> {}, empty);
    }

    protected List<BakedQuad> get(ModelResourceLocation rel, BlockState state, Random random)
    {
        return get(rel, state, random, quad -> {});
    }

    protected List<BakedQuad> get(ModelResourceLocation rel, Consumer<BakedQuad> modify)
    {
        return get(rel, null, null, modify);
    }

    protected List<BakedQuad> get(ModelResourceLocation rel, BlockState state, Random random, Consumer<BakedQuad> modify)
    {
        return get(rel, state, random, modify, false);
    }

    protected List<BakedQuad> get(ModelResourceLocation rel, Consumer<BakedQuad> modify, boolean empty)
    {
        return get(rel, null, null, modify, empty);
    }

    /**
     * With empty set, rel is never looked up and an immutable empty list comes back, so a part can
     * be switched off; adding to that list throws.
     */
    protected List<BakedQuad> get(ModelResourceLocation rel, BlockState state, Random random, Consumer<BakedQuad> modify, boolean empty)
    {
        if (empty)
        {
            return Collections.emptyList();
        }
        BakedModel newModel = Minecraft.m_91087_().m_91304_().m_119422_(rel);
        ArrayList<BakedQuad> origin = new ArrayList<>();
        // The call passes null for the side, so quads the model files under a specific side are
        // not included.
        for (BakedQuad quad : newModel.m_6840_(state, null, random))
        {
            // Each quad is copied before modify runs, so modifiers such as translateQuad edit the
            // copy and never the loaded model's quad.
            BakedQuad newQuad = copyQuad(quad);
            modify.accept(newQuad);
            origin.add(newQuad);
        }
        return origin;
    }

    /**
     * Clones only the int vertex array; the other four constructor arguments are the source quad's
     * own values.
     */
    protected BakedQuad copyQuad(BakedQuad quad)
    {
        return new BakedQuad(quad.m_111303_().clone(), quad.m_111305_(), quad.m_111306_(), quad.m_173410_(), quad.m_111307_());
    }

    /**
     * Takes the partial tick from Minecraft.m_91087_().m_91296_().
     */
    public static Perspective getPerspectiveInBetween(List<Animation> animations, int currentTicks)
    {
        return getPerspectiveInBetween(animations, currentTicks, Minecraft.m_91087_().m_91296_());
    }

    public static Perspective getPerspectiveInBetween(List<Animation> animations, int currentTicks, float partialTicks)
    {
        return getPerspectiveInBetween(animations, currentTicks, partialTicks, false);
    }

    /**
     * Finds the keyframe pair around currentTicks and blends the poses at currentTicks - 1 and
     * currentTicks by partialTicks. The scan expects ascending targetTicks: with targets 0, 5 and
     * 10 and tick 7, it counts 0 and 5, stops at 10, and leaves prev at 5 and current at 10. Past
     * the last keyframe, both are the last one. The first keyframe must be at or before
     * currentTicks, or animations.get(-1) throws.
     */
    public static Perspective getPerspectiveInBetween(List<Animation> animations, int currentTicks, float partialTicks, boolean log)
    {
        // -1 is a sentinel for reading the partial tick from the game, which the two-argument
        // overload does.
        if (partialTicks == -1.0F)
        {
            return getPerspectiveInBetween(animations, currentTicks);
        }
        int i = 0;
        for (Animation animation : animations)
        {
            if (animation.targetTicks > currentTicks)
            {
                break;
            }
            ++i;
        }
        --i;
        Animation prev = animations.get(i);
        Animation current = animations.get(Math.min(i + 1, animations.size() - 1));
        // currentTicks - 1 is floored at 0, so at tick 0 the start pose is blended with itself.
        Perspective last = prev.getPerspectiveInBetween(current, Math.max(0, currentTicks - 1));
        Perspective next = prev.getPerspectiveInBetween(current, currentTicks);
        if (log)
        {
            System.out.println("Tick: " + currentTicks);
            System.out.println("Last: " + last.toString());
            System.out.println("Next: " + next.toString());
            System.out.println("Final: " + last.getPerspectivePartial(next, partialTicks).toString());
        }
        return last.getPerspectivePartial(next, partialTicks);
    }

    /**
     * Overwrites the three caller vectors with the Perspective's rotation, translation and scale.
     */
    public static void copy(Perspective from, Vector3f rotation, Vector3f translation, Vector3f scale)
    {
        rotation.set(from.getRotation());
        translation.set(from.getTranslation());
        scale.set(from.getScale());
    }

    /**
     * Applies first-person bobbing to the given rotation and translation, based on the tick and the player's movement.
     */
    public static void bob(Vector3f rotation, Vector3f translation, int tick)
    {
        // With FP_BOBBING off, or when Minecraft.m_91087_().f_91074_ is null, the vectors are left
        // as they were.
        if (!AVAClientConfig.FP_BOBBING.get())
        {
            return;
        }
        Player player = Minecraft.m_91087_().f_91074_;
        if (player != null)
        {
            int phase;
            // A 120-tick loop in four 30-tick quarters, added onto what the caller passed in. The
            // first rotation component goes 0 to -2 to 0 to 2 to 0 in steps of 1/15. The second
            // translation component climbs by 0.175/15 per tick to 0.35 and then 0.7, then falls
            // back through 0.35 to 0. At tick 29 they stand at -2 and 0.35, and tick 30 continues
            // from there.
            phase = tick % 120;
            if (phase < 30)
            {
                // Each quarter shifts phase to 1..30, so its first tick already takes one step and
                // its last lands exactly on the next quarter's base.
                ++phase;
                rotation.m_122245_(rotation.m_122239_() - (1F / 15F) * phase, rotation.m_122260_(), rotation.m_122269_());
                translation.m_122245_(translation.m_122239_(), (translation.m_122260_()) + ((1F / 15F) * 0.175F) * phase, translation.m_122269_());
            }
            else if (phase < 60)
            {
                phase -= 29;
                rotation.m_122245_(rotation.m_122239_() - 2 + (1F / 15F) * phase, rotation.m_122260_(), rotation.m_122269_());
                translation.m_122245_(translation.m_122239_(), (translation.m_122260_() + 0.35F) + ((1F / 15F) * 0.175F) * phase, translation.m_122269_());
            }
            else if (phase < 90)
            {
                phase -= 59;
                rotation.m_122245_(rotation.m_122239_() + (1F / 15F) * phase, rotation.m_122260_(), rotation.m_122269_());
                translation.m_122245_(translation.m_122239_(), (translation.m_122260_() + 0.7F) - ((1F / 15F) * 0.175F) * phase, translation.m_122269_());
            }
            else
            {
                phase -= 89;
                rotation.m_122245_(rotation.m_122239_() + 2 - (1F / 15F) * phase, rotation.m_122260_(), rotation.m_122269_());
                translation.m_122245_(translation.m_122239_(), (translation.m_122260_() + 0.35F) - ((1F / 15F) * 0.175F) * phase, translation.m_122269_());
            }
            // The movement sway is added on top of the idle loop, and only while
            // AVACommonUtil.isMovingOnGroundClient is true.
            if (AVACommonUtil.isMovingOnGroundClient(player))
            {
                if (player.m_6144_())
                {
                    // A 60-tick loop keyed to player.f_19797_, not to the tick argument, moves the
                    // first translation component in steps of 1/30: up to 0.5, back to 0, down to
                    // -0.5, back to 0.
                    phase = player.f_19797_ % 60;
                    if (phase < 15)
                    {
                        ++phase;
                        translation.m_122245_(translation.m_122239_() + (1F / 30F) * phase, translation.m_122260_(), translation.m_122269_());
                    }
                    else if (phase < 30)
                    {
                        phase -= 14;
                        translation.m_122245_((translation.m_122239_()+ 0.5F) - (1F / 30F) * phase, translation.m_122260_(), translation.m_122269_());
                    }
                    else if (phase < 45)
                    {
                        phase -= 29;
                        translation.m_122245_(translation.m_122239_() - (1F / 30F) * phase, translation.m_122260_(), translation.m_122269_());
                    }
                    else
                    {
                        phase -= 44;
                        translation.m_122245_((translation.m_122239_() - 0.5F) + (1F / 30F) * phase, translation.m_122260_(), translation.m_122269_());
                    }
                }
                else
                {
                    // An 8-tick loop moves the second translation component in steps of 0.1,
                    // within 0.3 of its base, and the third in steps of 1/16, within 3/16.
                    phase = player.f_19797_ % 8;
                    if (phase < 2)
                    {
                        ++phase;
                        translation.m_122245_(translation.m_122239_(), translation.m_122260_() + 0.1F * phase, translation.m_122269_());
                        translation.m_122245_(translation.m_122239_(), translation.m_122260_(), translation.m_122269_() + (1F / 16F) * phase);
                    }
                    else if (phase < 4)
                    {
                        phase -= 1;
                        translation.m_122245_(translation.m_122239_(), (translation.m_122260_() + 0.4F) - 0.1F * phase, translation.m_122269_());
                        translation.m_122245_(translation.m_122239_(), translation.m_122260_(), (translation.m_122269_() + (0.25F)) - (1F / 16F) * phase);
                    }
                    else if (phase < 6)
                    {
                        phase -= 3;
                        translation.m_122245_(translation.m_122239_(), translation.m_122260_() - 0.1F * phase, translation.m_122269_());
                        translation.m_122245_(translation.m_122239_(), translation.m_122260_(), translation.m_122269_() - (1F / 16F) * phase);
                    }
                    else
                    {
                        phase -= 5;
                        translation.m_122245_(translation.m_122239_(), (translation.m_122260_() - 0.4F) + 0.1F * phase, translation.m_122269_());
                        translation.m_122245_(translation.m_122239_(), translation.m_122260_(), (translation.m_122269_() - (0.25F)) + (1F / 16F) * phase);
                    }
                    // A 16-tick loop moves the first translation component in steps of 0.075: up
                    // to 0.3 at tick 3, down to -0.3 at tick 11, back to 0 at tick 15.
                    phase = player.f_19797_ % 16;
                    if (phase < 4)
                    {
                        ++phase;
                        translation.m_122245_(translation.m_122239_() + 0.075F * phase, translation.m_122260_(), translation.m_122269_());
                    }
                    else if (phase < 12)
                    {
                        phase -= 3;
                        translation.m_122245_((translation.m_122239_() + 0.3F) - 0.075F * phase, translation.m_122260_(), translation.m_122269_());
                    }
                    else
                    {
                        phase -= 11;
                        translation.m_122245_((translation.m_122239_() - 0.3F) + 0.075F * phase, translation.m_122260_(), translation.m_122269_());
                    }
                }
            }
        }
    }

    /**
     * A null translation or scale skips its m_122261_/m_122242_ calls; non-null ones go through
     * those calls on the caller's own vectors before the Transformation is built. The rotation is
     * read as degrees.
     */
    protected Transformation getTransformationMatrix(@Nullable Vector3f rotation, @Nullable Vector3f translation, @Nullable Vector3f scale)
    {
        if (translation != null)
        {
            translation.m_122261_(0.0625F);
            translation.m_122242_(-5.0F, 5.0F);
        }
        if (scale != null)
        {
            scale.m_122242_(-4.0F, 4.0F);
        }
        return new Transformation(translation, TransformationHelper.quatFromXYZ(rotation, true), scale, null);
    }

    public static Vector3f v3f(float f)
    {
        return new Vector3f(f, f, f);
    }

    public static float[] fArr(float f)
    {
        return new float[] { f, f, f };
    }
}
