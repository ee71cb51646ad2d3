/*
 * Contract for per-player combat state: aiming, recoil, shake, spread, firing, flash and
 * step-sound timers, hurt markers, night vision, attack and health boosts, and parachute use.
 * Values are kept as setter/getter pairs.
 */
package renmelio.ava.misc.cap;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

import renmelio.ava.misc.HurtInfo;

public interface IPlayerAction
{
    void setAiming(boolean flag);
    void setRecoil(float amount);
    void setShake(float amount);
    void setSpread(float amount);
    void setFiring(boolean flag);
    void setFlashDuration(int ticks);
    void setStepSoundCooldown(int ticks);
    /**
     * In PlayerAction this records only the entity's current position, through the Vec3 overload.
     */
    void addHurtInfo(Entity entity);
    void addHurtInfo(Vec3 position);
    void setNightVisionBattery(int ticks);
    void setNightVisionActive(boolean active);
    void setAttackDamageBoost(int amount);
    void setHealthBoost(int amount);
    void setIsUsingParachute(boolean isUsing);
    /**
     * The player argument lets PlayerAction broadcast the change when it runs on the server.
     */
    void setIsUsingParachute(Player player, boolean isUsing);
    boolean isAiming();
    float getRecoil();
    float getShake();
    float getSpread();
    boolean isFiring();
    int getFlashDuration();
    int getStepSoundCooldown();
    HurtInfo getHurtInfo();
    int getNightVisionBattery();
    boolean isNightVisionActivated();
    int getAttackDamageBoost();
    int getHealthBoost();
    boolean getUsingParachute();
}
