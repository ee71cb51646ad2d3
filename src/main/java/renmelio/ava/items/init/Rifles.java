/*
 * Builds eight rifle-classified stat profiles and turns each into an AVAItemGun with a crafting
 * recipe and a magazine type. It derives thirteen skinned variants from those bases with
 * AVAWeaponUtil.createSkinnedNormal and registers all twenty-one items in one registry call. The
 * public static fields are the handles to these items and stay null until registerAll runs. On the
 * client, registerAll then hands off to setModels, which binds a render model factory to each of
 * the twenty-one items. Each base must be assigned before its skins are created, and the argument
 * order in registerAll guarantees this.
 */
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
import renmelio.ava.items.miscs.Recipe;
import renmelio.ava.misc.AVASounds;
import renmelio.ava.misc.AVAWeaponUtil;
import renmelio.ava.misc.AVAWeaponUtil.Classification;
import renmelio.ava.misc.renderers.models.ak12.AK12Model;
import renmelio.ava.misc.renderers.models.ak12.AK12Unit01Model;
import renmelio.ava.misc.renderers.models.fg42.FG42DreamcatcherModel;
import renmelio.ava.misc.renderers.models.fg42.FG42Model;
import renmelio.ava.misc.renderers.models.fg42.FG42SumireModel;
import renmelio.ava.misc.renderers.models.fn_fnc.FnfncDreamcatcherModel;
import renmelio.ava.misc.renderers.models.fn_fnc.FnfncFullmoonModel;
import renmelio.ava.misc.renderers.models.fn_fnc.FnfncModel;
import renmelio.ava.misc.renderers.models.m16_vn.M16VNFrostSnowModel;
import renmelio.ava.misc.renderers.models.m16_vn.M16VNModel;
import renmelio.ava.misc.renderers.models.m4a1.M4A1DreamcatcherModel;
import renmelio.ava.misc.renderers.models.m4a1.M4A1Model;
import renmelio.ava.misc.renderers.models.m4a1.M4A1SumireModel;
import renmelio.ava.misc.renderers.models.m4a1.M4A1XPlorerModel;
import renmelio.ava.misc.renderers.models.mk20.MK20BaldEagleModel;
import renmelio.ava.misc.renderers.models.mk20.MK20Model;
import renmelio.ava.misc.renderers.models.sg556.SG556BlackWidowModel;
import renmelio.ava.misc.renderers.models.sg556.SG556Model;
import renmelio.ava.misc.renderers.models.xm8.Xm8FrostModel;
import renmelio.ava.misc.renderers.models.xm8.Xm8Model;
import renmelio.ava.misc.renderers.models.xm8.Xm8SnowfallModel;

/**
 * Holds only static state. The Properties constants are referenced only in registerAll, where they
 * become items.
 */
public class Rifles
{
    /**
     * The scope is chosen per gun. M4A1, MK20 and XM8 each get a matching ScopeTypes value, and
     * SG556 reuses ScopeTypes.XM8. AK12 and M16_VN set ScopeTypes.NONE explicitly. FN_FNC and FG42
     * never call scopeType, so they keep whatever Properties holds without that call.
     */
    private static final AVAItemGun.Properties M4A1_P = new AVAItemGun.Properties(Classification.RIFLE).damage(35F).range(70).accuracy(80F).stability(95F).speed(10.5F).maxAmmo(30).mobility(95F).reloadTime(2.6F).shootSound(AVASounds.M4A1_SHOOT).reloadSound(AVASounds.M4A1_RELOAD).scopeType(ScopeTypes.M4A1).drawSpeed(10).drawSound(AVASounds.M4A1_DRAW);
    public static Item M4A1 = null;
    /**
     * Skins of M4A1. Like every skin field below, each is assigned in registerAll immediately
     * after its base.
     */
    public static Item M4A1_SUMIRE = null, M4A1_DREAMCATCHER = null, M4A1_XPLORER = null;

    /**
     * MK20, FG42 and M16_VN get SMALL_RIFLE_MAGAZINE in registerAll, and the other five rifles get
     * REGULAR_RIFLE_MAGAZINE. The maxAmmo values line up with this: 20 for the three
     * small-magazine guns and 30 for the rest.
     */
    private static final AVAItemGun.Properties MK20_P = new AVAItemGun.Properties(Classification.RIFLE).damage(50F).range(63).accuracy(86.5F).stability(50.3F).speed(10.5F).maxAmmo(20).mobility(94.3F).reloadTime(2.3F).shootSound(AVASounds.MK20_SHOOT).reloadSound(AVASounds.MK20_RELOAD).scopeType(ScopeTypes.MK20).drawSpeed(28).drawSound(AVASounds.MK20_DRAW);
    public static Item MK20 = null, MK20_BALD_EAGLE = null;

    /**
     * FN_FNC has the shortest reload of the eight rifles at 1.75, against a longest of 2.6 for
     * M4A1.
     */
    private static final AVAItemGun.Properties FN_FNC_P = new AVAItemGun.Properties(Classification.RIFLE).damage(39F).range(70).accuracy(76.8F).stability(85.4F).speed(10.2F).maxAmmo(30).mobility(96.2F).reloadTime(1.75F).shootSound(AVASounds.FN_FNC_SHOOT).reloadSound(AVASounds.FN_FNC_RELOAD).drawSpeed(23).drawSound(AVASounds.FN_FNC_DRAW);
    public static Item FN_FNC = null;
    public static Item FN_FNC_DREAMCATCHER = null, FN_FNC_FULLMOON = null;

    private static final AVAItemGun.Properties XM8_P = new AVAItemGun.Properties(Classification.RIFLE).damage(39.2F).range(70).accuracy(75.3F).stability(90.9F).speed(10F).maxAmmo(30).mobility(93.2F).reloadTime(2.1F).shootSound(AVASounds.XM8_SHOOT).reloadSound(AVASounds.XM8_RELOAD).scopeType(ScopeTypes.XM8).drawSpeed(22).drawSound(AVASounds.XM8_DRAW);
    public static Item XM8 = null, XM8_FROST = null, XM8_SNOWFALL = null;

    /**
     * Of the four rifles that set both values, FG42 has the widest gap between initialAccuracy and
     * accuracy: 96.5 minus 61.3 is 35.2. AK12 has 23.3, SG556 14.3 and M16_VN 3.9.
     */
    private static final AVAItemGun.Properties FG42_P = new AVAItemGun.Properties(Classification.RIFLE).damage(47F).range(68).accuracy(61.3F).stability(74.5F).speed(9.09F).maxAmmo(20).mobility(93.2F).reloadTime(2.2F).shootSound(AVASounds.FG42_SHOOT).reloadSound(AVASounds.FG42_RELOAD).initialAccuracy(96.5F).drawSpeed(28).drawSound(AVASounds.FG42_DRAW);
    public static Item FG42 = null;
    public static Item FG42_SUMIRE = null, FG42_DREAMCATCHER = null;

    private static final AVAItemGun.Properties SG556_P = new AVAItemGun.Properties(Classification.RIFLE).damage(39F).range(63).initialAccuracy(85.5F).accuracy(71.2F).stability(85.9F).speed(10F).maxAmmo(30).mobility(94.3F).reloadTime(2F).shootSound(AVASounds.SG556_SHOOT).reloadSound(AVASounds.SG556_RELOAD).scopeType(ScopeTypes.XM8).drawSpeed(20).drawSound(AVASounds.SG556_DRAW);
    public static Item SG556 = null;
    public static Item SG556_BLACK_WIDOW = null;

    private static final AVAItemGun.Properties AK12_P = new AVAItemGun.Properties(Classification.RIFLE).damage(49F).range(63).initialAccuracy(94.2F).accuracy(70.9F).stability(64.9F).speed(8.7F).maxAmmo(30).mobility(92.4F).reloadTime(2.5F).shootSound(AVASounds.AK12_SHOOT).reloadSound(AVASounds.AK12_RELOAD).scopeType(ScopeTypes.NONE).drawSpeed(22).drawSound(AVASounds.AK12_DRAW);
    public static Item AK12 = null, AK12_UNIT_01 = null;

    /**
     * M16_VN's recipe in registerAll uses one item type with a count of 30, the same pattern as
     * SG556's single entry with a count of 25.
     */
    private static final AVAItemGun.Properties M16_VN_P = new AVAItemGun.Properties(Classification.RIFLE).damage(38.7F).range(63).initialAccuracy(84.5F).accuracy(80.6F).stability(90F).speed(10F).maxAmmo(20).mobility(98.8F).reloadTime(2F).shootSound(AVASounds.M16_VN_SHOOT).reloadSound(AVASounds.M16_VN_RELOAD).scopeType(ScopeTypes.NONE).drawSpeed(20).drawSound(AVASounds.M16_VN_DRAW);
    public static Item M16_VN = null, M16_VN_FROST_SNOW = null;

    public static ArrayList<Item> ITEM_RIFLES = new ArrayList<>();

    /**
     * Every field is reassigned on each call, so calling this again would replace all handles with
     * newly built items.
     */
    public static void registerAll(IForgeRegistry<Item> registry)
    {
        // Arguments are evaluated left to right, so each base, such as M4A1, is already assigned
        // when createSkinnedNormal reads it for its skins. Placing a skin before its base would
        // pass null. The skin name "dreamcatcher" is passed with three bases (M4A1, FN_FNC and
        // FG42), each time with SharedRecipes.DREAMCATCHER, and "sumire" with two (M4A1 and FG42).
        // Items.f_42027_ is added without a count argument to the M4A1, MK20 and XM8 recipes.
        registry.registerAll(
        M4A1 = new AVAItemGun(M4A1_P.magazineType(Magazines.REGULAR_RIFLE_MAGAZINE),
                new Recipe().addItem(Items.f_42416_, 15).addItem(Items.f_42749_, 5).addItem(Items.f_42027_)).setRegistryName("m4a1"),
        M4A1_SUMIRE = AVAWeaponUtil.createSkinnedNormal("sumire", M4A1, SharedRecipes.SUMIRE),
        M4A1_DREAMCATCHER = AVAWeaponUtil.createSkinnedNormal("dreamcatcher", M4A1, SharedRecipes.DREAMCATCHER),
        M4A1_XPLORER = AVAWeaponUtil.createSkinnedNormal("xplorer", M4A1, SharedRecipes.XPLORER),

        MK20 = new AVAItemGun(MK20_P.magazineType(Magazines.SMALL_RIFLE_MAGAZINE),
                new Recipe().addItem(Items.f_42416_, 10).addItem(Items.f_42417_, 5).addItem(Items.f_42027_)).setRegistryName("mk20"),
        MK20_BALD_EAGLE = AVAWeaponUtil.createSkinnedNormal("bald_eagle", MK20, SharedRecipes.BALD_EAGLE),

        FN_FNC = new AVAItemGun(FN_FNC_P.magazineType(Magazines.REGULAR_RIFLE_MAGAZINE),
                new Recipe().addItem(Items.f_42416_, 12).addItem(Items.f_42413_, 5)).setRegistryName("fn_fnc"),
        FN_FNC_DREAMCATCHER = AVAWeaponUtil.createSkinnedNormal("dreamcatcher", FN_FNC, SharedRecipes.DREAMCATCHER),
        FN_FNC_FULLMOON = AVAWeaponUtil.createSkinnedNormal("fullmoon", FN_FNC, SharedRecipes.FULLMOON),

        XM8 = new AVAItemGun(XM8_P.magazineType(Magazines.REGULAR_RIFLE_MAGAZINE),
                new Recipe().addItem(Items.f_42416_, 15).addItem(Items.f_42498_, 5).addItem(Items.f_42027_)).setRegistryName("xm8"),
        XM8_FROST = AVAWeaponUtil.createSkinnedNormal("frost", XM8, SharedRecipes.FROST),
        XM8_SNOWFALL = AVAWeaponUtil.createSkinnedNormal("snowfall", XM8, SharedRecipes.SNOWFALL),

        FG42 = new AVAItemGun(FG42_P.magazineType(Magazines.SMALL_RIFLE_MAGAZINE),
                new Recipe().addItem(Items.f_42416_, 15).addItem(Items.f_42647_, 10)).setRegistryName("fg42"),
        FG42_SUMIRE = AVAWeaponUtil.createSkinnedNormal("sumire", FG42, SharedRecipes.SUMIRE),
        FG42_DREAMCATCHER = AVAWeaponUtil.createSkinnedNormal("dreamcatcher", FG42, SharedRecipes.DREAMCATCHER),

        SG556 = new AVAItemGun(SG556_P.magazineType(Magazines.REGULAR_RIFLE_MAGAZINE),
                new Recipe().addItem(Items.f_42416_, 25)).setRegistryName("sg556"),
        SG556_BLACK_WIDOW = AVAWeaponUtil.createSkinnedNormal("black_widow", SG556, SharedRecipes.BLACK_WIDOW),

        AK12 = new AVAItemGun(AK12_P.magazineType(Magazines.REGULAR_RIFLE_MAGAZINE),
                new Recipe().addItem(Items.f_42416_, 20).addItem(Items.f_42413_, 5)).setRegistryName("ak12"),
        AK12_UNIT_01 = AVAWeaponUtil.createSkinnedNormal("unit_01", AK12, SharedRecipes.UNIT_01),

        M16_VN = new AVAItemGun(M16_VN_P.magazineType(Magazines.SMALL_RIFLE_MAGAZINE),
                new Recipe().addItem(Items.f_42416_, 30)).setRegistryName("m16_vn"),
        M16_VN_FROST_SNOW = AVAWeaponUtil.createSkinnedNormal("frost_snow", M16_VN, SharedRecipes.FROST_SNOW)
        );
        // Runs setModels only on the client distribution, through a supplier, so the client-only
        // method is not referenced on a dedicated server. There, setCustomModel is never called
        // for these items.
        DistExecutor.runWhenOn(Dist.CLIENT, () -> Rifles::setModels);
    }

    /**
     * Covers all twenty-one registered items. A base or skin added to registerAll needs its own
     * line here, or setCustomModel is never called for it. The order of these calls does not
     * follow registration order; for example, MK20_BALD_EAGLE comes after the FG42 skins. Each
     * cast throws ClassCastException unless its field holds an AVAItemGun or a subtype.
     */
    @OnlyIn(Dist.CLIENT)
    public static void setModels()
    {
        ((AVAItemGun) M4A1).setCustomModel(M4A1Model::new);
        ((AVAItemGun) M4A1_SUMIRE).setCustomModel(M4A1SumireModel::new);
        ((AVAItemGun) M4A1_DREAMCATCHER).setCustomModel(M4A1DreamcatcherModel::new);
        ((AVAItemGun) M4A1_XPLORER).setCustomModel(M4A1XPlorerModel::new);
        ((AVAItemGun) MK20).setCustomModel(MK20Model::new);
        ((AVAItemGun) FN_FNC).setCustomModel(FnfncModel::new);
        ((AVAItemGun) FN_FNC_DREAMCATCHER).setCustomModel(FnfncDreamcatcherModel::new);
        ((AVAItemGun) FN_FNC_FULLMOON).setCustomModel(FnfncFullmoonModel::new);
        ((AVAItemGun) XM8).setCustomModel(Xm8Model::new);
        ((AVAItemGun) XM8_FROST).setCustomModel(Xm8FrostModel::new);
        ((AVAItemGun) XM8_SNOWFALL).setCustomModel(Xm8SnowfallModel::new);
        ((AVAItemGun) FG42).setCustomModel(FG42Model::new);
        ((AVAItemGun) FG42_SUMIRE).setCustomModel(FG42SumireModel::new);
        ((AVAItemGun) FG42_DREAMCATCHER).setCustomModel(FG42DreamcatcherModel::new);
        ((AVAItemGun) MK20_BALD_EAGLE).setCustomModel(MK20BaldEagleModel::new);
        ((AVAItemGun) SG556).setCustomModel(SG556Model::new);
        ((AVAItemGun) SG556_BLACK_WIDOW).setCustomModel(SG556BlackWidowModel::new);
        ((AVAItemGun) AK12).setCustomModel(AK12Model::new);
        ((AVAItemGun) AK12_UNIT_01).setCustomModel(AK12Unit01Model::new);
        ((AVAItemGun) M16_VN).setCustomModel(M16VNModel::new);
        ((AVAItemGun) M16_VN_FROST_SNOW).setCustomModel(M16VNFrostSnowModel::new);
    }
}
