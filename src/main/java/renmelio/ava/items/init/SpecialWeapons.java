package renmelio.ava.items.init;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.registries.IForgeRegistry;

import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.items.guns.AVALauncher;
import renmelio.ava.items.guns.AVAItemGun.ScopeTypes;
import renmelio.ava.items.miscs.Ammo;
import renmelio.ava.items.miscs.Binocular;
import renmelio.ava.items.miscs.Recipe;
import renmelio.ava.misc.AVASounds;
import renmelio.ava.misc.AVAWeaponUtil.Classification;
import renmelio.ava.misc.renderers.models.gm94.GM94Model;
import renmelio.ava.misc.renderers.models.m202.M202Model;

/**
 * Registers the special weapons: the two launchers, loaded round by round with their own ammo and
 * hitting as hard as an M67 where their grenade or rocket bursts, and the binocular. Stats not
 * given here are the Properties defaults; reload times follow the length of the models' reload
 * animations.
 */
public class SpecialWeapons
{
    /**
     * Holds 3 rounds and hits for 250, the M67's damage.
     */
    private static final AVAItemGun.Properties GM94_P = new AVAItemGun.Properties(Classification.SPECIAL_WEAPON).damage(250F).maxAmmo(3).manual().reloadTime(1.5F).shootSound(AVASounds.GM94_SHOOT).reloadSound(AVASounds.GM94_RELOAD).scopeType(ScopeTypes.GM94);
    public static Item GM94 = null, GM94_GRENADE = null;

    /**
     * Like GM94_P but with one more round and its own sounds and scope.
     */
    private static final AVAItemGun.Properties M202_P = new AVAItemGun.Properties(Classification.SPECIAL_WEAPON).damage(250F).maxAmmo(4).manual().reloadTime(1.5F).shootSound(AVASounds.M202_SHOOT).reloadSound(AVASounds.M202_RELOAD).scopeType(ScopeTypes.M202);
    public static Item M202 = null, M202_ROCKET = null;

    /**
     * Null until registerAll assigns it.
     */
    public static Item BINOCULAR = null;

    /**
     * The GM94 is given no travel sound, so its grenade flies silently; the M202's rocket plays
     * ROCKET_TRAVEL. The binocular gets no custom model.
     */
    public static void registerAll(IForgeRegistry<Item> registry)
    {
        // The ammo comes first, since each launcher takes its ammo as magazine type.
        registry.registerAll(
        GM94_GRENADE = new Ammo(new Recipe().addItem(Items.f_42403_, 2).addItem(Items.f_42416_)).setRegistryName("gm94_grenade"),
        GM94 = new AVALauncher(GM94_P.magazineType(GM94_GRENADE),
                new Recipe().addItem(Items.f_42416_, 20).addItem(Items.f_42403_, 10), null, AVASounds.GENERIC_GRENADE_EXPLODE).setRegistryName("gm94"),
        M202_ROCKET = new Ammo(new Recipe().addItem(Items.f_42403_, 3).addItem(Items.f_42416_, 2)).setRegistryName("m202_rocket"),
        M202 = new AVALauncher(M202_P.magazineType(M202_ROCKET),
                new Recipe().addItem(Items.f_42416_, 30).addItem(Items.f_42403_, 15), AVASounds.ROCKET_TRAVEL, AVASounds.ROCKET_EXPLODE).setRegistryName("m202"),
        BINOCULAR = new Binocular().setRegistryName("binocular")
        );
        // The model classes exist only on the client, so setModels is only run there.
        DistExecutor.runWhenOn(Dist.CLIENT, () -> SpecialWeapons::setModels);
    }

    @OnlyIn(Dist.CLIENT)
    public static void setModels()
    {
        ((AVAItemGun) GM94).setCustomModel(GM94Model::new);
        ((AVAItemGun) M202).setCustomModel(M202Model::new);
    }
}
