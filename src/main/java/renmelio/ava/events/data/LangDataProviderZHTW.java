/*
 * Generates the zh_tw language file for the ava namespace when the data generator runs, with
 * LanguageProvider calling addTranslations once and writing every added pair as one key-value
 * entry. Keys take the form item.ava.<name>, block.ava.<name> or entity.ava.<name>, matching the
 * registry names of the mod's items, blocks and entity types. Any key not added here falls back to
 * another language at run time.
 */
package renmelio.ava.events.data;

import net.minecraft.data.DataGenerator;
import net.minecraftforge.common.data.LanguageProvider;

/**
 * The zh_tw names of the items, blocks and entities. Proper names that read the same as in en_us
 * are left to the en_us fallback.
 */
public class LangDataProviderZHTW extends LanguageProvider
{
	/**
	 * The mod id and locale fix the output file to assets/ava/lang/zh_tw.json in the generated
	 * resources.
	 */
	public LangDataProviderZHTW(DataGenerator gen)
	{
		super(gen, "ava", "zh_tw");
	}

	/**
	 * LanguageProvider rejects a key added twice, so each key may appear only once in this method,
	 * even if it is moved or copied.
	 */
	@Override
	protected void addTranslations()
	{
		// A key only shows in game if its name matches a registered item; a misspelt key is
		// written to the file but never looked up.
		add("item.ava.m4a1_magazine", "M4A1 彈匣");
		add("item.ava.mosin_nagant_ammo", "Mosin-Nagant 彈藥");
		add("item.ava.p226_magazine", "P226 彈匣");
		add("item.ava.x95r_magazine", "X95R 彈匣");
		add("item.ava.mk20_magazine", "Mk.20 彈匣");
		add("item.ava.m24_magazine", "M24 彈匣");
		add("item.ava.remington870_ammo", "Remington 870 彈藥");
		add("item.ava.fn_fnc_magazine", "FN-FNC 彈匣");
		add("item.ava.xm8_magazine", "XM8 彈匣");
		add("item.ava.mp5sd5_magazine", "MP5SD5 彈匣");
		add("item.ava.mk18_magazine", "MK.18 彈匣");
		add("item.ava.sr_25_magazine", "SR-25 彈匣");
		add("item.ava.fg42_magazine", "FG42 彈匣");
		add("item.ava.mp5k_magazine", "MP5K 彈匣");
		add("item.ava.m202", "M202 火箭發射器");
		add("item.ava.m202_rocket", "M202 火箭彈");
		add("item.ava.gm94", "GM-94 榴彈發射器");
		add("item.ava.gm94_grenade", "GM-94 榴彈");
		add("item.ava.sw1911_colt_magazine", "Colt SW1911 彈匣");
		add("item.ava.python357_bullets", "Python.357 子彈");
		add("item.ava.mauser_c96_magazine", "Mauser C96 彈匣");
		add("item.ava.sr_2m_veresk_magazine", "SR-2M Veresk 彈匣");
		add("item.ava.sg556_magazine", "SG556 彈匣");
		add("item.ava.d_defense_10ga_bullets", "D.Defense 10ga 子彈");
		add("item.ava.colt_saa_bullets", "Colt SAA 子彈");
		add("item.ava.regular_pistol_magazine", "一般手槍彈匣");
		add("item.ava.small_pistol_magazine", "小型手槍彈匣");
		add("item.ava.pistol_ammo", "手槍彈藥");
		add("item.ava.regular_rifle_magazine", "一般步槍彈匣");
		add("item.ava.small_rifle_magazine", "小型步槍彈匣");
		add("item.ava.regular_sniper_magazine", "一般狙擊槍彈匣");
		add("item.ava.small_sniper_magazine", "小型狙擊槍彈匣");
		add("item.ava.sniper_ammo", "狙擊槍彈藥");
		add("item.ava.regular_sub_machinegun_magazine", "一般衝鋒槍彈匣");
		add("item.ava.small_sub_machinegun_magazine", "小型衝鋒槍彈匣");
		add("item.ava.shotgun_ammo", "霰彈槍彈藥");
		add("item.ava.m18_grey", "M18 灰色煙霧彈");
		add("item.ava.m18_purple", "M18 紫色煙霧彈");
		add("item.ava.m18_toxic", "M18 毒氣彈");
		add("item.ava.binocular", "望遠鏡");
		add("item.ava.eu_standard_boots", "EU 標準靴子");
		add("item.ava.eu_standard_trousers", "EU 標準褲子");
		add("item.ava.eu_standard_kevlar", "EU 標準防彈背心");
		add("item.ava.eu_standard_helmet", "EU 標準頭盔");
		add("item.ava.nrf_standard_boots", "NRF 標準靴子");
		add("item.ava.nrf_standard_trousers", "NRF 標準褲子");
		add("item.ava.nrf_standard_kevlar", "NRF 標準防彈背心");
		add("item.ava.nrf_standard_helmet", "NRF 標準頭盔");
		add("item.ava.ammo_kit", "彈藥包");
		add("item.ava.ammo_kit_ii", "彈藥包 II");
		add("item.ava.field_knife", "野戰刀");
		add("item.ava.weapon_chest_main", "主武器箱");
		add("item.ava.weapon_chest_secondary", "副武器箱");
		add("item.ava.weapon_chest_melee", "近戰武器箱");
		add("item.ava.weapon_chest_projectile", "投擲武器箱");
		add("item.ava.weapon_chest_special_weapon", "特殊武器箱");
		add("item.ava.parachute", "降落傘");
		// Block keys label the block items and the blocks themselves, for example
		// block.ava.explosive_barrel.
		add("block.ava.gun_crafting_table", "槍械製作台");
		add("block.ava.gun_colouring_table", "槍械塗裝台");
		add("block.ava.ammo_kit_supplier", "彈藥包補給器");
		add("block.ava.attack_damage_boost_block", "攻擊力增強方塊");
		add("block.ava.health_boost_block", "生命值增強方塊");
		add("block.ava.explosive_barrel", "爆炸桶");
		add("block.ava.controller", "控制器");
		add("block.ava.site_a", "A 點");
		add("block.ava.site_b", "B 點");
		add("block.ava.void_water_block", "虛空之水");
		// Entity keys name the mob and projectile types, used for example in death messages and
		// spawn eggs.
		add("entity.ava.blue_melee_guard", "藍色近戰守衛");
		add("entity.ava.shotgun_guard", "霰彈槍守衛");
		add("entity.ava.rifle_guard", "步槍守衛");
		add("entity.ava.grenade_launcher_guard", "榴彈發射器守衛");
		add("entity.ava.pistol_guard", "手槍守衛");
		add("entity.ava.toxic_smoke_guard", "毒煙守衛");
		add("entity.ava.grey_prisoner", "灰色囚犯");
		add("entity.ava.yellow_prisoner", "黃色囚犯");
		add("entity.ava.red_prisoner", "紅色囚犯");
		add("entity.ava.shotgun_prisoner", "霰彈槍囚犯");
		add("entity.ava.hand_grenade", "手榴彈");
		add("entity.ava.smoke_grenade", "煙霧彈");
		add("entity.ava.launcher_projectile", "發射彈");
		add("entity.ava.melee_attack_raytrace", "近戰攻擊");
		add("entity.ava.binocular_rt_bullet", "望遠鏡標記");
		add("entity.ava.bullet", "子彈");
		// entity.ava.ammo_kit and item.ava.ammo_kit are separate keys, so both can carry the same
		// text without clashing.
		add("entity.ava.ammo_kit", "彈藥包");
		add("entity.ava.first_aid_kit", "急救包");
		// Separate from item.ava.sw1911_colt_magazine above; both keys are kept as written.
		add("item.ava.sw1911_magazine", "SW1911 彈匣");
		add("item.ava.test_item", "測試物品");
	}
}
