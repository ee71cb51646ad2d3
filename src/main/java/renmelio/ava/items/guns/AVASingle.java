package renmelio.ava.items.guns;

import renmelio.ava.items.miscs.Recipe;

/**
 * A single-shot (bolt-action) gun: after each shot, while its "fire" counter runs, it cannot aim
 * (AVAClientUtil.ableToAim).
 */
public class AVASingle extends AVAItemGun
{
    public AVASingle(AVAItemGun.Properties gunProperties, Recipe recipe)
    {
        super(gunProperties, recipe);
    }
}
