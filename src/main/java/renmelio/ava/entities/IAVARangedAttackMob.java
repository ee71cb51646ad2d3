package renmelio.ava.entities;

/**
 * A mob that shoots guns and adjusts the spread of its shots (AVAItemGun.summonBullet).
 */
public interface IAVARangedAttackMob
{
    /**
     * Takes the gun's spread and returns the spread this mob shoots with.
     */
    float getSpread(float spread);
}
