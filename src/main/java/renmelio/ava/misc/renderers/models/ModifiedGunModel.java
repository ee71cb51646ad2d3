/*
 * Base for gun models whose held pose depends on state kept on the stack. The constructor reads
 * the fire, reload, run and draw counters through AVAItemGun.initTags, and records whether a
 * player entity is aiming. modifyPerspective edits the caller's rotation, translation and scale
 * vectors in place. It picks one state animation from the subclass keyframe lists, then applies
 * the aim or jump offsets. getHandAnimation picks the arm's keyframes in a similar order.
 * getFireQuads supplies the fire model's quads while fire is non-zero, and addTextureAtlasSprite
 * registers the fire textures during stitching.
 */
package renmelio.ava.misc.renderers.models;

import com.mojang.math.Vector3f;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemTransforms.TransformType;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.client.model.ModelLoader;

import renmelio.ava.entities.IHandleExtraGunModelTransformation;
import renmelio.ava.events.forge.AVARenderHandEvent;
import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.misc.AVAWeaponUtil;
import renmelio.ava.misc.cap.PlayerAction;
import renmelio.ava.misc.config.AVAClientConfig;
import renmelio.ava.misc.renderers.AVABakedModel;
import renmelio.ava.misc.renderers.Animation;
import renmelio.ava.misc.renderers.Perspective;

public abstract class ModifiedGunModel extends AVABakedModel
{
	public static final float[] ZERO_A = fArr(0F);
	public static final Vector3f ZERO_V = v3f(0F);
	public static final float[] ONE_A = fArr(1F);
	public static final Vector3f ONE_V = v3f(1F);

	/**
	 * Registered by addTextureAtlasSprite, so they are in the atlas by the time getSprite looks
	 * them up.
	 */
	public static final ResourceLocation FIRE_TEXTURE_0 = new ResourceLocation("ava", "item/gun_effects/fire");
	public static final ResourceLocation FIRE_TEXTURE_2 = new ResourceLocation("ava", "item/gun_effects/fire2");
	public static final ResourceLocation FIRE_TEXTURE_3 = new ResourceLocation("ava", "item/gun_effects/fire3");
	public static final ResourceLocation FIRE_TEXTURE_0_GREEN = new ResourceLocation("ava", "item/gun_effects/fire_green");
	public static final ResourceLocation FIRE_TEXTURE_2_GREEN = new ResourceLocation("ava", "item/gun_effects/fire2_green");
	public static final ResourceLocation FIRE_TEXTURE_0_BLUE = new ResourceLocation("ava", "item/gun_effects/fire_blue");
	public static final ResourceLocation FIRE_TEXTURE_2_BLUE = new ResourceLocation("ava", "item/gun_effects/fire2_blue");

	// Item States
	protected int fire;
	protected int reload;
	protected int run;
	protected int draw;

	/**
	 * Set only for players, when m_6084_ holds and the PlayerAction capability reports aiming; it
	 * stays false for other entities.
	 */
	private boolean aiming;

	public ModifiedGunModel(BakedModel origin, ItemStack stack, @Nullable ClientLevel world, @Nullable LivingEntity entity)
	{
		super(origin, stack, world, entity);
		// The stack's item must be an AVAItemGun or this cast throws. initTags supplies the tag
		// the counters come from.
		CompoundTag compound = ((AVAItemGun) stack.m_41720_()).initTags(stack);
		this.fire = compound.m_128451_("fire");
		this.reload = compound.m_128451_("reload");
		this.run = compound.m_128451_("run");
		this.draw = compound.m_128451_("draw");
		if (entity instanceof Player player)
			this.aiming = player.m_6084_() && PlayerAction.getCap(player).isAiming();
	}

	protected abstract ModelResourceLocation getFireModel();

	@Override
	protected List<BakedQuad> getFireQuads(@Nullable BlockState state, Random rand)
	{
		// A model with a null getFireModel gets no quads, and fire must be non-zero for any to
		// appear.
		if (this.getFireModel() != null && this.fire != 0)
		{
			BakedModel fire = Minecraft.m_91087_().m_91304_().m_119422_(this.getFireModel());
			List<BakedQuad> fireQuads = new ArrayList<>();
			for (BakedQuad quad : fire.m_6840_(state, null, rand))
			{
				// If ModelLoader.instance() is null, the loop stops and the quads copied so far
				// are returned.
				if (ModelLoader.instance() == null)
					break;
				fireQuads.add(copyQuad(quad));
			}
			return fireQuads;
		}
		return Collections.emptyList();
	}
	
	protected TextureAtlasSprite getSprite(ResourceLocation loc)
	{
		return Minecraft.m_91087_().m_91258_(TextureAtlas.f_118259_).apply(loc);
	}
	
	public static void addTextureAtlasSprite(TextureStitchEvent.Pre event)
	{
		event.addSprite(FIRE_TEXTURE_0);
		event.addSprite(FIRE_TEXTURE_2);
		event.addSprite(FIRE_TEXTURE_3);
		event.addSprite(FIRE_TEXTURE_0_GREEN);
		event.addSprite(FIRE_TEXTURE_2_GREEN);
		event.addSprite(FIRE_TEXTURE_0_BLUE);
		event.addSprite(FIRE_TEXTURE_2_BLUE);
	}

	public void modifyPerspective(Vector3f rotation, Vector3f translation, Vector3f scale, TransformType type)
	{
		// Callers without their own tilt get the default fire tilt.
		this.modifyPerspective(rotation, translation, scale, type, true);
	}

	public void modifyPerspective(Vector3f rotation, Vector3f translation, Vector3f scale, TransformType type, boolean shouldTiltDefault)
	{
		// GUI is never changed, and NONE is changed only while neither running nor aiming.
		// Third-person types go to the entity's hook; every other type takes the first-person
		// path.
		if (type != TransformType.GUI && (type != TransformType.NONE || this.run == 0 && !this.aiming))
		{
			if (type != TransformType.THIRD_PERSON_LEFT_HAND && type != TransformType.THIRD_PERSON_RIGHT_HAND)
			{
				boolean isPlayer = this.entity instanceof Player;
				// True unless the entity is a player whose m_21206_ stack holds an AVAItemGun.
				// When false, the run and reload poses are skipped.
				boolean offHandEmpty = !isPlayer || !(this.entity.m_21206_().m_41720_() instanceof AVAItemGun);
				// The draw branch needs a non-empty list, so the default empty getDrawAnimation
				// lets drawing fall through to the states below. With a list but FP_DRAW_ANIMATION
				// off, the pose is left as given and none of fire, run, reload or bob applies.
				if (AVAWeaponUtil.isWeaponDrawing(this.stack) && !getDrawAnimation().isEmpty())
				{
					if (AVAClientConfig.FP_DRAW_ANIMATION.get())
						copy(this.getPerspectiveInBetween(getDrawAnimation(), this.draw), rotation, translation, scale);
				}
				else
				{
					// Fire outranks run, run outranks reload, and bob comes last. With run at 3
					// and a gun in m_21206_, the run branch is still taken and does nothing, so
					// there is neither a reload pose nor a bob.
					if (this.fire == 0)
					{
						if (this.run != 0 && isPlayer && AVAClientConfig.FP_RUN_ANIMATION.get())
						{
							if (offHandEmpty)
								copy(this.getPerspectiveInBetween(getRunAnimation(), this.run, 1), rotation, translation, scale);
						}
						else if (this.reload != 0 && AVAClientConfig.FP_RELOAD_ANIMATION.get())
						{
							if (offHandEmpty)
								copy(this.getPerspectiveInBetween(getReloadAnimation(), this.reload), rotation, translation, scale);
						}
						else if (isPlayer)
						{
							// The bob uses the client's own player's f_19797_, not this.entity's,
							// and is skipped when there is no such player.
							Player player = Minecraft.m_91087_().f_91074_;
							if (player != null)
								bob(rotation, translation, player.f_19797_);
						}
					}
					else
					{
						if (shouldTiltDefault && AVAClientConfig.FP_FIRE_ANIMATION.get())
							fireTilt(rotation, translation);
					}
				}
				if (isPlayer)
				{
					Player player = (Player) this.entity;
					// Aiming runs last, so its pose replaces what the state branches wrote.
					// Example: when firing while aiming, the fire tilt gives way to the aim pose
					// with its 0.435 Y-rotation and small X/Y nudges, and then 0.1 is added to Z.
					if (this.aiming)
					{
						Perspective perspective = Perspective.copy(this.getAimingPosition());
						if (perspective != null)
						{
							perspective.rotation.m_122272_(0, 0.435F, 0);
							perspective.translation.m_122272_(0.035F, 0.0075F, 0);
							copy(perspective, rotation, translation, scale);
							if (this.fire != 0)
								translation.m_122272_(0, 0, 0.1F);
						}
					}
					else if (player.m_6084_() && !player.m_20096_() && AVAClientConfig.FP_JUMP_ANIMATION.get())
						translation.m_122272_(0, 1, 0);
				}
			}
			else
			{
				// Applies only when the entity implements the hook and its m_21205_ item is a gun;
				// otherwise third-person poses stay as given.
				if (this.entity instanceof IHandleExtraGunModelTransformation && this.entity.m_21205_().m_41720_() instanceof AVAItemGun)
					((IHandleExtraGunModelTransformation) this.entity).modifyItemModel(rotation, translation, scale);
			}
		}
	}
	
	/**
	 * Subclasses override this to supply the pose modifyPerspective uses while aiming.
	 */
	public Perspective getAimingPosition()
	{
		return null;
	}

	protected boolean fireTilt(Vector3f rotation, Vector3f translation)
	{
		// Default tilt: 3 is added to the X rotation and 1.25 to the Z translation, on top of the
		// current values.
		return fireTilt(rotation, translation, 3, 1.25F);
	}

	protected boolean fireTilt(Vector3f rotation, Vector3f translation, float rotX, float tsltZ)
	{
		// Returns false and changes nothing when fire is zero.
		boolean shouldTilt = this.fire != 0;
		if (shouldTilt)
		{
			rotation.m_122272_(rotX, 0, 0);
			translation.m_122272_(0, 0, tsltZ);
		}
		return shouldTilt;
	}

	protected ArrayList<Animation> getDrawAnimation()
	{
		return new ArrayList<>();
	}

	protected abstract ArrayList<Animation> getRunAnimation();

	protected abstract ArrayList<Animation> getReloadAnimation();

	/**
	 * The states in modifyPerspective's order, each while its first-person animation is on:
	 * draw, fire, run (at its whole tick, like the gun) and reload.
	 */
	@Override
	public Perspective getHandAnimation(AVARenderHandEvent.Type type, float partialTicks)
	{
		// While drawing, this returns at once. The result is null when FP_DRAW_ANIMATION is off or
		// there is no arm draw list. Unlike modifyPerspective, it does not check whether
		// getDrawAnimation is empty.
		if (AVAWeaponUtil.isWeaponDrawing(this.stack))
			return handInBetween(AVAClientConfig.FP_DRAW_ANIMATION.get() ? this.getHandDrawAnimation(type) : null, this.draw, partialTicks);
		if (this.fire != 0)
			return handInBetween(AVAClientConfig.FP_FIRE_ANIMATION.get() ? this.getHandFireAnimation(type) : null, this.fire, partialTicks);
		if (this.run != 0)
			return handInBetween(AVAClientConfig.FP_RUN_ANIMATION.get() ? this.getHandRunAnimation(type) : null, this.run, 1);
		// Reached only when not drawing, firing or running. With reload at 0 the list is null, and
		// so is the result.
		return handInBetween(this.reload != 0 && AVAClientConfig.FP_RELOAD_ANIMATION.get() ? this.getHandReloadAnimation(type) : null, this.reload, partialTicks);
	}

	@Nullable
	private static Perspective handInBetween(@Nullable List<Animation> animation, int ticks, float partialTicks)
	{
		// Null passes straight through; otherwise the three-argument getPerspectiveInBetween
		// samples the list at ticks and partialTicks.
		return animation == null ? null : getPerspectiveInBetween(animation, ticks, partialTicks);
	}

	/**
	 * The arm's animation in each state; null where the model has none, which keeps the arm at
	 * its hold pose.
	 */
	@Nullable
	protected ArrayList<Animation> getHandDrawAnimation(AVARenderHandEvent.Type type)
	{
		return null;
	}

	@Nullable
	protected ArrayList<Animation> getHandFireAnimation(AVARenderHandEvent.Type type)
	{
		return null;
	}

	@Nullable
	protected ArrayList<Animation> getHandRunAnimation(AVARenderHandEvent.Type type)
	{
		return null;
	}

	@Nullable
	protected ArrayList<Animation> getHandReloadAnimation(AVARenderHandEvent.Type type)
	{
		return null;
	}
}
