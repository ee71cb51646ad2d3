/*
 * Lets an item report its AVAWeaponUtil.Classification; Binocular and MeleeWeapon implement it.
 */
package renmelio.ava.items.miscs;

import renmelio.ava.misc.AVAWeaponUtil;

public interface IClassification
{
    AVAWeaponUtil.Classification getClassification();
}
