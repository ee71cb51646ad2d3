package renmelio.ava.items.guns;

import renmelio.ava.items.miscs.Recipe;

/**
 * A single-shot (bolt-action) gun: after each shot, while its "fire" counter runs, it cannot aim
 * (AVAClientUtil.ableToAim). It loads loose rounds (the Mosin-Nagant) or magazines (the M24), as
 * its ammo is.
 */
public class AVASingle extends AVABulletFilledGun
{
    /**
     * All behaviour comes from AVABulletFilledGun; only the type sets this gun apart.
     */
    public AVASingle(AVAItemGun.Properties gunProperties, Recipe recipe)
    {
        super(gunProperties, recipe);
    }
}
