package renmelio.ava.items.init;

import java.util.ArrayList;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.registries.IForgeRegistry;

import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.items.guns.AVAItemGun.ScopeTypes;
import renmelio.ava.items.guns.AVASingle;
import renmelio.ava.items.miscs.Recipe;
import renmelio.ava.misc.AVASounds;
import renmelio.ava.misc.AVAWeaponUtil;
import renmelio.ava.misc.AVAWeaponUtil.Classification;
import renmelio.ava.misc.renderers.models.m24.M24Model;
import renmelio.ava.misc.renderers.models.sr_25.Sr25Model;

/**
 * Registers the sniper rifles and their skins, and on the client attaches their custom models.
 * Snipers must aim to shoot straight and show no crosshair; the bolt-action ones are AVASingle.
 * Stats not given here are the Properties defaults; reload, draw and fire times follow the
 * length of their models' animations.
 */
public class Snipers
{
    /**
     * No reloadTime, fireAnimationTime or drawSpeed is set, so those come from the Properties
     * defaults.
     */
    private static final AVAItemGun.Properties MOSIN_NAGANT_P = new AVAItemGun.Properties(Classification.SNIPER).damage(95F).range(95).accuracy(90F).stability(60F).speed(1F).maxAmmo(5).mobility(92F).manual().requireAim().noCrosshair().shootSound(AVASounds.MOSIN_NAGANT_SHOOT).reloadSound(AVASounds.MOSIN_NAGANT_RELOAD).scopeType(ScopeTypes.MOSIN_NAGANT).drawSound(AVASounds.MOSIN_NAGANT_DRAW);
    public static Item MOSIN_NAGANT = null, MOSIN_NAGANT_SUMIRE = null;

    /**
     * No scope type of its own, so it shares the other bolt-action's. Its speed gives 19 ticks
     * between shots, the length of its fire animation.
     */
    private static final AVAItemGun.Properties M24_P = new AVAItemGun.Properties(Classification.SNIPER).damage(98F).range(98).accuracy(92F).stability(62F).speed(1.05F).maxAmmo(5).mobility(91F).manual().requireAim().noCrosshair().reloadTime(1.25F).fireAnimationTime(19).shootSound(AVASounds.M24_SHOOT).reloadSound(AVASounds.M24_RELOAD).scopeType(ScopeTypes.MOSIN_NAGANT).drawSpeed(7).drawSound(AVASounds.M24_DRAW);
    public static Item M24 = null, M24_FLEUR_DE_LYS = null;

    /**
     * Knut's M110 is the SR-25 skin with a scope of its own, so it has its own Properties.
     */
    private static final AVAItemGun.Properties SR_25_P = new AVAItemGun.Properties(Classification.SEMI_SNIPER).damage(72F).range(88).accuracy(86F).stability(70F).speed(4F).maxAmmo(20).mobility(93F).manual().requireAim().noCrosshair().reloadTime(1.75F).shootSound(AVASounds.SR_25_SHOOT).reloadSound(AVASounds.SR_25_RELOAD).scopeType(ScopeTypes.SR25).drawSpeed(12).drawSound(AVASounds.SR_25_DRAW);
    /**
     * Identical to SR_25_P except for the scope type, so a stat change must go into both.
     */
    private static final AVAItemGun.Properties SR_25_KNUT_P = new AVAItemGun.Properties(Classification.SEMI_SNIPER).damage(72F).range(88).accuracy(86F).stability(70F).speed(4F).maxAmmo(20).mobility(93F).manual().requireAim().noCrosshair().reloadTime(1.75F).shootSound(AVASounds.SR_25_SHOOT).reloadSound(AVASounds.SR_25_RELOAD).scopeType(ScopeTypes.KNUTS_M110).drawSpeed(12).drawSound(AVASounds.SR_25_DRAW);
    /**
     * SR_25_KNUT is not built through createSkinned, because that would take SR_25's Properties
     * and so SR_25's scope. Its name is set by hand in the same "<master>_<skin>" form.
     */
    public static Item SR_25 = null, SR_25_KNUT = null;

    /**
     * Filled through Classification.addToList for SNIPER and SEMI_SNIPER. Skins stay out; only
     * their masters are listed.
     */
    public static ArrayList<Item> ITEM_SNIPERS = new ArrayList<>();

    /**
     * Reads the Magazines and SharedRecipes fields, so those must be set before this runs, or null
     * is passed in their place.
     */
    public static void registerAll(IForgeRegistry<Item> registry)
    {
        // As in Rifles, each base is assigned before the skins after it read it.
        registry.registerAll(
        MOSIN_NAGANT = new AVASingle(MOSIN_NAGANT_P.magazineType(Magazines.SNIPER_AMMO),
                new Recipe().addItem(Items.f_42416_, 15).addItem(Items.f_42647_, 10)).setRegistryName("mosin_nagant"),
        MOSIN_NAGANT_SUMIRE = AVAWeaponUtil.createSkinned("sumire", MOSIN_NAGANT, SharedRecipes.SUMIRE, AVASingle::new),

        M24 = new AVASingle(M24_P.magazineType(Magazines.SMALL_SNIPER_MAGAZINE),
                new Recipe().addItem(Items.f_42416_, 20).addItem(Items.f_42413_, 5).addItem(Items.f_42027_)).setRegistryName("m24"),
        M24_FLEUR_DE_LYS = AVAWeaponUtil.createSkinned("fleur_de_lys", M24, SharedRecipes.FLEUR_DE_LYS, AVASingle::new),

        SR_25 = new AVAItemGun(SR_25_P.magazineType(Magazines.REGULAR_SNIPER_MAGAZINE),
                new Recipe().addItem(Items.f_42416_, 25).addItem(Items.f_42417_, 5).addItem(Items.f_42027_)).setRegistryName("sr_25"),
        SR_25_KNUT = new AVAItemGun(SR_25_KNUT_P.magazineType(Magazines.REGULAR_SNIPER_MAGAZINE).skinned((AVAItemGun) SR_25), SharedRecipes.KNUT).setRegistryName("sr_25_knut")
        );
        // The model classes are client-only, so setModels runs only on the client.
        DistExecutor.runWhenOn(Dist.CLIENT, () -> Snipers::setModels);
    }

    /**
     * The Mosin-Nagant has no model class and keeps its plain item model. Skins without a model
     * class of their own use their base's.
     */
    @OnlyIn(Dist.CLIENT)
    public static void setModels()
    {
        ((AVAItemGun) M24).setCustomModel(M24Model::new);
        ((AVAItemGun) M24_FLEUR_DE_LYS).setCustomModel(M24Model::new);
        ((AVAItemGun) SR_25).setCustomModel(Sr25Model::new);
        ((AVAItemGun) SR_25_KNUT).setCustomModel(Sr25Model::new);
    }
}
