/*
 * Defines stat profiles for five pistol-classified guns and builds one item from each. It also
 * derives a skinned variant from PYTHON357 and registers all six items in a single registry call.
 * On the client it then attaches a render model to each item. The public item fields are null
 * until registerAll assigns them, so registerAll must run before setModels or any other code that
 * reads them. Here setModels is reached only through registerAll's client-side dispatch.
 */
package renmelio.ava.items.init;

import java.util.ArrayList;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.registries.IForgeRegistry;

import renmelio.ava.items.guns.AVABulletFilledGun;
import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.items.miscs.Recipe;
import renmelio.ava.misc.AVASounds;
import renmelio.ava.misc.AVAWeaponUtil;
import renmelio.ava.misc.AVAWeaponUtil.Classification;
import renmelio.ava.misc.renderers.models.colt_saa.ColtSAAModel;
import renmelio.ava.misc.renderers.models.mauser_c96.MauserC96Model;
import renmelio.ava.misc.renderers.models.p226.P226Model;
import renmelio.ava.misc.renderers.models.python357.Python357Model;
import renmelio.ava.misc.renderers.models.python357.Python357OverRiderModel;
import renmelio.ava.misc.renderers.models.sw1911.SW1911ColtModel;

/**
 * Holds only static state. Every Properties constant is referenced only inside registerAll, where
 * the items are built from it.
 */
public class Pistols
{
    /**
     * The builder chain fixes every stat except the magazine type, which registerAll supplies when
     * it constructs the item. manual() appears on P226, SW1911_COLT, PYTHON357 and COLT_SAA, but
     * not on MAUSER_C96.
     */
    private static final AVAItemGun.Properties P226_P = new AVAItemGun.Properties(Classification.PISTOL).damage(33F).range(39).accuracy(84F).stability(90F).speed(7F).maxAmmo(15).mobility(99F).reloadTime(1.65F).shootSound(AVASounds.P226_SHOOT).reloadSound(AVASounds.P226_RELOAD).initialAccuracy(60F).manual().heldAnimation(2).runAnimation(2).drawSpeed(17).drawSound(AVASounds.P226_DRAW);
    /**
     * Like every item handle in this class, this stays null until registerAll runs, so earlier
     * reads see null.
     */
    public static Item P226 = null;

    private static final AVAItemGun.Properties SW1911_COLT_P = new AVAItemGun.Properties(Classification.PISTOL).damage(41.5F).range(46).accuracy(84.3F).stability(89.7F).speed(6.9F).maxAmmo(8).mobility(92.7F).reloadTime(1.5F).shootSound(AVASounds.SW1911_SHOOT).reloadSound(AVASounds.SW1911_RELOAD).initialAccuracy(60F).manual().heldAnimation(2).runAnimation(2).drawSpeed(17).drawSound(AVASounds.SW1911_DRAW);
    public static Item SW1911_COLT = null;

    private static final AVAItemGun.Properties PYTHON357_P = new AVAItemGun.Properties(Classification.PISTOL).damage(78.5F).range(39).accuracy(84.3F).stability(59.9F).speed(5.56F).maxAmmo(6).mobility(92.7F).reloadTime(3.5F).shootSound(AVASounds.PYTHON357_SHOOT).reloadSound(AVASounds.PYTHON357_RELOAD).initialAccuracy(45F).manual().heldAnimation(2).runAnimation(2).drawSpeed(20).drawSound(AVASounds.PYTHON357_DRAW);
    /**
     * PYTHON357_OVERRIDER has no Properties constant of its own; AVAWeaponUtil.createSkinned
     * derives it from the PYTHON357 item.
     */
    public static Item PYTHON357 = null, PYTHON357_OVERRIDER = null;

    /**
     * The only profile using Classification.PISTOL_AUTO and the only one without manual(). Its
     * initialAccuracy of 79.3 is above its accuracy of 49.6, while COLT_SAA has the reverse, 82.8
     * below 90.
     */
    private static final AVAItemGun.Properties MAUSER_C96_P = new AVAItemGun.Properties(Classification.PISTOL_AUTO).damage(33.5F).range(35).initialAccuracy(79.3F).accuracy(49.6F).stability(81.4F).speed(10F).maxAmmo(15).mobility(97.9F).reloadTime(2F).shootSound(AVASounds.MAUSER_C96_SHOOT).reloadSound(AVASounds.MAUSER_C96_RELOAD).heldAnimation(2).runAnimation(2).drawSpeed(18).drawSound(AVASounds.MAUSER_C96_DRAW);
    public static Item MAUSER_C96 = null;

    private static final AVAItemGun.Properties COLT_SAA_P = new AVAItemGun.Properties(Classification.PISTOL).damage(68.5F).range(45).initialAccuracy(82.8F).accuracy(90F).stability(82.5F).speed(6.25F).maxAmmo(6).mobility(92.7F).reloadTime(5F).shootSound(AVASounds.COLT_SAA_SHOOT).reloadSound(AVASounds.COLT_SAA_RELOAD).manual().heldAnimation(2).runAnimation(2).drawSpeed(8).drawSound(AVASounds.COLT_SAA_DRAW);
    public static Item COLT_SAA = null;

    public static ArrayList<Item> ITEM_PISTOLS = new ArrayList<>();

    public static void registerAll(IForgeRegistry<Item> registry)
    {
        // Java evaluates the arguments left to right, so PYTHON357 already holds its new item when
        // createSkinned reads it in the next argument. Moving the skinned entry above its base
        // would pass null. REGULAR_PISTOL_MAGAZINE is shared by P226 and MAUSER_C96, and
        // PISTOL_AMMO by the two AVABulletFilledGun entries.
        registry.registerAll(
        P226 = new AVAItemGun(P226_P.magazineType(Magazines.REGULAR_PISTOL_MAGAZINE),
                new Recipe().addItem(Items.f_42416_, 12).addItem(Items.f_42749_, 3)).setRegistryName("p226"),

        SW1911_COLT = new AVAItemGun(SW1911_COLT_P.magazineType(Magazines.SMALL_PISTOL_MAGAZINE),
                new Recipe().addItem(Items.f_42416_, 20).addItem(Items.f_42413_, 5)).setRegistryName("sw1911_colt"),

        PYTHON357 = new AVABulletFilledGun(PYTHON357_P.magazineType(Magazines.PISTOL_AMMO),
                new Recipe().addItem(Items.f_42416_, 22).addItem(Items.f_42795_, 5)).setRegistryName("python357"),
        PYTHON357_OVERRIDER = AVAWeaponUtil.createSkinned("overrider", PYTHON357, SharedRecipes.OVERRIDER, AVABulletFilledGun::new),

        MAUSER_C96 = new AVAItemGun(MAUSER_C96_P.magazineType(Magazines.REGULAR_PISTOL_MAGAZINE),
                new Recipe().addItem(Items.f_42416_, 22).addItem(Items.f_42795_, 20)).setRegistryName("mauser_c96"),

        COLT_SAA = new AVABulletFilledGun(COLT_SAA_P.magazineType(Magazines.PISTOL_AMMO),
                new Recipe().addItem(Items.f_42416_, 15).addItem(Items.f_42500_, 10).addItem(Items.f_42417_, 4)).setRegistryName("colt_saa")
        );
        // runWhenOn invokes the returned Runnable only on the client distribution. The outer
        // supplier keeps setModels and the model classes from being referenced on a dedicated
        // server.
        DistExecutor.runWhenOn(Dist.CLIENT, () -> Pistols::setModels);
    }

    /**
     * Each cast needs its field to hold an AVAItemGun or a subtype, or it throws
     * ClassCastException. If this ran before registerAll, the fields would be null and the
     * setCustomModel calls would throw NullPointerException.
     */
    @OnlyIn(Dist.CLIENT)
    public static void setModels()
    {
        ((AVAItemGun) P226).setCustomModel(P226Model::new);
        ((AVAItemGun) SW1911_COLT).setCustomModel(SW1911ColtModel::new);
        ((AVAItemGun) PYTHON357).setCustomModel(Python357Model::new);
        ((AVAItemGun) PYTHON357_OVERRIDER).setCustomModel(Python357OverRiderModel::new);
        ((AVAItemGun) MAUSER_C96).setCustomModel(MauserC96Model::new);
        ((AVAItemGun) COLT_SAA).setCustomModel(ColtSAAModel::new);
    }
}
