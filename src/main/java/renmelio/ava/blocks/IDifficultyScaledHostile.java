package renmelio.ava.blocks;

import net.minecraft.world.Difficulty;

/**
 * A hostile shooter whose spread scales with the level's difficulty (AVAItemGun.summonBullet).
 */
public interface IDifficultyScaledHostile
{
    /**
     * Returns the spread scale for the given difficulty.
     */
    float getSpreadScale(Difficulty difficulty);
}
