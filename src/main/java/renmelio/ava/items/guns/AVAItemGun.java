/*
 * Defines a configurable gun item that keeps its per-stack state in integer entries of the stack's
 * tag: ammo, fire, interact, run, ticks, reload and draw. Stats come in as raw numbers through the
 * nested Properties builder. The constructor converts them into the units the game logic uses and
 * keeps the raw set for the unmodified getters. m_6883_ advances the counters. fire checks
 * firable, spawns a BulletEntity, spends a round and applies recoil and shake through the player's
 * IPlayerAction capability, and reload refills the tag from inventory magazines or ammo kits after
 * preReload starts the counter.
 */
package renmelio.ava.items.guns;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.ArrayList;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

import org.apache.logging.log4j.util.BiConsumer;

import renmelio.ava.blocks.IDifficultyScaledHostile;
import renmelio.ava.entities.IAVARangedAttackMob;
import renmelio.ava.entities.scanhits.BulletEntity;
import renmelio.ava.items.miscs.Ammo;
import renmelio.ava.items.miscs.AmmoKit;
import renmelio.ava.items.miscs.IClassification;
import renmelio.ava.items.miscs.ICustomModel;
import renmelio.ava.items.miscs.IHasRecipe;
import renmelio.ava.items.miscs.Recipe;
import renmelio.ava.misc.AVAItemGroups;
import renmelio.ava.misc.AVASounds;
import renmelio.ava.misc.AVAWeaponUtil;
import renmelio.ava.misc.cap.IPlayerAction;
import renmelio.ava.misc.cap.PlayerAction;
import renmelio.ava.misc.config.AVAServerConfig;
import renmelio.ava.misc.renderers.AVAModel;
import renmelio.ava.util.AVACommonUtil;

public class AVAItemGun extends Item implements IHasRecipe, IClassification, ICustomModel
{
    private final int range;
    private final float damage;
    private final int ticksPerShot;
    private final int maxAmmo;
    private final Item magazineType;
    private final float stability;
    private final float accuracy;
    private final int reloadTime;
    private final SoundEvent shootSound;
    private final SoundEvent reloadSound;
    private final SoundEvent scopeSound;
    private final IScopeType scopeType;
    private final boolean auto;
    private final boolean hasCrosshair;
    private final boolean requireAim;
    private final boolean reloadInteractable;
    private final float mobility;
    private final float initialAccuracy;
    private final boolean silenced;
    private final int fireAnimation;
    private final Recipe recipe;
    private final int heldAnimation;
    private final int runAnimation;
    /**
     * Raw builder values, returned by the getters when modified is false.
     */
    private final AVAItemGun.Properties properties;
    /**
     * Points to this gun itself when it was built without skinned, otherwise to the gun given
     * there.
     */
    private final AVAItemGun master;
    /**
     * A master's list holds itself first, then each skinned gun built against it, in construction
     * order. A skinned gun's own list stays empty.
     */
    public ArrayList<AVAItemGun> subGuns = new ArrayList<>();
    /**
     * Client-only. It stays null until setCustomModel runs, and getCustomModel returns null while
     * it is null.
     */
    @OnlyIn(Dist.CLIENT)
    private AVAModel.ModelGetter model;
    private final float recoilRefund;
    private final Multimap<Attribute, AttributeModifier> attributeModifiers;
    private final AVAWeaponUtil.Classification classification;
    private final int drawSpeed;
    protected final SoundEvent drawSound;

    /**
     * A fixed UUID, so the modifier built in getAttributeModifiers has the same identity each
     * time.
     */
    protected static final UUID MOVEMENT_SPEED_MODIFIER = UUID.fromString("2A52D429-3349-462E-9191-78783205BFBE");

    public static final ResourceLocation
        MOSIN_NAGANT_TEXTURE = new ResourceLocation("ava:textures/overlay/mosin_nagant.png"),
        MOSIN_NAGANT_TEXTURE_2 = new ResourceLocation("ava:textures/overlay/mosin_nagant_2.png"),
        MOSIN_NAGANT_TEXTURE_3 = new ResourceLocation("ava:textures/overlay/mosin_nagant_3.png"),
        KNUTS_M110_TEXTURE = new ResourceLocation("ava:textures/overlay/knuts_m110.png"),
        M202_TEXTURE = new ResourceLocation("ava:textures/overlay/m202.png");

    public AVAItemGun(AVAItemGun.Properties gunProperties, Recipe recipe)
    {
        // Registers the gun in AVAItemGroups.MAIN.
        this(gunProperties, recipe, AVAItemGroups.MAIN);
    }

    public AVAItemGun(AVAItemGun.Properties gunProperties, Recipe recipe, CreativeModeTab group)
    {
        // m_41503_ gets the same maxAmmo that m_6883_ and reload subtract the tag's ammo from when
        // they write m_41721_.
        super(new Item.Properties().m_41487_(1).m_41491_(group).m_41503_(gunProperties.maxAmmo));
        this.properties = gunProperties;
        this.magazineType = gunProperties.magazineType;
        this.maxAmmo = gunProperties.maxAmmo;
        // Converted stats, using the defaults as examples: range 70 becomes round(105.0) = 105,
        // damage 5 becomes 1.0, and speed 7.5 becomes round(20 / 7.5 ≈ 2.67) = 3 counts between
        // shots.
        this.range = Math.round(gunProperties.range * 1.5F);
        this.damage = gunProperties.damage / 5.0F;
        this.ticksPerShot = Math.round(20F / gunProperties.speed);
        // A higher raw stability gives a smaller value, for example 25 / (50 / 1.95) = 0.975 for
        // the default 50. A raw 0 divides to float infinity. This value scales recoil, shake and
        // the spread cap.
        this.stability = 25.0F / (gunProperties.stability / 1.95F);
        // A higher raw accuracy gives less spread: (100 - 50 / 1.15) / 175 ≈ 0.323 for the default
        // 50, and a raw 115 gives 0.
        this.accuracy = (100.0F - (gunProperties.accuracy / 1.15F)) / 175F;
        // Seconds times 20, so 1.0 becomes 20. reload runs once m_6883_ has advanced the reload
        // counter to this value.
        this.reloadTime = Math.round(gunProperties.reloadTime * 20.0F);
        this.shootSound = gunProperties.shootSound;
        this.reloadSound = gunProperties.reloadSound;
        this.scopeSound = gunProperties.scopeSound;
        this.scopeType = gunProperties.scopeType;
        this.auto = gunProperties.auto;
        this.hasCrosshair = gunProperties.hasCrosshair;
        this.requireAim = gunProperties.requireAim;
        this.reloadInteractable = gunProperties.reloadInteractable;
        this.mobility = gunProperties.mobility;
        this.heldAnimation = gunProperties.heldAnimation;
        this.runAnimation = gunProperties.runAnimation;
        // -1 means the value matches accuracy. Any other raw value goes through the same formula
        // as accuracy.
        this.initialAccuracy = gunProperties.initialAccuracy == -1.0F ? this.accuracy :  (100.0F - (gunProperties.initialAccuracy / 1.15F)) / 175F;
        this.silenced = gunProperties.silenced;
        // -1 makes the fire animation last as many counts as the gap between shots.
        this.fireAnimation = gunProperties.fireAnimation == -1 ? this.ticksPerShot : gunProperties.fireAnimation;
        this.recipe = recipe;
        // A skinned gun joins its master's list. A gun without a master is its own master and the
        // first entry in its own list.
        if (gunProperties.master != null)
        {
            this.master = gunProperties.master;
            gunProperties.master.subGuns.add(this);
        }
        else
        {
            this.master = this;
            this.subGuns.add(this);
        }
        // A refund of 0 means use the converted stability instead, which is 0.975 for the default
        // stats.
        this.recoilRefund = gunProperties.recoilRefund == 0.0F ? this.stability : gunProperties.recoilRefund;
        ImmutableMultimap.Builder<Attribute, AttributeModifier> map = ImmutableMultimap.builder();
        // Built once here. getAttributeModifiers copies it into every main-hand map.
        map.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", Integer.MAX_VALUE, AttributeModifier.Operation.ADDITION));
        this.attributeModifiers = map.build();
        // The value returned by addToList is what getClassification later gives back.
        this.classification = gunProperties.classification.addToList(this);
        this.drawSpeed = gunProperties.drawSpeed;
        this.drawSound = gunProperties.drawSound;
        ((Ammo) this.magazineType).add(this);
    }

    /**
     * Returns early unless m_6084_ holds and the entity is a Player. When the stack is not
     * selected, it zeroes reload, run, draw, ticks and fire, so switching away cancels a reload
     * and the draw delay starts over on return. When selected, it runs the run cycle, the draw
     * counter and the server-side refund. In both cases it then resyncs ammo, counts down the
     * cooldown and advances fire, interact and reload, calling reload once the reload count
     * reaches getReloadTime.
     */
    @Override
    public void m_6883_(ItemStack stack, Level worldIn, Entity entityIn, int itemSlot, boolean isSelected)
    {
        if (!entityIn.m_6084_() || !(entityIn instanceof Player))
        {
            return;
        }
        CompoundTag compound = this.initTags(stack);
        Player player = (Player) entityIn;
        IPlayerAction capability = PlayerAction.getCap(player);
        if (!isSelected)
        {
            compound.m_128405_("reload", 0);
            compound.m_128405_("run", 0);
            compound.m_128405_("draw", 0);
            compound.m_128405_("ticks", 0);
            compound.m_128405_("fire", 0);
        }
        else
        {
            // run starts at 1 only from 0, and only when m_20142_ and m_20096_ are true, m_6144_
            // is false, no reload is running and the capability is not firing. Any failed
            // condition drops it back to 0.
            if (player.m_20142_() && player.m_20096_() && !player.m_6144_() && compound.m_128451_("run") == 0 && compound.m_128451_("reload") == 0 && !capability.isFiring())
            {
                compound.m_128405_("run", 1);
            }
            else if ((!player.m_20142_() || !player.m_20096_() || player.m_6144_() || compound.m_128451_("reload") != 0 || capability.isFiring()) && compound.m_128451_("run") != 0)
            {
                compound.m_128405_("run", 0);
            }
            // While running, the value cycles from 1 to 12 and then wraps back to 1, giving a
            // 12-step loop.
            if (compound.m_128451_("run") > 0)
            {
                if (compound.m_128451_("run") >= 12) { compound.m_128405_("run", 1); }
                else compound.m_128405_("run", compound.m_128451_("run") + 1);
            }
            // With WEAPON_DRAWING_DELAY on, draw counts up to getDrawSpeed and plays drawSound
            // only on the first step. With the setting off or a draw speed of 0, the counter does
            // not move.
            int draw = compound.m_128451_("draw");
            if (draw < this.getDrawSpeed() && AVAServerConfig.WEAPON_DRAWING_DELAY.get())
            {
                if (draw == 0) { AVAWeaponUtil.playAttenuableSoundToClientMoving(this.drawSound, player); }
                compound.m_128405_("draw", draw + 1);
            }
            // The server gives back its own recoil and spread as the client does, so a shot after
            // a pause is a first shot again; the view turns back on the client only.
            if (!worldIn.m_5776_() && !capability.isFiring())
            {
                AVACommonUtil.refundRecoil(player, capability, this.getRecoilRefund(stack));
            }
        }
        // Resyncs the stack from the tag whenever m_41776_ minus getDamage disagrees with the
        // tag's ammo. For example, max 30 with tag ammo 12 writes 18 through m_41721_.
        if (compound.m_128451_("ammo") != stack.m_41776_() - this.getDamage(stack))
        {
            stack.m_41721_(this.getMaxAmmo(stack) - compound.m_128451_("ammo"));
        }
        // ticks is the cooldown that fire sets, and firable needs it at 0. With 3 counts per shot,
        // the next shot waits three calls.
        if (compound.m_128451_("ticks") > 0)
        {
            compound.m_128405_("ticks", compound.m_128451_("ticks") - 1);
        }
        // fire runs from 1, as set by fire, up to getFireAnimation and then resets. A value of 0
        // means no animation is running.
        if (compound.m_128451_("fire") > 0)
        {
            compound.m_128405_("fire", compound.m_128451_("fire") + 1);
            if (compound.m_128451_("fire") >= this.getFireAnimation(stack))
            {
                compound.m_128405_("fire", 0);
            }
        }
        // An interact value of 1 is raised to 2 and reset to 0 in the same call. It cancels any
        // reload that was running.
        if (compound.m_128451_("interact") > 0)
        {
            compound.m_128405_("reload", 0);
            compound.m_128405_("interact", compound.m_128451_("interact") + 1);
            if (compound.m_128451_("interact") >= 2)
            {
                compound.m_128405_("interact",  0);
            }
        }
        // reload counts up from 1, as set by preReload. With the default 20, the refill happens on
        // the nineteenth call after preReload, and reload then sets the counter back to 0.
        if (compound.m_128451_("reload") > 0)
        {
            compound.m_128405_("reload", compound.m_128451_("reload") + 1);
            if (compound.m_128451_("reload") >= this.getReloadTime(stack))
            {
                this.reload(compound, (LivingEntity) entityIn, stack);
            }
        }
    }

    /**
     * Fills the tag to getMaxAmmo and sets m_41721_ to 0. It takes no magazine or kit and leaves
     * the reload counter alone.
     */
    public void forceReload(ItemStack stack)
    {
        stack.m_41784_().m_128405_("ammo", this.getMaxAmmo(stack));
        stack.m_41721_(0);
    }

    /**
     * Loops until the tag is full, no source slot remains, or a reload-interactable gun has a
     * nonzero interact. Each pass draws on one source. Non-players and players with f_35937_ get
     * the whole shortfall in a single pass. m_41721_ is rewritten from the new ammo on every pass,
     * and reload is reset to 0 at the end even when nothing was loaded.
     */
    public void reload(CompoundTag compound, LivingEntity shooter, ItemStack stack)
    {
        boolean isPlayer = shooter instanceof Player;
        while ((!isPlayer || this.getSlotForMagazine((Player) shooter, stack) != -1 || ((Player) shooter).m_150110_().f_35937_) && compound.m_128451_("ammo") < this.getMaxAmmo(stack) && (!this.isReloadInteractable(stack) || compound.m_128451_("interact") == 0))
        {
            int have = compound.m_128451_("ammo");
            int need = this.getMaxAmmo(stack) - have;
            int provided = need;
            // Players with f_35937_ skip this block, so provided stays at the full need and
            // nothing is consumed.
            if (isPlayer && !((Player) shooter).m_150110_().f_35937_)
            {
                int slot = this.getSlotForMagazine((Player) shooter, stack);
                if (slot == -1)
                {
                    break;
                }
                ItemStack mag = ((Player) shooter).m_150109_().m_8020_(slot);
                // Kits without refillRequired supply the full need and are not used up. Other kits
                // give at most m_41776_ minus m_41773_ and record what they gave by raising
                // m_41773_.
                boolean isAmmoKit = mag.m_41720_() instanceof AmmoKit;
                if (isAmmoKit)
                {
                    if (((AmmoKit) mag.m_41720_()).refillRequired)
                    {
                        provided = Math.min(need, mag.m_41776_() - mag.m_41773_());
                        mag.m_41721_(mag.m_41773_() + provided);
                    }
                }
                else
                {
                    // Worked example: gun stack m_41776_ 30 and magazine m_41773_ 0 give provided
                    // 30, and with have 10 the need is 20. In a stack of several magazines, one is
                    // removed. Since 30 > 20, a new magazine with 20 set through m_41721_ goes
                    // into the inventory, or is dropped at the shooter if m_36054_ fails. A single
                    // magazine instead has 20 added to its m_41773_ and stays. If provided does
                    // not exceed need, the magazine is removed.
                    provided = stack.m_41776_() - mag.m_41773_();
                    if (mag.m_41613_() != 1)
                    {
                        mag.m_41774_(1);
                        ItemStack newMag = new ItemStack(this.getMagazineType(stack));
                        if (provided > need)
                        {
                            newMag.m_41721_(need);
                            provided = need;
                            Level world = shooter.f_19853_;
                            if (!((Player) shooter).m_150109_().m_36054_(newMag))
                            {
                                world.m_7967_(new ItemEntity(world, shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_(), newMag));
                            }
                        }
                    }
                    else if (provided > need)
                    {
                        mag.m_41721_(mag.m_41773_() + need);
                        provided = need;
                    }
                    else
                    {
                        mag.m_41774_(1);
                    }
                }
            }
            // Continuing the example, ammo becomes 20 + 10 = 30 and m_41721_ gets 0.
            compound.m_128405_("ammo", provided + have);
            stack.m_41721_(this.getMaxAmmo(stack) - (provided + have));
        }
        compound.m_128405_("reload", 0);
    }

    /**
     * Passes a null target on to the four-argument form, which uses this gun's own recoil and
     * shake.
     */
    public boolean fire(Level world, LivingEntity shooter, ItemStack stack)
    {
        return this.fire(world, shooter, null, stack);
    }

    /**
     * Keeps a null target but uses the recoil and shake callbacks the caller supplies.
     */
    public boolean fire(Level world, LivingEntity shooter, ItemStack stack, AVACommonUtil.QuadConsumer<IPlayerAction, Player, ItemStack, Float> recoil, AVACommonUtil.QuadConsumer<IPlayerAction, Player, ItemStack, Float> shake)
    {
        return this.fire(world, shooter, null, stack, recoil, shake);
    }

    /**
     * @return true if fired, false if not, other actions will not be done if return false.
     */
    public boolean fire(Level world, LivingEntity shooter, @Nullable LivingEntity target, ItemStack stack)
    {
        // Supplies this gun's instance recoil and shake methods as the view callbacks.
        return this.fire(world, shooter, target, stack, this::recoil, this::shake);
    }

    /**
     * Returns false at once when firable fails. Players get a spread from spread with modify true,
     * which also writes it into the capability. Other shooters use 1.5. Only the side where
     * m_5776_ is false plays the sound, spawns the bullet, sets the cooldown and spends ammo. Both
     * sides start the fire animation and apply recoil and shake for players, and an empty tag then
     * triggers preReload.
     */
    public boolean fire(Level world, LivingEntity shooter, @Nullable LivingEntity target, ItemStack stack, AVACommonUtil.QuadConsumer<IPlayerAction, Player, ItemStack, Float> recoil, AVACommonUtil.QuadConsumer<IPlayerAction, Player, ItemStack, Float> shake)
    {
        if (this.firable(shooter, stack))
        {
            boolean isPlayer = shooter instanceof Player;
            float spread = 1.5F;
            if (isPlayer)
            {
                Player player = (Player) shooter;
                IPlayerAction capability = PlayerAction.getCap(player);
                float multiplier = this.getMultiplier(player);
                spread = this.spread(capability, player, stack, multiplier, true);
            }
            CompoundTag compound = this.initTags(stack);
            if (!world.m_5776_())
            {
                // A reload-interactable gun can fire during a reload, and firing cancels that
                // reload.
                if (this.isReloadInteractable(stack))
                {
                    compound.m_128405_("reload", 0);
                }
                if (isPlayer)
                {
                    Player player = (Player) shooter;
                    // Unless f_35937_ is set, each shot has a 1 in 25 chance, or 1 in 100 when
                    // silenced, of calling m_6710_ with the player on every Monster inside the
                    // player's box grown by 25.
                    if (!player.m_150110_().f_35937_ && player.m_21187_().nextInt(this.isSilenced(stack) ? 100 : 25) == 0)
                    {
                        for (Monster monster : world.m_45976_(Monster.class, player.m_142469_().m_82400_(25.0D)))
                        {
                            monster.m_6710_(player);
                        }
                    }
                }
                AVAWeaponUtil.playAttenuableSoundToClientMoving(this.getShootSound(stack), shooter, this.getFireVolume(stack), this.getFirePitch(stack));
                this.summonBullet(world, shooter, stack, target, spread);
                // Cooldown that m_6883_ counts down, 3 for the default speed.
                compound.m_128405_("ticks", (int) this.getAttackSpeed(stack, true));
                // Non-players and players without f_35937_ spend one round from the tag and raise
                // m_41773_ by one, keeping the two in step.
                if (!isPlayer || !((Player) shooter).m_150110_().f_35937_)
                {
                    compound.m_128405_("ammo", compound.m_128451_("ammo") - 1);
                    stack.m_41721_(stack.m_41773_() + 1);
                }
            }
            // Set on both sides, unlike the server-only steps above.
            compound.m_128405_("fire", 1);

            if (isPlayer)
            {
                Player player = (Player) shooter;
                IPlayerAction capability = PlayerAction.getCap(player);
                float multiplier = this.getMultiplier(player);
                recoil.accept(capability, player, stack, multiplier);
                shake.accept(capability, player, stack, multiplier);
            }
            // Ammo is not decremented on the client side, so there this runs only when the tag
            // already reads 0.
            if (compound.m_128451_("ammo") == 0 && this.reloadable(shooter, stack))
            {
                this.preReload(shooter, stack);
            }
            return true;
        }
        return false;
    }

    /**
     * Overridable hooks for the shot sound's volume and pitch, both 1 here.
     */
    protected float getFireVolume(ItemStack stack)
    {
        return 1.0F;
    }

    protected float getFirePitch(ItemStack stack)
    {
        return 1.0F;
    }

    /**
     * Worked values: with m_20096_ false the multiplier is 1.95, with m_6144_ true it is 0.55, and
     * with both it is 1.95 × 0.55 = 1.0725. The result feeds spread, recoil and shake.
     */
    public float getMultiplier(Player player)
    {
        float multiplier = 1.0F;
        if (!player.m_20096_())
        {
            multiplier = (float) (multiplier * 1.95D);
        }
        if (player.m_6144_())
        {
            multiplier = (float) (multiplier * 0.55D);
        }

        return multiplier;
    }

    protected void summonBullet(Level world, LivingEntity shooter, ItemStack stack, float spread)
    {
        this.summonBullet(world, shooter, stack, null, spread);
    }

    /**
     * Spread passes first through the mob's own getSpread and then through the difficulty scale
     * before the bullet is built. A non-null target is handed to the bullet with fromMob.
     */
    protected void summonBullet(Level world, LivingEntity shooter, ItemStack stack, @Nullable LivingEntity target, float spread)
    {
        if (shooter instanceof IAVARangedAttackMob)
        {
            spread = ((IAVARangedAttackMob) shooter).getSpread(spread);
        }
        if (shooter instanceof IDifficultyScaledHostile)
        {
            spread *= ((IDifficultyScaledHostile) shooter).getSpreadScale(shooter.f_19853_.m_46791_());
        }
        BulletEntity bullet = new BulletEntity(world, shooter, this, this.getRange(stack, true), this.getBulletDamage(stack, true), spread);
        if (target != null)
        {
            bullet.fromMob(target);
        }
        world.m_7967_(bullet);
    }

    /**
     * Runs only when reloadable passes. It starts the reload counter at 1 and clears the fire
     * animation. The sound plays only where m_5776_ is false, and an aiming player stops aiming.
     * The refill itself happens later in reload, driven by m_6883_.
     */
    public void preReload(LivingEntity shooter, ItemStack stack)
    {
        CompoundTag compound = this.initTags(stack);
        if (this.reloadable(shooter, stack))
        {
            if (!shooter.f_19853_.m_5776_())
            {
                AVAWeaponUtil.playAttenuableSoundToClientMoving(this.getReloadSound(stack), shooter);
            }
            compound.m_128405_("reload", 1);
            compound.m_128405_("fire", 0);
            if (shooter instanceof Player)
            {
                IPlayerAction capability = PlayerAction.getCap((Player) shooter);
                if (capability.isAiming())
                {
                    capability.setAiming(false);
                }
            }
        }
    }

    /**
     * Builds on the capability's stored spread, so it grows shot by shot. With default stats and
     * multiplier 1, starting from 0: 0.323 × 0.35 = 0.113, plus the first-shot term 0.323 × 0.3 =
     * 0.097, gives 0.210. Later shots are capped at stability × 2.25 ≈ 2.19. Guns that require aim
     * ignore the stored spread: they use accuracy × multiplier when aiming with m_20096_ true,
     * else 5 × multiplier. With modify false the capability is left unchanged.
     */
    public float spread(IPlayerAction capability, Player player, ItemStack stack, float multiplier, boolean modify)
    {
        float spread = capability.getSpread() + this.getAccuracy(stack, true) * multiplier * 0.35F;
        if (capability.getSpread() <= 0.0F && !this.isRequireAim(stack))
        {
            spread = spread + this.getInitialAccuracy(stack) * multiplier * 0.3F;
        }
        else if (this.isRequireAim(stack))
        {
            if (capability.isAiming() && player.m_20096_())
            {
                spread = this.getAccuracy(stack, true) * multiplier;
            }
            else
            {
                spread = 5.0F * multiplier;
            }
        }
        else
        {
            spread = Math.min(spread, this.getStability(stack, true) * 2.25F);
        }
        if (modify)
        {
            capability.setSpread(spread);
        }
        return spread;
    }

    public void recoil(IPlayerAction capability, Player player, ItemStack stack, float multiplier)
    {
        // The default callback adds the pitch delta to the value read by m_146909_ and writes the
        // sum through m_146926_.
        recoil(capability, player, stack, multiplier, (target, pitchDelta) -> target.m_146926_((target.m_146909_() + pitchDelta)));
    }

    /**
     * Ignores stacks whose item is not an AVAItemGun. With stability 0.975, multiplier 1 and
     * stored recoil 0: pitch = -0.4875 - 0.04875 ≈ -0.536, and the stored recoil becomes 0.536.
     * Snipers scale the multiplier by 1.35 and skip the cap. Other guns cap stored recoil at
     * min(stability × 17, 20), which is 16.575 here, and shorten pitch so the total lands exactly
     * on the cap.
     */
    public static void recoil(IPlayerAction cap, Player player, ItemStack stack, float multiplier, BiConsumer<Player, Float> add)
    {
        if (!(stack.m_41720_() instanceof AVAItemGun))
        {
            return;
        }
        AVAItemGun gun = (AVAItemGun) stack.m_41720_();
        float stability = gun.getStability(stack, true);
        float pitch = -1.0F * cap.getRecoil() * stability * 0.155F - (stability / 2.0F);
        // A shot from zero stored recoil adds an extra kick of stability / 20.
        if (cap.getRecoil() == 0.0F)
        {
            pitch -= (stability / 20.0F);
        }

        boolean isSniper = gun.getClassification().isSniper();
        if (isSniper) { multiplier *= 1.35F; }
        pitch *= multiplier;

        float recoil = cap.getRecoil() + Math.abs(pitch);
        if (!isSniper && (recoil > stability * 17.0F || recoil > 20.0F))
        {
            recoil = Math.min(stability * 17.0F, 20.0F);
            pitch = (recoil - cap.getRecoil()) * - 1.0F;
        }
        cap.setRecoil(recoil);
        add.accept(player, pitch);
    }

    public void shake(IPlayerAction capability, Player player, ItemStack stack, float multiplier)
    {
        // The default callback adds the yaw delta to the value read by m_146908_ and writes the
        // sum through m_146922_.
        shake(capability, player, stack, multiplier, (target, yawDelta) -> target.m_146922_(target.m_146908_() + yawDelta));
    }

    /**
     * The sideways kick scales with stored recoil, so with recoil 0 the yaw is 0. Snipers scale
     * the multiplier by 0.225, and a coin flip picks the sign. The running total is kept within
     * ±stability × 6, which is ±5.85 at stability 0.975. When the total goes past that, the
     * limit's sign follows the stored shake: positive gives +limit, zero or negative gives -limit.
     * Yaw then becomes the step to that limit.
     */
    public static void shake(IPlayerAction cap, Player player, ItemStack stack, float multiplier, BiConsumer<Player, Float> add)
    {
        if (!(stack.m_41720_() instanceof AVAItemGun))
        {
            return;
        }
        AVAItemGun gun = (AVAItemGun) stack.m_41720_();
        float stability = gun.getStability(stack, true);
        float yaw = player.m_21187_().nextFloat() * stability * cap.getRecoil() * 0.5F;

        boolean isSniper = gun.classification.isSniper();
        if (isSniper) { multiplier *= 0.225F; }
        yaw *= multiplier;

        yaw *= player.m_21187_().nextBoolean() ? 1.0F : -1.0F;
        float shake = cap.getShake() + yaw;
        if (Math.abs(shake) > stability * 6.0F)
        {
            if (cap.getShake() > 0.0F)
            {
                shake = stability * 6.0F;
            }
            else {
                shake = -stability * 6.0F;
            }
            yaw = shake - cap.getShake();
        }
        cap.setShake(shake);
        add.accept(player, yaw);
    }

    /**
     * Players must first pass the classification's validate for the held item. Firing then needs
     * ammo in the tag or f_35937_, no reload running unless the gun is reload-interactable, a
     * cooldown of 0, and no draw in progress according to isWeaponDrawing.
     */
    public boolean firable(LivingEntity shooter, ItemStack stack)
    {
        CompoundTag compound = this.initTags(stack);
        boolean isCreative = false;
        if (shooter instanceof Player)
        {
            if (!this.getClassification().validate((Player) shooter, stack.m_41720_())) return false;
            isCreative = ((Player) shooter).m_150110_().f_35937_;
        }
        return (compound.m_128451_("ammo") > 0 || isCreative) && (compound.m_128451_("reload") == 0 || this.isReloadInteractable(stack)) && compound.m_128451_("ticks") == 0 && !AVAWeaponUtil.isWeaponDrawing(stack);
    }

    /**
     * Players need a source from getSlotForMagazine or f_35937_, while non-players always count as
     * having one. Reloading also needs no reload running, a tag below max ammo, a zero interact
     * for interactable guns, and no draw in progress.
     */
    public boolean reloadable(LivingEntity shooter, ItemStack stack)
    {
        CompoundTag compound = this.initTags(stack);
        boolean hasMag = true;
        if (shooter instanceof Player)
        {
            hasMag = this.getSlotForMagazine((Player) shooter, stack) != -1 || ((Player) shooter).m_150110_().f_35937_;
        }
        return hasMag && compound.m_128451_("reload") == 0 && compound.m_128451_("ammo") < this.getMaxAmmo(stack) && (!this.isReloadInteractable(stack) || compound.m_128451_("interact") == 0) && !AVAWeaponUtil.isWeaponDrawing(stack);
    }

    /**
     * Scans slots from 0 and returns the first match. A match is the exact magazine item, or an
     * AmmoKit that either needs no refill or has m_41773_ below m_41776_. Returns -1 when nothing
     * matches.
     */
    protected int getSlotForMagazine(Player player, ItemStack stack)
    {
        for (int slot = 0; slot < player.m_150109_().m_6643_(); ++slot)
        {
            ItemStack slotStack = player.m_150109_().m_8020_(slot);
            if (slotStack.m_41720_() == this.getMagazineType(stack))
            {
                return slot;
            }
            if (slotStack.m_41720_() instanceof AmmoKit)
            {
                if (!((AmmoKit) slotStack.m_41720_()).refillRequired || slotStack.m_41773_() < slotStack.m_41776_())
                {
                    return slot;
                }
            }
        }
        return -1;
    }

    /**
     * Creates the tag with all seven counters at 0 only when the stack has none. An existing tag
     * is returned as it is. Every method here that reads the counters calls this first.
     */
    public CompoundTag initTags(ItemStack stack)
    {
        CompoundTag compound;
        if (stack.m_41782_())
        {
            compound = stack.m_41783_();
        }
        else
        {
            compound = new CompoundTag();
            compound.m_128405_("ammo", 0);
            compound.m_128405_("fire", 0);
            compound.m_128405_("interact", 0);
            compound.m_128405_("run", 0);
            compound.m_128405_("ticks", 0);
            compound.m_128405_("reload", 0);
            compound.m_128405_("draw", 0);
            stack.m_41751_(compound);
        }
        return compound;
    }

    @Override
    public int m_8105_(ItemStack stack)
    {
        return 72000;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack)
    {
        return UseAnim.NONE;
    }

    /**
     * Both hooks return true, which Forge takes as the action being handled, so the swing and the
     * hit on the entity are cancelled.
     */
    @Override
    public boolean onEntitySwing(ItemStack stack, LivingEntity entity)
    {
        return true;
    }

    @Override
    public boolean onLeftClickEntity(ItemStack stack, Player player, Entity entity)
    {
        return true;
    }

    /**
     * Compares only the items, so the tag changes made on every m_6883_ call do not count as a
     * re-equip.
     */
    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged)
    {
        return oldStack.m_41720_() != newStack.m_41720_();
    }

    /**
     * Only the main hand gets modifiers: the shared map plus a speed modifier of (-100 + mobility)
     * / 600. That is -0.165 for the default mobility 1 and 0 for mobility 100. Other slots get an
     * empty map.
     */
    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack)
    {
        ImmutableMultimap.Builder<Attribute, AttributeModifier> map = ImmutableMultimap.builder();
        if (slot == EquipmentSlot.MAINHAND)
        {
            map.putAll(this.attributeModifiers);
            map.put(Attributes.f_22279_, new AttributeModifier(MOVEMENT_SPEED_MODIFIER, "Speed modifier", (-100.0F + this.mobility) / 600.0D, AttributeModifier.Operation.ADDITION));
        }
        return map.build();
    }

    /**
     * With modified true it returns the constructor's converted value, otherwise the raw builder
     * number, for example 0.323 versus 50 for the default accuracy.
     */
    public float getAccuracy(ItemStack stack, boolean modified)
    {
        return modified ? this.accuracy : this.properties.getAccuracy();
    }

    public float getStability(ItemStack stack, boolean modified)
    {
        return modified ? this.stability : this.properties.getStability();
    }

    public SoundEvent getShootSound(ItemStack stack)
    {
        return this.shootSound;
    }

    public SoundEvent getReloadSound(ItemStack stack)
    {
        return this.reloadSound;
    }

    public SoundEvent getScopeSound(ItemStack stack)
    {
        return this.scopeSound;
    }

    public IScopeType getScopeType(ItemStack stack)
    {
        return this.scopeType;
    }

    public boolean isAuto(ItemStack stack)
    {
        return this.auto;
    }

    public boolean hasCrosshair(ItemStack stack)
    {
        return this.hasCrosshair;
    }

    public boolean isReloadInteractable(ItemStack stack)
    {
        return this.reloadInteractable;
    }

    public int getMaxAmmo(ItemStack stack)
    {
        return this.maxAmmo;
    }

    public float getInitialAccuracy(ItemStack stack)
    {
        return this.initialAccuracy;
    }

    public float getBulletDamage(ItemStack stack, boolean modified)
    {
        return modified ? this.damage : this.properties.getDamage();
    }

    public int getRange(ItemStack stack, boolean modified)
    {
        return modified ? this.range : this.properties.getRange();
    }

    /**
     * The two forms mean different things: modified gives counts between shots (3 by default),
     * while raw gives the builder's speed (7.5).
     */
    public float getAttackSpeed(ItemStack stack, boolean modified)
    {
        return modified ? this.ticksPerShot : this.properties.getSpeed();
    }

    public int getFireAnimation(ItemStack stack)
    {
        return this.fireAnimation;
    }

    public int getReloadTime(ItemStack stack)
    {
        return this.reloadTime;
    }

    public int getHeldAnimation()
    {
        return this.heldAnimation;
    }

    public int getRunAnimation()
    {
        return this.runAnimation;
    }

    public Item getMagazineType(ItemStack stack)
    {
        return this.magazineType;
    }

    public ArrayList<AVAItemGun> getSubGuns()
    {
        return this.subGuns;
    }

    public AVAItemGun getMaster()
    {
        return this.master;
    }

    /**
     * True only for guns built without skinned.
     */
    public boolean isMaster()
    {
        return this == this.master;
    }

    public boolean isRequireAim(ItemStack stack)
    {
        return this.requireAim;
    }

    public float getMobility(ItemStack stack)
    {
        return this.mobility;
    }

    public boolean isSilenced(ItemStack stack)
    {
        return this.silenced;
    }

    public float getRecoilRefund(ItemStack stack)
    {
        return this.recoilRefund;
    }

    @Override
    public Recipe getRecipe()
    {
        return this.recipe;
    }

    public AVAItemGun.Properties getProperties()
    {
        return this.properties;
    }

    /**
     * Wraps the baked model only once a getter has been set, otherwise returns null.
     */
    @OnlyIn(Dist.CLIENT)
    @Override
    public BakedModel getCustomModel(BakedModel originalBakedModel)
    {
        return this.model == null ? null : new AVAModel(originalBakedModel, this.model);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void setCustomModel(AVAModel.ModelGetter getter)
    {
        this.model = getter;
    }

    @OnlyIn(Dist.CLIENT)
    public void addCustomToolTips(ItemTooltipEvent event)
    {

    }

    @Override
    public AVAWeaponUtil.Classification getClassification()
    {
        return this.classification;
    }

    public int getDrawSpeed()
    {
        return this.drawSpeed;
    }

    @Override
    public boolean m_6777_(BlockState state, Level worldIn, BlockPos pos, Player player)
    {
        return false;
    }

    /**
     * Builds one stack with m_41721_ set to its m_41776_, and adds it only when m_41389_ accepts
     * the tab.
     */
    @Override
    public void m_6787_(CreativeModeTab group, NonNullList<ItemStack> items)
    {
        ItemStack stack = new ItemStack(this);
        stack.m_41721_(stack.m_41776_());
        if (this.m_41389_(group)) items.add(stack);
    }

    /**
     * A scope supplies an optional overlay texture, a per-stack magnification and a noAim flag.
     */
    public interface IScopeType
    {
        @Nullable
        ResourceLocation getTexture();

        float getMagnification(ItemStack stack);

        boolean noAim(ItemStack stack);
    }

    /**
     * A mutable builder whose setters all return the same instance for chaining. The gun converts
     * its values once at construction, but it keeps this instance. Later setter calls therefore
     * change the raw getters and not the converted fields.
     */
    public static class Properties
    {
        /**
         * Defaults used when no setter is called.
         */
        private Item magazineType = Items.f_42452_;
        private int maxAmmo = 30;
        private int range = 70;
        private float damage = 5.0F;
        private float speed = 7.5F;
        private float stability = 50.0F;
        private float accuracy = 50.0F;
        private float reloadTime = 1.0F; // in seconds
        private SoundEvent shootSound = SoundEvents.f_11750_;
        private SoundEvent reloadSound = SoundEvents.f_11669_;
        private SoundEvent scopeSound = AVASounds.DEFAULT_AIM;
        private IScopeType scopeType = ScopeTypes.NONE;
        private boolean auto = true;
        private boolean hasCrosshair = true;
        private boolean requireAim = false;
        private boolean reloadInteractable = false;
        private float mobility = 1.0F;
        private int fireAnimation = -1;
        private int heldAnimation = 1;
        private int runAnimation = 1;
        private float initialAccuracy = -1.0F; // -1 for initial accuracy = normal accuracy, otherwise for a different value
        private boolean silenced = false;
        /**
         * Null makes the built gun its own master.
         */
        private AVAItemGun master = null;
        /**
         * 0 makes the gun use its converted stability as the refund.
         */
        private float recoilRefund = 0.0F;
        private final AVAWeaponUtil.Classification classification;
        /**
         * Defaults to 0, which leaves the draw counter at 0 in m_6883_.
         */
        private int drawSpeed;
        private SoundEvent drawSound = SoundEvents.f_11667_;

        /**
         * The classification has no default and must be given here.
         */
        public Properties(AVAWeaponUtil.Classification classification)
        {
            this.classification = classification;
        }

        public AVAItemGun.Properties magazineType(Item magazineType)
        {
            this.magazineType = magazineType;
            return this;
        }

        public AVAItemGun.Properties maxAmmo(int maxAmmo)
        {
            this.maxAmmo = maxAmmo;
            return this;
        }

        public AVAItemGun.Properties range(int range)
        {
            this.range = range;
            return this;
        }

        public AVAItemGun.Properties damage(float damage)
        {
            this.damage = damage;
            return this;
        }

        public AVAItemGun.Properties speed(float speed)
        {
            this.speed = speed;
            return this;
        }

        public AVAItemGun.Properties stability(float stability)
        {
            this.stability = stability;
            return this;
        }

        public AVAItemGun.Properties accuracy(float accuracy)
        {
            this.accuracy = accuracy;
            return this;
        }

        public AVAItemGun.Properties reloadTime(float reloadTime)
        {
            this.reloadTime = reloadTime;
            return this;
        }

        public AVAItemGun.Properties shootSound(SoundEvent shootSound)
        {
            this.shootSound = shootSound;
            return this;
        }

        public AVAItemGun.Properties reloadSound(SoundEvent reloadSound)
        {
            this.reloadSound = reloadSound;
            return this;
        }

        public AVAItemGun.Properties scopeType(IScopeType scopeType)
        {
            this.scopeType = scopeType;
            return this;
        }

        public AVAItemGun.Properties manual()
        {
            this.auto = false;
            return this;
        }

        public AVAItemGun.Properties noCrosshair()
        {
            this.hasCrosshair = false;
            return this;
        }

        public AVAItemGun.Properties requireAim()
        {
            this.requireAim = true;
            return this;
        }

        public AVAItemGun.Properties reloadInteractable()
        {
            this.reloadInteractable = true;
            return this;
        }

        public AVAItemGun.Properties mobility(float speed)
        {
            this.mobility = speed;
            return this;
        }

        public AVAItemGun.Properties initialAccuracy(float accuracy)
        {
            this.initialAccuracy = accuracy;
            return this;
        }

        public AVAItemGun.Properties silenced()
        {
            this.silenced = true;
            return this;
        }

        public AVAItemGun.Properties fireAnimationTime(int fireAnimation)
        {
            this.fireAnimation = fireAnimation;
            return this;
        }

        public AVAItemGun.Properties heldAnimation(int heldAnimation)
        {
            this.heldAnimation = heldAnimation;
            return this;
        }

        public AVAItemGun.Properties runAnimation(int runAnimation)
        {
            this.runAnimation = runAnimation;
            return this;
        }

        /**
         * Makes the built gun a variant of master: it is added to master's subGuns, and getMaster
         * returns master.
         */
        public AVAItemGun.Properties skinned(AVAItemGun master)
        {
            this.master = master;
            return this;
        }

        public AVAItemGun.Properties recoilRefund(float refund)
        {
            this.recoilRefund = refund;
            return this;
        }

        public AVAItemGun.Properties drawSpeed(int drawSpeed)
        {
            this.drawSpeed = drawSpeed;
            return this;
        }

        public AVAItemGun.Properties drawSound(SoundEvent drawSound)
        {
            this.drawSound = drawSound;
            return this;
        }

        /**
         * Raw getters that read the builder live. The gun's modified=false getters return these
         * values.
         */
        public int getMaxAmmo()
        {
            return this.maxAmmo;
        }

        public int getRange()
        {
            return this.range;
        }

        public float getDamage()
        {
            return this.damage;
        }

        public float getStability()
        {
            return this.stability;
        }

        public float getAccuracy()
        {
            return this.accuracy;
        }

        public float getSpeed()
        {
            return this.speed;
        }
    }

    /**
     * Built-in scopes in non-decreasing magnification. Only M202, SR25, KNUTS_M110 and
     * MOSIN_NAGANT carry an overlay texture, and SR25 and MOSIN_NAGANT share the same one.
     */
    public enum ScopeTypes implements IScopeType
    {
        NONE(null, 0.0F),
        GM94(null, 0.1F),
        X95R(null, 0.15F),
        M4A1(null, 0.25F),
        XM8(null, 0.3F),
        MK20( null, 0.35F),
        M202(AVAItemGun.M202_TEXTURE, 0.4F),
        SR25(AVAItemGun.MOSIN_NAGANT_TEXTURE_3, 0.5F),
        KNUTS_M110(AVAItemGun.KNUTS_M110_TEXTURE, 0.5F),
        MOSIN_NAGANT(AVAItemGun.MOSIN_NAGANT_TEXTURE_3, 0.55F);

        @Nullable
        private final ResourceLocation texture;
        private final float magnification;

        ScopeTypes(@Nullable ResourceLocation texture, float magnification)
        {
            this.texture = texture;
            this.magnification = magnification;
        }

        @Nullable
        @Override
        public ResourceLocation getTexture()
        {
            return this.texture;
        }

        /**
         * The same value for every stack.
         */
        @Override
        public float getMagnification(ItemStack stack)
        {
            return this.magnification;
        }

        /**
         * True only for NONE.
         */
        @Override
        public boolean noAim(ItemStack stack)
        {
            return this == NONE;
        }
    }
}
