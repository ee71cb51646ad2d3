/*
 * Per-player state provider that Forge saves through serializeNBT and deserializeNBT. getCap
 * resolves it from a player and throws if the player has none. Boost setters clamp their input.
 * The parachute setter can also broadcast a packet to every client.
 */
package renmelio.ava.misc.cap;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fmllegacy.network.PacketDistributor;

import renmelio.ava.misc.HurtInfo;
import renmelio.ava.misc.packets.AVAPackets;
import renmelio.ava.misc.packets.ParachuteMessage;

public class PlayerAction implements ICapabilitySerializable<CompoundTag>, IPlayerAction
{
    /**
     * Stays null until Forge injects the registered capability. getCapability compares against it
     * by identity.
     */
    @CapabilityInject(IPlayerAction.class)
    public static Capability<IPlayerAction> PLAYER_ACTION_CAPABILITY = null;

    /**
     * The supplier builds a separate PlayerAction the first time it is resolved. That inner
     * object, not this provider's own fields, is what getCapability hands out and what the NBT
     * methods read and write.
     */
    private final LazyOptional<IPlayerAction> lazyOptional = LazyOptional.of(PlayerAction::new);
    private boolean aiming;
    private float recoil;
    private float shake;
    private float spread;
    private boolean firing;
    private int flashDuration;
    private int stepSoundCooldown;
    private final HurtInfo hurtInfo = new HurtInfo();
    /**
     * Starts at 600, so a new player has a charged battery, but a tag without "nvbattery" loads as
     * 0.
     */
    private int nightVisionBattery = 600;
    private boolean nightVisionActivated;
    private int attackDamageBoost = 0;
    private int healthBoost = 0;
    private boolean parachute;

    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side)
    {
        return cap == PLAYER_ACTION_CAPABILITY ? lazyOptional.cast() : LazyOptional.empty();
    }

    /**
     * Throws NullPointerException with the message "getting capability" when the player carries no
     * provider.
     */
    public static IPlayerAction getCap(Player entityIn)
    {
        return entityIn.getCapability(PlayerAction.PLAYER_ACTION_CAPABILITY).orElseThrow(() -> new NullPointerException("getting capability"));
    }

    /**
     * Writes twelve keys. Hurt markers are not written, so they are not kept across saves.
     */
    @Override
    public CompoundTag serializeNBT()
    {
        IPlayerAction instance = this.getCapability(PLAYER_ACTION_CAPABILITY).orElseThrow(() -> new NullPointerException("An error has occur during writing Player Capability"));
        CompoundTag compound = new CompoundTag();
        compound.putBoolean("aiming", instance.isAiming());
        compound.putFloat("recoil", instance.getRecoil());
        compound.putFloat("shake", instance.getShake());
        compound.putFloat("spread", instance.getSpread());
        compound.putBoolean("fire", instance.isFiring());
        compound.putInt("flash", instance.getFlashDuration());
        compound.putInt("step", instance.getStepSoundCooldown());
        compound.putInt("nvbattery", instance.getNightVisionBattery());
        compound.putBoolean("nvactive", instance.isNightVisionActivated());
        compound.putInt("attackdamage", instance.getAttackDamageBoost());
        compound.putInt("health", instance.getHealthBoost());
        compound.putBoolean("parachute", instance.getUsingParachute());
        return compound;
    }

    /**
     * Keys match serializeNBT even though the order differs. A missing key reads as 0 or false.
     */
    @Override
    public void deserializeNBT(CompoundTag nbt)
    {
        IPlayerAction instance = this.getCapability(PLAYER_ACTION_CAPABILITY).orElseThrow(() -> new NullPointerException("An error has occur during writing Player Capability"));
        instance.setAiming(nbt.getBoolean("aiming"));
        instance.setRecoil(nbt.getFloat("recoil"));
        instance.setShake(nbt.getFloat("shake"));
        instance.setSpread(nbt.getFloat("spread"));
        instance.setFiring(nbt.getBoolean("fire"));
        instance.setAttackDamageBoost(nbt.getInt("attackdamage"));
        instance.setHealthBoost(nbt.getInt("health"));
        instance.setFlashDuration(nbt.getInt("flash"));
        instance.setStepSoundCooldown(nbt.getInt("step"));
        instance.setNightVisionBattery(nbt.getInt("nvbattery"));
        instance.setNightVisionActive(nbt.getBoolean("nvactive"));
        // The one-argument setter passes a null player, so loading never sends a parachute packet.
        instance.setIsUsingParachute(nbt.getBoolean("parachute"));
    }

    @Override
    public void setAiming(boolean value)
    {
        this.aiming = value;
    }

    @Override
    public void setRecoil(float value)
    {
        this.recoil = value;
    }

    @Override
    public void setShake(float value)
    {
        this.shake = value;
    }

    @Override
    public void setSpread(float value)
    {
        this.spread = value;
    }

    @Override
    public void setFiring(boolean value)
    {
        this.firing = value;
    }

    @Override
    public void setFlashDuration(int value)
    {
        this.flashDuration = value;
    }

    @Override
    public void setStepSoundCooldown(int cooldown)
    {
        this.stepSoundCooldown = cooldown;
    }

    @Override
    public void addHurtInfo(Entity entity)
    {
        this.addHurtInfo(entity.position());
    }

    /**
     * Each call adds a new marker to the shared HurtInfo object returned by getHurtInfo.
     */
    @Override
    public void addHurtInfo(Vec3 pos)
    {
        this.hurtInfo.add(new HurtInfo.Info(pos));
    }

    @Override
    public void setNightVisionBattery(int value)
    {
        this.nightVisionBattery = value;
    }

    @Override
    public void setNightVisionActive(boolean value)
    {
        this.nightVisionActivated = value;
    }

    /**
     * Clamps to 0..20: for example 25 is stored as 20, and -3 as 0.
     */
    @Override
    public void setAttackDamageBoost(int amount)
    {
        this.attackDamageBoost = Math.max(0, Math.min(20, amount));
    }

    @Override
    public void setHealthBoost(int amount)
    {
        // Same 0..20 clamp as the attack boost.
        this.healthBoost = Math.max(0, Math.min(20, amount));
    }

    @Override
    public void setIsUsingParachute(boolean parachute)
    {
        this.setIsUsingParachute(null, parachute);
    }

    /**
     * The flag is stored before any packet is sent. Only a ServerPlayer triggers the send, and it
     * then goes to all connected clients with the player's entity ID and the new flag.
     */
    @Override
    public void setIsUsingParachute(Player player, boolean parachute)
    {
        this.parachute = parachute;
        if (player instanceof ServerPlayer)
            AVAPackets.INSTANCE.send(PacketDistributor.ALL.noArg(), new ParachuteMessage(player.getId(), parachute));
    }

    @Override
    public boolean isAiming()
    {
        return this.aiming;
    }

    @Override
    public float getRecoil()
    {
        return this.recoil;
    }

    @Override
    public float getShake()
    {
        return this.shake;
    }

    @Override
    public float getSpread()
    {
        return this.spread;
    }

    @Override
    public boolean isFiring()
    {
        return this.firing;
    }

    @Override
    public int getFlashDuration()
    {
        return this.flashDuration;
    }

    @Override
    public int getStepSoundCooldown()
    {
        return this.stepSoundCooldown;
    }

    @Override
    public HurtInfo getHurtInfo()
    {
        return this.hurtInfo;
    }

    @Override
    public int getNightVisionBattery()
    {
        return this.nightVisionBattery;
    }

    @Override
    public boolean isNightVisionActivated()
    {
        return this.nightVisionActivated;
    }

    @Override
    public int getAttackDamageBoost()
    {
        return this.attackDamageBoost;
    }

    @Override
    public int getHealthBoost()
    {
        return this.healthBoost;
    }

    @Override
    public boolean getUsingParachute()
    {
        return this.parachute;
    }
}
