/*
 * Gives items a Recipe through getRecipe; Ammo, Binocular, C4Item and MeleeWeapon implement it.
 */
package renmelio.ava.items.miscs;

public interface IHasRecipe
{
    Recipe getRecipe();
}
