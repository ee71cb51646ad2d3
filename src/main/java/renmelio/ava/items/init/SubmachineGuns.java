/*
 * Builds the submachine gun and shotgun items and registers them with the Forge item registry.
 * Static Properties templates set each gun's class, stats, sounds, scope and draw timing.
 * registerAll adds a magazine type to each template and constructs the base guns, each with its
 * own Recipe and registry name. It derives skinned variants from a base gun through AVAWeaponUtil
 * with a SharedRecipes cost and stores every item in a public static field. On the client only,
 * setModels then gives each of those items a custom render model, so it depends on registerAll
 * having filled the fields first.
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
import renmelio.ava.items.guns.AVAMagazineShotgun;
import renmelio.ava.items.guns.AVAShotgun;
import renmelio.ava.items.miscs.Recipe;
import renmelio.ava.misc.AVASounds;
import renmelio.ava.misc.AVAWeaponUtil;
import renmelio.ava.misc.renderers.models.d_defense_10ga.DDefense10GaModel;
import renmelio.ava.misc.renderers.models.mk18.Mk18AirWarfareModel;
import renmelio.ava.misc.renderers.models.mk18.Mk18KuyomonModel;
import renmelio.ava.misc.renderers.models.mk18.Mk18Model;
import renmelio.ava.misc.renderers.models.mp5k.Mp5kFrostModel;
import renmelio.ava.misc.renderers.models.mp5k.Mp5kModel;
import renmelio.ava.misc.renderers.models.mp5sd5.Mp5sd5Model;
import renmelio.ava.misc.renderers.models.remington870.Remington870DreamcatcherModel;
import renmelio.ava.misc.renderers.models.remington870.Remington870Model;
import renmelio.ava.misc.renderers.models.sr_2m_veresk.SR2MVereskModel;
import renmelio.ava.misc.renderers.models.sr_2m_veresk.SR2MVereskSumireModel;
import renmelio.ava.misc.renderers.models.x95r.X95RAubeModel;
import renmelio.ava.misc.renderers.models.x95r.X95RModel;

public class SubmachineGuns
{
	/**
	 * Templates are built at class load by chained setters starting from a Classification. The
	 * magazine type is left out here and chained on in registerAll. Only some chains call
	 * silenced(), initialAccuracy, fireAnimationTime or an explicit scopeType, so any other
	 * setting keeps whatever the Properties constructor gives it.
	 */
	private static final AVAItemGun.Properties
									X95R_P				= new AVAItemGun.Properties(AVAWeaponUtil.Classification.SUB_MACHINEGUN)
			.damage(39F).range(45).accuracy(74.9F).stability(82.9F).speed(11.76F).maxAmmo(30).mobility(98.5F).reloadTime(1.75F).shootSound(AVASounds.X95R_SHOOT).reloadSound(AVASounds.X95R_RELOAD).scopeType(AVAItemGun.ScopeTypes.X95R).drawSpeed(13).drawSound(AVASounds.X95R_DRAW),
									MP5SD5_P			= new AVAItemGun.Properties(AVAWeaponUtil.Classification.SUB_MACHINEGUN)
			.damage(34.5F).range(38).accuracy(82.5F).stability(89.8F).speed(12.35F).maxAmmo(30).mobility(95.6F).reloadTime(1.75F).shootSound(AVASounds.MP5SD5_SHOOT).reloadSound(AVASounds.MP5SD5_RELOAD).silenced().drawSpeed(22).drawSound(AVASounds.MP5SD5_DRAW),
									MK18_P				= new AVAItemGun.Properties(AVAWeaponUtil.Classification.SUB_MACHINEGUN)
			.damage(35F).range(36).accuracy(67.5F).stability(95.4F).speed(11.76F).maxAmmo(30).mobility(95.6F).reloadTime(1.75F).shootSound(AVASounds.MK18_SHOOT).reloadSound(AVASounds.MK18_RELOAD).silenced().drawSpeed(19).drawSound(AVASounds.MK18_DRAW),
									REMINGTON870_P		= new AVAItemGun.Properties(AVAWeaponUtil.Classification.SHOTGUN)
			.damage(16.2F).range(45).accuracy(65.3F).stability(21.5F).speed(2F).maxAmmo(7).mobility(87F).reloadTime(0.75F).shootSound(AVASounds.REMINGTON870_SHOOT).reloadSound(AVASounds.REMINGTON870_RELOAD).initialAccuracy(-100F).drawSpeed(24).drawSound(AVASounds.REMINGTON870_DRAW),
									MP5K_P				= new AVAItemGun.Properties(AVAWeaponUtil.Classification.SUB_MACHINEGUN)
			.damage(34.5F).range(44).accuracy(81.5F).stability(90.6F).speed(13.33F).maxAmmo(30).mobility(97.4F).reloadTime(1.75F).shootSound(AVASounds.MP5K_SHOOT).reloadSound(AVASounds.MP5K_RELOAD).scopeType(AVAItemGun.ScopeTypes.X95R).drawSpeed(17).drawSound(AVASounds.MP5K_DRAW),
									SR_2M_VERESK_P		= new AVAItemGun.Properties(AVAWeaponUtil.Classification.SUB_MACHINEGUN)
			.damage(37F).range(41).initialAccuracy(80.2F).accuracy(71.7F).stability(80.2F).speed(12.5F).maxAmmo(20).mobility(99.1F).reloadTime(1.75F).shootSound(AVASounds.SR_2M_VERESK_SHOOT).reloadSound(AVASounds.SR_2M_VERESK_RELOAD).scopeType(AVAItemGun.ScopeTypes.X95R).drawSpeed(8).drawSound(AVASounds.SR_2M_VERESK_DRAW),
									D_DEFENSE_10GA_P	= new AVAItemGun.Properties(AVAWeaponUtil.Classification.SHOTGUN)
			.damage(28.6F).range(24).initialAccuracy(55.8F).accuracy(-54.1F).stability(25F).speed(1F).fireAnimationTime(3).maxAmmo(2).mobility(87F).reloadTime(1.6F).shootSound(AVASounds.D_DEFENSE_10GA_SHOOT).reloadSound(AVASounds.D_DEFENSE_10GA_RELOAD).scopeType(AVAItemGun.ScopeTypes.NONE).drawSpeed(29).drawSound(AVASounds.D_DEFENSE_10GA_DRAW);
	/**
	 * Item fields start null and are assigned only inside registerAll's argument list. Anything
	 * that reads them earlier, including setModels, sees null.
	 */
	public static Item				X95R				= null,
									X95R_AUBE			= null,

									MP5SD5				= null,

									MK18				= null,
									MK18_AIR_WARFARE	= null,
									MK18_KUYO_MON		= null,
									
									REMINGTON870				= null,
									REMINGTON870_DREAMCATCHER	= null,

									MP5K				= null,
									MP5K_FROST			= null,

									SR_2M_VERESK		= null,
									SR_2M_VERESK_SUMIRE = null,
									
									D_DEFENSE_10GA		= null;
	public static ArrayList<Item>	ITEM_SUBMACHINE_GUNS = new ArrayList<>();

	/**
	 * Takes the Forge item registry and fills the static fields and the registry in one pass. Each
	 * argument is an assignment, which both stores the item in its field and yields it as a
	 * varargs element for registerAll. Once the items are registered, it schedules the client-only
	 * model setup.
	 */
	public static void registerAll(final IForgeRegistry<Item> registry)
	{
		// Java evaluates arguments left to right, so each base gun, for example MK18, is assigned
		// before the createSkinnedNormal calls that read it as the base for MK18_AIR_WARFARE and
		// MK18_KUYO_MON. Moving a skin ahead of its base would pass null as the base. The
		// Remington 870 is an AVAShotgun with an extra argument of 8. Its Dreamcatcher skin
		// therefore goes through createSkinned with a factory lambda, so the variant is built the
		// same way with the same 8, while the other skins use createSkinnedNormal.
		registry.registerAll
		(
				X95R				= new AVAItemGun(X95R_P.magazineType(Magazines.REGULAR_SUB_MACHINEGUN_MAGAZINE),
						new Recipe()
								.addItem(Items.f_42416_, 10)
								.addItem(Items.f_41830_, 12)
								.addItem(Items.f_42027_)).setRegistryName("x95r"),
				X95R_AUBE			= AVAWeaponUtil.createSkinnedNormal("aube", X95R, SharedRecipes.AUBE),
				MP5SD5			= new AVAItemGun(MP5SD5_P.magazineType(Magazines.REGULAR_SUB_MACHINEGUN_MAGAZINE),
						new Recipe().addItem(Items.f_42416_, 13).addItem(Items.f_42402_, 3).addItem(Items.f_42461_, 3)).setRegistryName("mp5sd5"),
				MK18				= new AVAItemGun(MK18_P.magazineType(Magazines.REGULAR_SUB_MACHINEGUN_MAGAZINE),
						new Recipe().addItem(Items.f_42416_, 15).addItem(Items.f_42461_, 3)).setRegistryName("mk18"),
				MK18_AIR_WARFARE	= AVAWeaponUtil.createSkinnedNormal("air_warfare", MK18, SharedRecipes.AIR_WARFARE),
				MK18_KUYO_MON	= AVAWeaponUtil.createSkinnedNormal("kuyo_mon", MK18, SharedRecipes.KUYO_MON),
				REMINGTON870				= new AVAShotgun(REMINGTON870_P.magazineType(Magazines.SHOTGUN_AMMO), new Recipe().addItem(Items.f_42416_, 12).addItem(Items.f_42749_, 4), 8).setRegistryName("remington870"),
				REMINGTON870_DREAMCATCHER	= AVAWeaponUtil.createSkinned("dreamcatcher", REMINGTON870, SharedRecipes.DREAMCATCHER, (properties, recipe) -> new AVAShotgun(properties, recipe, 8)),
				MP5K				= new AVAItemGun(MP5K_P.magazineType(Magazines.REGULAR_SUB_MACHINEGUN_MAGAZINE),
						new Recipe().addItem(Items.f_42416_, 12).addItem(Items.f_42461_, 2).addItem(Items.f_42413_, 5)).setRegistryName("mp5k"),
				MP5K_FROST			= AVAWeaponUtil.createSkinnedNormal("frost", MP5K, SharedRecipes.FROST),
				SR_2M_VERESK		= new AVAItemGun(SR_2M_VERESK_P.magazineType(Magazines.SMALL_SUB_MACHINEGUN_MAGAZINE),
						new Recipe().addItem(Items.f_42416_, 14).addItem(Items.f_42413_, 7)).setRegistryName("sr_2m_veresk"),
				SR_2M_VERESK_SUMIRE	= AVAWeaponUtil.createSkinnedNormal("sumire", SR_2M_VERESK, SharedRecipes.SUMIRE),
				D_DEFENSE_10GA	= new AVAMagazineShotgun(D_DEFENSE_10GA_P.magazineType(Magazines.SHOTGUN_AMMO),
						new Recipe().addItem(Items.f_42416_, 10).addItem(Items.f_42647_, 20).addItem(Items.f_42413_, 5), 8).setRegistryName("d_defense_10ga")
		);

		// DistExecutor.runWhenOn with Dist.CLIENT runs setModels only on the physical client.
		// Wrapping the method reference in a supplier keeps the client-only method and its model
		// classes from being touched on a dedicated server. Because this line follows registerAll,
		// the item fields are already set when setModels runs.
		DistExecutor.runWhenOn(Dist.CLIENT, () -> SubmachineGuns::setModels);
	}

	/**
	 * Casts each stored item to AVAItemGun and hands setCustomModel a constructor reference rather
	 * than a built model, so when the model is created is up to setCustomModel. A field that is
	 * still null would throw a NullPointerException on the call. A gun or skin added to
	 * registerAll needs its own line here to get a custom model.
	 */
	@OnlyIn(Dist.CLIENT)
	public static void setModels()
	{
		((AVAItemGun)X95R).setCustomModel(X95RModel::new);
		((AVAItemGun)MP5SD5).setCustomModel(Mp5sd5Model::new);
		((AVAItemGun)MK18).setCustomModel(Mk18Model::new);
		((AVAItemGun)MK18_AIR_WARFARE).setCustomModel(Mk18AirWarfareModel::new);
		((AVAItemGun)MK18_KUYO_MON).setCustomModel(Mk18KuyomonModel::new);
		((AVAItemGun)REMINGTON870).setCustomModel(Remington870Model::new);
		((AVAItemGun)REMINGTON870_DREAMCATCHER).setCustomModel(Remington870DreamcatcherModel::new);
		((AVAItemGun)MP5K).setCustomModel(Mp5kModel::new);
		((AVAItemGun)MP5K_FROST).setCustomModel(Mp5kFrostModel::new);
		((AVAItemGun)X95R_AUBE).setCustomModel(X95RAubeModel::new);
		((AVAItemGun)SR_2M_VERESK).setCustomModel(SR2MVereskModel::new);
		((AVAItemGun)SR_2M_VERESK_SUMIRE).setCustomModel(SR2MVereskSumireModel::new);
		((AVAItemGun)D_DEFENSE_10GA).setCustomModel(DDefense10GaModel::new);
	}
}
