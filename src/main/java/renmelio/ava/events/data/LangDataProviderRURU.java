/*
 * Supplies the ru_ru display text for the ava namespace to Forge's data generator: items, blocks,
 * entities, death messages, key bindings and other named strings. Forge's LanguageProvider calls
 * addTranslations when the generator runs. Each add call records one key with its text, and the
 * base class then writes all recorded pairs into one JSON language file. Every value is a literal,
 * so nothing is computed here. Each key must match, string for string, the key the game or the mod
 * looks up. The private getName helper turns a ResourceLocation into a label with spaces and
 * capitalized words.
 */
package renmelio.ava.events.data;

import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.LanguageProvider;

import org.apache.commons.lang3.StringUtils;

/**
 * Only addTranslations is overridden, so the written file holds exactly the pairs added there. The
 * namespace and locale are fixed once by the constructor rather than passed with each entry.
 */
public class LangDataProviderRURU extends LanguageProvider
{
	/**
	 * The generator passed in owns the output folder the file is written to, and this provider has
	 * to be added to it for addTranslations to run at all.
	 */
	public LangDataProviderRURU(DataGenerator gen)
	{
		// The second argument sets the namespace in the output path, assets/ava/lang/, and the
		// third sets the file name, ru_ru.json. The ava segment inside keys such as item.ava.m4a1
		// is simply part of each key string and is not tied to this argument: changing one does
		// not change the other.
		super(gen, "ava", "ru_ru");
	}
	
	/**
	 * Each add stores one key and its text. Forge's add throws IllegalStateException if the same
	 * key is added twice, which stops generation, so every key may appear only once in this
	 * method. Call order does not decide the order in the file, because the base class keeps the
	 * entries sorted by key.
	 */
	@Override
	protected void addTranslations()
	{
		this.add("item.ava.m4a1", "\u00d0\u01534\u00d0\ufffd1");
		// Skin variants such as _sumire and _dreamcatcher are separate items with their own keys.
		// If a variant has no entry here, the game shows the en_us text when that file defines the
		// key, and otherwise the raw key.
		this.add("item.ava.m4a1_sumire", "\u00d0\u01534\u00d0\ufffd1 \u00d1\ufffd\u00d1\u0192\u00d0\u00bc\u00d0\u00b8\u00d1\u20ac\u00d0\u00b5");
		this.add("item.ava.m4a1_dreamcatcher", "\u00d0\u01534\u00d0\ufffd1 \u00d0\u00bb\u00d0\u00be\u00d0\u00b2\u00d0\u00b5\u00d1\u2020 \u00d1\ufffd\u00d0\u00bd\u00d0\u00be\u00d0\u00b2");
		// A value may be plain ASCII, escaped, or a mix of both, as in the next entries. add
		// accepts any string and does no checking of language or encoding.
		this.add("item.ava.m4a1_xplorer", "M4A1 X-Plorer");
		// Item keys take the form item.<namespace>.<item path>. Magazine and ammo items need their
		// own keys even when their text repeats a weapon name, because the game looks up one key
		// per item.
		this.add("item.ava.m4a1_magazine", "\u00d0\u0153\u00d0\u00b0\u00d0\u00b3\u00d0\u00b0\u00d0\u00b7\u00d0\u00b8\u00d0\u00bd \u00d0\u00be\u00d1\u201a \u00d0\u01534\u00d0\ufffd1");
		this.add("item.ava.mosin_nagant", "\u00d0\u2019\u00d0\u00b8\u00d0\u00bd\u00d1\u201a\u00d0\u00be\u00d0\u00b2\u00d0\u00ba\u00d0\u00b0 \u00d0\u0153\u00d0\u00be\u00d1\ufffd\u00d0\u00b8\u00d0\u00bd\u00d0\u00b0");
		this.add("item.ava.mosin_nagant_sumire", "\u00d0\u2019\u00d0\u00b8\u00d0\u00bd\u00d1\u201a\u00d0\u00be\u00d0\u00b2\u00d0\u00ba\u00d0\u00b0 \u00d0\u0153\u00d0\u00be\u00d1\ufffd\u00d0\u00b8\u00d0\u00bd\u00d0\u00b0 \u00d0\u00a1\u00d1\u0192\u00d0\u00bc\u00d0\u00b8\u00d1\u20ac\u00d0\u00b5");
		this.add("item.ava.mosin_nagant_ammo", "\u00d0\u0178\u00d0\u00b0\u00d1\u201a\u00d1\u20ac\u00d0\u00be\u00d0\u00bd \u00d0\u00be\u00d1\u201a \u00d0\u00b2\u00d0\u00b8\u00d0\u00bd\u00d1\u201a\u00d0\u00be\u00d0\u00b2\u00d0\u00ba\u00d0\u00b8 \u00d0\u0153\u00d0\u00be\u00d1\ufffd\u00d0\u00b8\u00d0\u00bd\u00d1\u2039");
		this.add("item.ava.p226", "P226");
		this.add("item.ava.p226_magazine", "\u00d0\u0153\u00d0\u00b0\u00d0\u00b3\u00d0\u00b0\u00d0\u00b7\u00d0\u00b8\u00d0\u00bd \u00d0\u00be\u00d1\u201a P226");
		this.add("item.ava.x95r", "x95r");
		this.add("item.ava.x95r_aube", "X95R Aube");
		this.add("item.ava.x95r_magazine", "\u00d0\u0153\u00d0\u00b0\u00d0\u00b3\u00d0\u00b0\u00d0\u00b7\u00d0\u00b8\u00d0\u00bd \u00d0\u00be\u00d1\u201a x95r");
		this.add("item.ava.mk20", "Mk.20 Proto SSR");
		this.add("item.ava.mk20_bald_eagle", "Mk.20 SSR Bald Eagle");
		this.add("item.ava.mk20_magazine", "\u00d0\u0153\u00d0\u00b0\u00d0\u00b3\u00d0\u00b0\u00d0\u00b7\u00d0\u00b8\u00d0\u00bd \u00d0\u00be\u00d1\u201a Mk.20");
		this.add("item.ava.m24", "\u00d0\u015324");
		this.add("item.ava.m24_fleur_de_lys", "\u00d0\u015324 \u00d0\u201c\u00d0\u00b5\u00d1\u20ac\u00d0\u00b0\u00d0\u00bb\u00d1\u0152\u00d0\u00b4\u00d0\u00b8\u00d1\u2021\u00d0\u00b5\u00d1\ufffd\u00d0\u00ba\u00d0\u00b0\u00d1\ufffd \u00d0\u00bb\u00d0\u00b8\u00d0\u00bb\u00d0\u00b8\u00d1\ufffd");
		this.add("item.ava.m24_magazine", "\u00d0\u0153\u00d0\u00b0\u00d0\u00b3\u00d0\u00b0\u00d0\u00b7\u00d0\u00b8\u00d0\u00bd \u00d0\u00be\u00d1\u201a \u00d0\u015324");
		this.add("item.ava.remington870", "Remington870");
		this.add("item.ava.remington870_dreamcatcher", "Remington870 \u00d0\u00bb\u00d0\u00be\u00d0\u00b2\u00d0\u00b5\u00d1\u2020 \u00d1\ufffd\u00d0\u00bd\u00d0\u00be\u00d0\u00b2");
		this.add("item.ava.remington870_ammo", "\u00d0\u0178\u00d0\u00b0\u00d1\u201a\u00d1\u20ac\u00d0\u00be\u00d0\u00bd \u00d0\u00be\u00d1\u201a Remington870");
		this.add("item.ava.fn_fnc", "FN-FNC");
		this.add("item.ava.fn_fnc_dreamcatcher", "FN-FNC \u00d0\u203a\u00d0\u00be\u00d0\u00b2\u00d0\u00b5\u00d1\u2020 \u00d1\ufffd\u00d0\u00bd\u00d0\u00be\u00d0\u00b2");
		this.add("item.ava.fn_fnc_fullmoon", "FN-FNC \u00d0\u00bf\u00d0\u00be\u00d0\u00bb\u00d0\u00bd\u00d0\u00b0\u00d1\ufffd \u00d0\u00bb\u00d1\u0192\u00d0\u00bd\u00d0\u00b0");
		this.add("item.ava.fn_fnc_magazine", "\u00d0\u0153\u00d0\u00b0\u00d0\u00b3\u00d0\u00b0\u00d0\u00b7\u00d0\u00b8\u00d0\u00bd \u00d0\u00b4\u00d0\u00bb\u00d1\ufffd FN-FNC");
		this.add("item.ava.xm8", "XM8");
		this.add("item.ava.xm8_frost", "XM8 Frost");
		this.add("item.ava.xm8_snowfall", "XM8 Snowfall");
		this.add("item.ava.xm8_magazine", "\u00d0\u0153\u00d0\u00b0\u00d0\u00b3\u00d0\u00b0\u00d0\u00b7\u00d0\u00b8\u00d0\u00bd \u00d0\u00be\u00d1\u201a XM8");
		this.add("item.ava.mp5sd5", "MP5SD5");
		// From here on, many values are plain ASCII text. They are written exactly as given, so in
		// this locale these items show that text unchanged.
		this.add("item.ava.mp5sd5_magazine", "MP5SD5 Magazine");
		this.add("item.ava.mk18", "MK.18 MOD 0");
		this.add("item.ava.mk18_air_warfare", "MK.18 Air Warfare");
		this.add("item.ava.mk18_kuyo_mon", "MK.18 Kuyo-mon");
		this.add("item.ava.mk18_magazine", "MK.18 Magazine");
		this.add("item.ava.sr_25", "Knights SR-25");
		this.add("item.ava.sr_25_knut", "Knut's M110");
		this.add("item.ava.sr_25_magazine", "SR-25 Magazine");
		this.add("item.ava.fg42", "FG42");
		this.add("item.ava.fg42_sumire", "FG42 Sumire");
		this.add("item.ava.fg42_dreamcatcher", "FG42 Dreamcatcher");
		this.add("item.ava.fg42_magazine", "FG42 Magazine");
		this.add("item.ava.mp5k", "MP5K");
		this.add("item.ava.mp5k_frost", "MP5K Frost");
		this.add("item.ava.mp5k_magazine", "MP5K Magazine");
		// Launchers follow the same pattern as guns: m202 and m202_rocket, and gm94 and
		// gm94_grenade, are separate keys for the weapon and for what it fires.
		this.add("item.ava.m202", "M202 Rocket Launcher");
		this.add("item.ava.m202_rocket", "M202 Rocket");
		this.add("item.ava.gm94", "GM-94 Grenade Launcher");
		this.add("item.ava.gm94_grenade", "GM-94 Grenade");
		this.add("item.ava.sw1911_colt", "Colt SW1911");
		this.add("item.ava.sw1911_colt_magazine", "Colt SW1911 Magazine");
		this.add("item.ava.python357", "Python.357");
		this.add("item.ava.python357_overrider", "Python OverRider");
		this.add("item.ava.python357_bullets", "Python.357 Bullets");
		this.add("item.ava.mauser_c96", "Mauser C96 MP");
		this.add("item.ava.mauser_c96_magazine", "Mauser C96 Magazine");
		this.add("item.ava.sr_2m_veresk", "SR-2M Veresk");
		this.add("item.ava.sr_2m_veresk_sumire", "SR-2M Veresk Sumire");
		this.add("item.ava.sr_2m_veresk_magazine", "SR-2M Veresk Magazine");
		this.add("item.ava.sg556", "SG556");
		this.add("item.ava.sg556_black_widow", "SG556 Black Widow");
		this.add("item.ava.sg556_magazine", "SG556 Magazine");
		this.add("item.ava.d_defense_10ga", "D.Defense 10ga");
		this.add("item.ava.d_defense_10ga_bullets", "D.Defense 10ga Bullets");
		this.add("item.ava.colt_saa", "Colt SAA");
		this.add("item.ava.colt_saa_bullets", "Colt SAA Bullets");
		this.add("item.ava.ak12", "AK-12");
		this.add("item.ava.ak12_unit_01", "AK-12 Unit 01");
		this.add("item.ava.m16_vn", "M16 VN");
		this.add("item.ava.m16_vn_frost_snow", "M16 VN Frost Snow");
		// These shared magazine and ammo items have no weapon name in their keys, yet each one
		// still needs its own entry.
		this.add("item.ava.regular_pistol_magazine", "Regular Pistol Magazine");
		this.add("item.ava.small_pistol_magazine", "Small Pistol Magazine");
		this.add("item.ava.pistol_ammo", "Pistol Ammo");
		this.add("item.ava.regular_rifle_magazine", "Regular Rifle Magazine");
		this.add("item.ava.small_rifle_magazine", "Small Rifle Magazine");
		this.add("item.ava.regular_sniper_magazine", "Regular Sniper Magazine");
		this.add("item.ava.small_sniper_magazine", "Small Sniper Magazine");
		this.add("item.ava.sniper_ammo", "Sniper Ammo");
		this.add("item.ava.regular_sub_machinegun_magazine", "Regular Sub-Machinegun Magazine");
		this.add("item.ava.small_sub_machinegun_magazine", "Small Sub-Machinegun Magazine");
		this.add("item.ava.shotgun_ammo", "Shotgun Ammo");
		// The thrown items use their model names as text. The mk3a2 and m116a1 descriptions
		// further down are separate keys, not part of these names.
		this.add("item.ava.m67", "M67");
		this.add("item.ava.mk3a2", "MK3A2");
		this.add("item.ava.m116a1", "M116A1");
		this.add("item.ava.m18_grey", "M18 Grey");
		this.add("item.ava.m18_purple", "M18 Purple");
		this.add("item.ava.m18_toxic", "M18 Toxic");
		this.add("item.ava.binocular", "\u00d0\u2018\u00d0\u00b8\u00d0\u00bd\u00d0\u00be\u00d0\u00ba\u00d0\u00bb\u00d1\u0152");
		this.add("item.ava.c4", "C4");
		// The eu_standard set and the nrf_standard set each get one key per piece: boots,
		// trousers, kevlar and helmet. An armour piece without a key here falls back the same way
		// as any other item.
		this.add("item.ava.eu_standard_boots", "\u00d0\u00a1\u00d1\u201a\u00d0\u00b0\u00d0\u00bd\u00d0\u00b4\u00d0\u00b0\u00d1\u20ac\u00d1\u201a\u00d0\u00bd\u00d1\u2039\u00d0\u00b5 \u00d0\u2022\u00d0\u00b2\u00d1\u20ac\u00d0\u00be\u00d0\u00bf\u00d0\u00b5\u00d0\u00b9\u00d1\ufffd\u00d0\u00ba\u00d0\u00b8\u00d0\u00b5 \u00d0\u00b1\u00d1\u20ac\u00d0\u00be\u00d0\u00bd\u00d0\u00b8\u00d1\u20ac\u00d0\u00be\u00d0\u00b2\u00d0\u00b0\u00d0\u00bd\u00d0\u00bd\u00d1\u2039\u00d0\u00b5 \u00d0\u00b1\u00d0\u00be\u00d1\u201a\u00d0\u00b8\u00d0\u00bd\u00d0\u00ba\u00d0\u00b8");
		this.add("item.ava.eu_standard_trousers", "\u00d0\u00a1\u00d1\u201a\u00d0\u00b0\u00d0\u00bd\u00d0\u00b4\u00d0\u00b0\u00d1\u20ac\u00d1\u201a\u00d0\u00bd\u00d1\u2039\u00d0\u00b5 \u00d0\u2022\u00d0\u00b2\u00d1\u20ac\u00d0\u00be\u00d0\u00bf\u00d0\u00b5\u00d0\u00b9\u00d1\ufffd\u00d0\u00ba\u00d0\u00b8\u00d0\u00b5 \u00d0\u00b1\u00d1\u20ac\u00d0\u00be\u00d0\u00bd\u00d0\u00b8\u00d1\u20ac\u00d0\u00be\u00d0\u00b2\u00d0\u00b0\u00d0\u00bd\u00d0\u00bd\u00d1\u2039\u00d0\u00b5 \u00d0\u00bf\u00d0\u00be\u00d0\u00bd\u00d0\u00be\u00d0\u00b6\u00d0\u00b8");
		this.add("item.ava.eu_standard_kevlar", "\u00d0\u00a1\u00d1\u201a\u00d0\u00b0\u00d0\u00bd\u00d0\u00b4\u00d0\u00b0\u00d1\u20ac\u00d1\u201a\u00d0\u00bd\u00d1\u2039\u00d0\u00b9 \u00d0\u2022\u00d0\u00b2\u00d1\u20ac\u00d0\u00be\u00d0\u00bf\u00d0\u00b5\u00d0\u00b9\u00d1\ufffd\u00d0\u00ba\u00d0\u00b8\u00d0\u00b9 \u00d0\u2018\u00d1\u20ac\u00d0\u00be\u00d0\u00bd\u00d0\u00b5\u00d0\u00b6\u00d0\u00b8\u00d0\u00bb\u00d0\u00b5\u00d1\u201a");
		this.add("item.ava.eu_standard_helmet", "\u00d0\u00a1\u00d1\u201a\u00d0\u00b0\u00d0\u00bd\u00d0\u00b4\u00d0\u00b0\u00d1\u20ac\u00d1\u201a\u00d0\u00bd\u00d1\u2039\u00d0\u00b9 \u00d0\u2022\u00d0\u00b2\u00d1\u20ac\u00d0\u00be\u00d0\u00bf\u00d0\u00b5\u00d0\u00b9\u00d1\ufffd\u00d0\u00ba\u00d0\u00b8\u00d0\u00b9 \u00d0\u00b1\u00d1\u20ac\u00d0\u00be\u00d0\u00bd\u00d0\u00b8\u00d1\u20ac\u00d0\u00be\u00d0\u00b2\u00d0\u00b0\u00d0\u00bd\u00d0\u00bd\u00d1\u2039\u00d0\u00b9 \u00d1\u02c6\u00d0\u00bb\u00d0\u00b5\u00d0\u00bc");
		this.add("item.ava.nrf_standard_boots", "\u00d0\u00a1\u00d1\u201a\u00d0\u00b0\u00d0\u00bd\u00d0\u00b4\u00d0\u00b0\u00d1\u20ac\u00d1\u201a\u00d0\u00bd\u00d1\u2039\u00d0\u00b5 \u00d0\u00b1\u00d0\u00be\u00d1\u201a\u00d0\u00b8\u00d0\u00bd\u00d0\u00ba\u00d0\u00b8 \u00d0\u00b1\u00d0\u00be\u00d0\u00b9\u00d1\u2020\u00d0\u00b0 \u00d0\u00b1\u00d1\u2039\u00d1\ufffd\u00d1\u201a\u00d1\u20ac\u00d0\u00be\u00d0\u00b3\u00d0\u00be \u00d1\u20ac\u00d0\u00b5\u00d0\u00b0\u00d0\u00b3\u00d0\u00b8\u00d1\u20ac\u00d0\u00be\u00d0\u00b2\u00d0\u00b0\u00d0\u00bd\u00d0\u00b8\u00d1\ufffd \u00d0\ufffd\u00d0\ufffd\u00d0\u00a2\u00d0\u017e");
		this.add("item.ava.nrf_standard_trousers", "\u00d0\u00a1\u00d1\u201a\u00d0\u00b0\u00d0\u00bd\u00d0\u00b4\u00d0\u00b0\u00d1\u20ac\u00d1\u201a\u00d0\u00bd\u00d1\u2039\u00d0\u00b5 \u00d0\u00bf\u00d0\u00be\u00d0\u00bd\u00d0\u00be\u00d0\u00b6\u00d0\u00b8 \u00d0\u00b1\u00d0\u00be\u00d0\u00b9\u00d1\u2020\u00d0\u00b0 \u00d0\u00b1\u00d1\u2039\u00d1\ufffd\u00d1\u201a\u00d1\u20ac\u00d0\u00be\u00d0\u00b3\u00d0\u00be \u00d1\u20ac\u00d0\u00b5\u00d0\u00b0\u00d0\u00b3\u00d0\u00b8\u00d1\u20ac\u00d0\u00be\u00d0\u00b2\u00d0\u00b0\u00d0\u00bd\u00d0\u00b8\u00d1\ufffd \u00d0\ufffd\u00d0\ufffd\u00d0\u00a2\u00d0\u017e");
		this.add("item.ava.nrf_standard_kevlar", "\u00d0\u00a1\u00d1\u201a\u00d0\u00b0\u00d0\u00bd\u00d0\u00b4\u00d0\u00b0\u00d1\u20ac\u00d1\u201a\u00d0\u00bd\u00d1\u2039\u00d0\u00b9 \u00d0\u00b1\u00d1\u20ac\u00d0\u00be\u00d0\u00bd\u00d0\u00b5\u00d0\u00b6\u00d0\u00b8\u00d0\u00bb\u00d0\u00b5\u00d1\u201a \u00d0\u00b1\u00d0\u00be\u00d0\u00b9\u00d1\u2020\u00d0\u00b0 \u00d0\u00b1\u00d1\u2039\u00d1\ufffd\u00d1\u201a\u00d1\u20ac\u00d0\u00be\u00d0\u00b3\u00d0\u00be \u00d1\u20ac\u00d0\u00b5\u00d0\u00b0\u00d0\u00b3\u00d0\u00b8\u00d1\u20ac\u00d0\u00be\u00d0\u00b2\u00d0\u00b0\u00d0\u00bd\u00d0\u00b8\u00d1\ufffd \u00d0\ufffd\u00d0\ufffd\u00d0\u00a2\u00d0\u017e");
		this.add("item.ava.nrf_standard_helmet", "\u00d0\u00a1\u00d1\u201a\u00d0\u00b0\u00d0\u00bd\u00d0\u00b4\u00d0\u00b0\u00d1\u20ac\u00d1\u201a\u00d0\u00bd\u00d1\u2039\u00d0\u00b9 \u00d1\u02c6\u00d0\u00bb\u00d0\u00b5\u00d0\u00bc \u00d0\u00b1\u00d0\u00be\u00d0\u00b9\u00d1\u2020\u00d0\u00b0 \u00d0\u00b1\u00d1\u2039\u00d1\ufffd\u00d1\u201a\u00d1\u20ac\u00d0\u00be\u00d0\u00b3\u00d0\u00be \u00d1\u20ac\u00d0\u00b5\u00d0\u00b0\u00d0\u00b3\u00d0\u00b8\u00d1\u20ac\u00d0\u00be\u00d0\u00b2\u00d0\u00b0\u00d0\u00bd\u00d0\u00b8\u00d1\ufffd \u00d0\ufffd\u00d0\ufffd\u00d0\u00a2\u00d0\u017e");
		this.add("item.ava.ammo_kit", "Ammo Kit");
		this.add("item.ava.ammo_kit_ii", "Ammo Kit II");
		this.add("item.ava.field_knife", "Field Knife");
		// The five weapon_chest entries share the Crate wording and differ only in their key
		// suffix. That suffix must equal the registered item path exactly for the text to be used.
		this.add("item.ava.weapon_chest_main", "Main Weapon Crate");
		this.add("item.ava.weapon_chest_secondary", "Secondary Weapon Crate");
		this.add("item.ava.weapon_chest_melee", "Melee Weapon Crate");
		this.add("item.ava.weapon_chest_projectile", "Projectile Weapon Crate");
		this.add("item.ava.weapon_chest_special_weapon", "Special Weapon Crate");
		this.add("item.ava.parachute", "Parachute");

		// Block keys use the block. prefix. An item that places a block normally takes its name
		// from the block's key, so this text also shows in inventories.
		this.add("block.ava.gun_crafting_table", "AVA \u00d0\u2019\u00d0\u00b5\u00d1\u20ac\u00d1\ufffd\u00d1\u201a\u00d0\u00b0\u00d0\u00ba");
		this.add("block.ava.gun_colouring_table", "AVA \u00d0\u00a1\u00d1\u201a\u00d0\u00be\u00d0\u00bb \u00d0\u00bf\u00d0\u00be\u00d0\u00ba\u00d1\u20ac\u00d0\u00b0\u00d1\ufffd\u00d0\u00ba\u00d0\u00b8");
		this.add("block.ava.ammo_kit_supplier", "\u00d0\u0178\u00d0\u00be\u00d1\ufffd\u00d1\u201a\u00d0\u00b0\u00d0\u00b2\u00d1\u2030\u00d0\u00b8\u00d0\u00ba \u00d0\u00bd\u00d0\u00b0\u00d0\u00b1\u00d0\u00be\u00d1\u20ac\u00d0\u00be\u00d0\u00b2 \u00d0\u00bf\u00d0\u00b0\u00d1\u201a\u00d1\u20ac\u00d0\u00be\u00d0\u00bd\u00d0\u00be\u00d0\u00b2");
		this.add("block.ava.attack_damage_boost_block", "Attack Damage Boost Block");
		this.add("block.ava.health_boost_block", "Health Boost Block");
		this.add("block.ava.explosive_barrel", "Explosive Barrel");
		this.add("block.ava.controller", "Controller");
		this.add("block.ava.site_a", "Site - A");
		this.add("block.ava.site_b", "Site - B");
		// This key has no block. prefix, so it is not a block name. It is found only where
		// ava.site_block.info is looked up by that exact string, and its value is a full sentence
		// rather than a label.
		this.add("ava.site_block.info", "C4 will only be plantable near this block if competitive mode is enabled");
		this.add("block.ava.void_water_block", "Void Water");
		
		// From here on, keys under the bare ava. prefix belong to no registry type. Each is found
		// only through code or resource files that spell it out, and a spelling mismatch leaves
		// the en_us text or the raw key on screen.
		this.add("ava.aim", "\u00d0\u0178\u00d1\u20ac\u00d0\u00b8\u00d1\u2020\u00d0\u00b5\u00d0\u00bb \u00d0\u00b8\u00d1\ufffd\u00d0\u00bf\u00d0\u00be\u00d0\u00bb\u00d1\u0152\u00d0\u00b7\u00d1\u0192\u00d0\u00b5\u00d1\u201a\u00d1\u0152\u00d1\ufffd\u00d1\ufffd");
		this.add("ava.parachute_open", "Parachute Opens");
		this.add("ava.pull_grenade", "\u00d0\u02dc\u00d0\u00b7 \u00d0\u00b3\u00d1\u20ac\u00d0\u00b0\u00d0\u00bd\u00d0\u00b0\u00d1\u201a\u00d1\u2039 \u00d0\u00b2\u00d1\u2039\u00d0\u00b4\u00d0\u00b5\u00d1\u20ac\u00d0\u00bd\u00d1\u0192\u00d0\u00bb\u00d0\u00b8 \u00d1\u2021\u00d0\u00b5\u00d0\u00ba\u00d1\u0192");
		this.add("ava.grenade_hit", "\u00d0\u201c\u00d1\u20ac\u00d0\u00b0\u00d0\u00bd\u00d0\u00b0\u00d1\u201a\u00d0\u00b0 \u00d0\u00be\u00d1\u201a\u00d1\ufffd\u00d0\u00ba\u00d0\u00b0\u00d0\u00ba\u00d0\u00b8\u00d0\u00b2\u00d0\u00b0\u00d0\u00b5\u00d1\u201a");
		this.add("ava.bullet_flies_by", "Bullet Flies By");
		this.add("ava.c4_set", "C4 Sets");
		this.add("ava.c4_beeps", "C4 Beeps");
		this.add("ava.c4_explode", "C4 Explodes");
		this.add("ava.grenade_explodes", "\u00d0\u201c\u00d1\u20ac\u00d0\u00b0\u00d0\u00bd\u00d0\u00b0\u00d1\u201a\u00d0\u00b0 \u00d0\u00b2\u00d0\u00b7\u00d1\u20ac\u00d1\u2039\u00d0\u00b2\u00d0\u00b0\u00d0\u00b5\u00d1\u201a\u00d1\ufffd\u00d1\ufffd");
		this.add("ava.flash_grenade_explodes", "\u00d0\u201c\u00d1\u20ac\u00d0\u00b0\u00d0\u00bd\u00d0\u00b0\u00d1\u201a\u00d0\u00b0 \u00d0\u00b2\u00d0\u00b7\u00d1\u20ac\u00d1\u2039\u00d0\u00b2\u00d0\u00b0\u00d0\u00b5\u00d1\u201a\u00d1\ufffd\u00d1\ufffd");
		this.add("ava.rocket_explode", "Rocket Explodes");
		this.add("ava.rocket_travel", "Rocket Travels");
		this.add("ava.smoke_grenade_releases", "Smoke Grenade Releases Smoke");
		this.add("ava.night_vision_activate", "\u00d0\ufffd\u00d0\u00be\u00d1\u2021\u00d0\u00bd\u00d0\u00be\u00d0\u00b5 \u00d0\u00b7\u00d1\u20ac\u00d0\u00b5\u00d0\u00bd\u00d0\u00b8\u00d0\u00b5 \u00d0\u00b0\u00d0\u00ba\u00d1\u201a\u00d0\u00b8\u00d0\u00b2\u00d0\u00b8\u00d1\u20ac\u00d1\u0192\u00d0\u00b5\u00d1\u201a\u00d1\ufffd\u00d1\ufffd");
		this.add("ava.explosive_barrel_explode", "Explosive Barrel Explodes");
		this.add("ava.bio_indicator_beep", "Biosensor Beeps");
		this.add("ava.uav_captures", "\u00d0\u2018\u00d0\u00b8\u00d0\u00bd\u00d0\u00be\u00d0\u00ba\u00d0\u00bb\u00d1\u0152 \u00d0\u00b7\u00d0\u00b0\u00d1\ufffd\u00d0\u00b5\u00d0\u00ba \u00d0\u00ba\u00d0\u00be\u00d0\u00b3\u00d0\u00be-\u00d1\u201a\u00d0\u00be");
		this.add("ava.uav_captured", "\u00d0\u2019\u00d0\u00b0\u00d1\ufffd \u00d0\u00b7\u00d0\u00b0\u00d0\u00bc\u00d0\u00b5\u00d1\u201a\u00d0\u00b8\u00d0\u00bb \u00d0\u00b1\u00d0\u00b5\u00d1\ufffd\u00d0\u00bf\u00d0\u00b8\u00d0\u00bb\u00d0\u00be\u00d1\u201a\u00d0\u00bd\u00d0\u00b8\u00d0\u00ba!");
		this.add("ava.ammo_kit_supplier_consume", "\u00d0\u00b8\u00d1\ufffd\u00d0\u00bf\u00d0\u00be\u00d0\u00bb\u00d1\u0152\u00d0\u00b7\u00d0\u00be\u00d0\u00b2\u00d0\u00b0\u00d0\u00bd \u00d0\u00bd\u00d0\u00b0\u00d0\u00b1\u00d0\u00be\u00d1\u20ac \u00d0\u00bf\u00d0\u00b0\u00d1\u201a\u00d1\u20ac\u00d0\u00be\u00d0\u00bd\u00d0\u00be\u00d0\u00b2");
		this.add("ava.block_boosts_player", "Player Boosts");

		
		// ava.shoot and ava.reload are general entries beside the per-weapon ones below. They are
		// independent keys, so removing one does not redirect lookups to another.
		this.add("ava.shoot", "Gun \u00d1\ufffd\u00d1\u201a\u00d1\u20ac\u00d0\u00b5\u00d0\u00bb\u00d1\ufffd\u00d0\u00b5\u00d1\u201a");
		this.add("ava.reload", "Gun \u00d0\u00bf\u00d0\u00b5\u00d1\u20ac\u00d0\u00b5\u00d0\u00b7\u00d0\u00b0\u00d1\u20ac\u00d1\ufffd\u00d0\u00b6\u00d0\u00b0\u00d0\u00b5\u00d1\u201a\u00d1\u0152\u00d1\ufffd\u00d1\ufffd");
		
		// Per-weapon entries come in pairs keyed ava.<weapon>_shoot and ava.<weapon>_reload.
		// Adding a weapon that uses these keys means adding both of them here.
		this.add("ava.m4a1_shoot", "M4A1 \u00d1\ufffd\u00d1\u201a\u00d1\u20ac\u00d0\u00b5\u00d0\u00bb\u00d1\ufffd\u00d0\u00b5\u00d1\u201a");
		this.add("ava.m4a1_reload", "M4A1 \u00d0\u00bf\u00d0\u00b5\u00d1\u20ac\u00d0\u00b5\u00d0\u00b7\u00d0\u00b0\u00d1\u20ac\u00d1\ufffd\u00d0\u00b6\u00d0\u00b0\u00d0\u00b5\u00d1\u201a\u00d1\u0152\u00d1\ufffd\u00d1\ufffd");

		this.add("ava.mosin_nagant_shoot", "\u00d0\u2019\u00d0\u00b8\u00d0\u00bd\u00d1\u201a\u00d0\u00be\u00d0\u00b2\u00d0\u00ba\u00d0\u00b0 \u00d0\u0153\u00d0\u00be\u00d1\ufffd\u00d0\u00b8\u00d0\u00bd\u00d1\u2039 \u00d1\ufffd\u00d1\u201a\u00d1\u20ac\u00d0\u00b5\u00d0\u00bb\u00d1\ufffd\u00d0\u00b5\u00d1\u201a");
		this.add("ava.mosin_nagant_reload", "\u00d0\u0178\u00d0\u00b5\u00d1\u20ac\u00d0\u00b5\u00d0\u00b7\u00d0\u00b0\u00d1\u20ac\u00d1\ufffd\u00d0\u00b4\u00d0\u00ba\u00d0\u00b0 \u00d0\u00b2\u00d0\u00b8\u00d0\u00bd\u00d1\u201a\u00d0\u00be\u00d0\u00b2\u00d0\u00ba\u00d0\u00b0 \u00d0\u0153\u00d0\u00be\u00d1\ufffd\u00d0\u00b8\u00d0\u00bd\u00d1\u2039");
		
		this.add("ava.p226_shoot", "P226 \u00d0\u00a1\u00d1\u201a\u00d1\u20ac\u00d0\u00b5\u00d0\u00bb\u00d1\ufffd\u00d0\u00b5\u00d1\u201a");
		this.add("ava.p226_reload", "\u00d0\u0178\u00d0\u00b5\u00d1\u20ac\u00d0\u00b5\u00d0\u00b7\u00d0\u00b0\u00d1\u20ac\u00d1\ufffd\u00d0\u00b4\u00d0\u00ba\u00d0\u00b0 P226");

		this.add("ava.x95r_shoot", "X95R \u00d1\ufffd\u00d1\u201a\u00d1\u20ac\u00d0\u00b5\u00d0\u00bb\u00d1\ufffd\u00d0\u00b5\u00d1\u201a");
		this.add("ava.x95r_reload", "\u00d0\u0178\u00d0\u00b5\u00d1\u20ac\u00d0\u00b5\u00d0\u00b7\u00d0\u00b0\u00d1\u20ac\u00d1\ufffd\u00d0\u00b4\u00d0\u00ba\u00d0\u00b0 X95R");

		this.add("ava.mk20_shoot", "Mk.20 \u00d1\ufffd\u00d1\u201a\u00d1\u20ac\u00d0\u00b5\u00d0\u00bb\u00d1\ufffd\u00d0\u00b5\u00d1\u201a");
		this.add("ava.mk20_reload", "\u00d0\u0178\u00d0\u00b5\u00d1\u20ac\u00d0\u00b5\u00d0\u00b7\u00d0\u00b0\u00d1\u20ac\u00d1\ufffd\u00d0\u00b4\u00d0\u00ba\u00d0\u00b0 Mk.20");
		
		this.add("ava.m24_shoot", "M24 \u00d1\ufffd\u00d1\u201a\u00d1\u20ac\u00d0\u00b5\u00d0\u00bb\u00d1\ufffd\u00d0\u00b5\u00d1\u201a");
		this.add("ava.m24_reload", "\u00d0\u0178\u00d0\u00b5\u00d1\u20ac\u00d0\u00b5\u00d0\u00b7\u00d0\u00b0\u00d1\u20ac\u00d1\ufffd\u00d0\u00b4\u00d0\u00ba\u00d0\u00b0 M24");
		
		this.add("ava.remington870_shoot", "Remington870 \u00d1\ufffd\u00d1\u201a\u00d1\u20ac\u00d0\u00b5\u00d0\u00bb\u00d1\ufffd\u00d0\u00b5\u00d1\u201a");
		this.add("ava.remington870_reload", "\u00d0\u0178\u00d0\u00b5\u00d1\u20ac\u00d0\u00b5\u00d0\u00b7\u00d0\u00b0\u00d1\u20ac\u00d1\ufffd\u00d0\u00b4\u00d0\u00ba\u00d0\u00b0 Remington870");

		this.add("ava.fn_fnc_shoot", "FN-FNC \u00d1\ufffd\u00d1\u201a\u00d1\u20ac\u00d0\u00b5\u00d0\u00bb\u00d1\ufffd\u00d0\u00b5\u00d1\u201a");
		this.add("ava.fn_fnc_reload", "\u00d0\u0178\u00d0\u00b5\u00d1\u20ac\u00d0\u00b5\u00d0\u00b7\u00d0\u00b0\u00d1\u20ac\u00d1\ufffd\u00d0\u00b4\u00d0\u00ba\u00d0\u00b0 FN-FNC");

		this.add("ava.xm8_shoot", "XM8 \u00d1\ufffd\u00d1\u201a\u00d1\u20ac\u00d0\u00b5\u00d0\u00bb\u00d1\ufffd\u00d0\u00b5\u00d1\u201a");
		this.add("ava.xm8_reload", "\u00d0\u00bf\u00d0\u00b5\u00d1\u20ac\u00d0\u00b5\u00d0\u00b7\u00d0\u00b0\u00d1\u20ac\u00d1\ufffd\u00d0\u00b4\u00d0\u00ba\u00d0\u00b0 XM8");
		
		// From mp5sd5 onward the pairs use plain ASCII text; the key pattern stays the same.
		this.add("ava.mp5sd5_shoot", "MP5SD5 Fires");
		this.add("ava.mp5sd5_reload", "MP5SD5 Reloads");
		this.add("ava.mk18_shoot", "MK18 Fires");
		this.add("ava.mk18_reload", "MK18 Reloads");

		this.add("ava.sr_25_shoot", "SR-25 Fires");
		this.add("ava.sr_25_reload", "SR-25 Reloads");
		
		this.add("ava.fg42_shoot", "FG42 Fires");
		this.add("ava.fg42_reload", "FG42 Reloads");
		
		this.add("ava.mp5k_shoot", "MP5K Fires");
		this.add("ava.mp5k_reload", "MP5K Reloads");

		this.add("ava.m202_shoot", "M202 Rocket Launcher Fires");
		this.add("ava.m202_reload", "M202 Rocket Launcher Reloads");
		
		this.add("ava.gm94_shoot", "GM-94 Grenade Launcher Fires");
		this.add("ava.gm94_reload", "GM-94 Grenade Launcher Reloads");
		
		// The key prefix here is sw1911, not the sw1911_colt used by the item keys above. Each key
		// is matched as a whole string, so the two prefixes are unrelated as far as lookup goes.
		this.add("ava.sw1911_shoot", "SW1911 Fires");
		this.add("ava.sw1911_reload", "CSW1911 Reloads");
		
		this.add("ava.python357_shoot", "Python.357 Fires");
		this.add("ava.python357_reload", "Python.357 Reloads");
		
		this.add("ava.mauser_c96_shoot", "Mauser C96 Fires");
		this.add("ava.mauser_c96_reload", "Mauser C96 Reloads");
		
		this.add("ava.sr_2m_veresk_shoot", "SR-2M Veresk Fires");
		this.add("ava.sr_2m_veresk_reload", "SR-2M Veresk Reloads");
		
		this.add("ava.sg556_shoot", "SG556 Fires");
		this.add("ava.sg556_reload", "SG556 Reloads");
		
		this.add("ava.d_defense_10ga_shoot", "D.Defense 10ga Fires");
		this.add("ava.d_defense_10ga_reload", "D.Defense 10ga Reloads");

		this.add("ava.ak12_shoot", "AK-12 Fires");
		this.add("ava.ak12_reload", "AK-12 Reloads");
		
		this.add("ava.m16_vn_shoot", "M16 VN Fires");
		this.add("ava.m16_vn_reload", "M16 VN Reloads");
		
		// Death message keys take the form death.attack.<message id>, with a suffixed variant
		// beside each. %1$s, %2$s and %3$s are positional format arguments; in vanilla they are
		// the victim, the killer and the item name. A position may be skipped, as in the .weapon
		// entry below, which uses only the first and third.
		this.add("death.attack.ava.killed", "%1$s was killed");
		this.add("death.attack.ava.killed.weapon", "%1$s was killed by %3$s");
		
		// The .weapon form adds %3$s. The code that builds the message must pass at least three
		// arguments for that slot to be filled.
		this.add("death.attack.ava.bullet", "%1$s \u00d0\u00b1\u00d1\u2039\u00d0\u00bb \u00d0\u00b7\u00d0\u00b0\u00d1\ufffd\u00d1\u201a\u00d1\u20ac\u00d0\u00b5\u00d0\u00bb\u00d0\u00b5\u00d0\u00bd %2$s");
		this.add("death.attack.ava.bullet.weapon", "%1$s \u00d0\u00b1\u00d1\u2039\u00d0\u00bb \u00d0\u00b7\u00d0\u00b0\u00d1\ufffd\u00d1\u201a\u00d1\u20ac\u00d0\u00b5\u00d0\u00bb\u00d0\u00b5\u00d0\u00bd %2$s \u00d0\u00b8\u00d1\ufffd\u00d0\u00bf\u00d0\u00be\u00d0\u00bb\u00d1\u0152\u00d0\u00b7\u00d1\u0192\u00d1\ufffd %3$s");
		this.add("death.attack.ava.explosion", "%1$s \u00d0\u00b1\u00d1\u2039\u00d0\u00bb \u00d0\u00b2\u00d0\u00b7\u00d0\u00be\u00d1\u20ac\u00d0\u00b2\u00d0\u00b0\u00d0\u00bd %2$s");
		this.add("death.attack.ava.explosion.weapon", "%1$s \u00d0\u00b1\u00d1\u2039\u00d0\u00bb \u00d0\u00b2\u00d0\u00b7\u00d0\u00be\u00d1\u20ac\u00d0\u00b2\u00d0\u00b0\u00d0\u00bd %2$s \u00d0\u00b8\u00d1\ufffd\u00d0\u00bf\u00d0\u00be\u00d0\u00bb\u00d1\u0152\u00d0\u00b7\u00d1\u0192\u00d1\ufffd %3$s");
		// toxic_gas and its .weapon form use the same %1$s, %2$s and %3$s positions as the bullet
		// and explosion entries above.
		this.add("death.attack.ava.toxic_gas", "%1$s was killed by %2$s");
		this.add("death.attack.ava.toxic_gas.weapon", "%1$s was killed by %2$s using %3$s");
		
		// full_equipped and the armour entries after it are separate keys. How they are grouped or
		// ordered on screen is set by whatever reads them, not by this file.
		this.add("ava.armour.full_equipped", "\u00d0\u0161\u00d0\u00be\u00d0\u00b3\u00d0\u00b4\u00d0\u00b0 \u00d0\u00be\u00d0\u00b4\u00d0\u00b5\u00d1\u201a\u00d0\u00be \u00d0\u00bf\u00d0\u00be\u00d0\u00bb\u00d0\u00bd\u00d0\u00be\u00d1\ufffd\u00d1\u201a\u00d1\u0152\u00d1\u017d:");
		this.add("ava.armour.sneak_speed_boost", "\u00d0\u00a3\u00d0\u00b2\u00d0\u00b5\u00d0\u00bb\u00d0\u00b8\u00d1\u2021\u00d0\u00b8\u00d0\u00b2\u00d0\u00b0\u00d0\u00b5\u00d1\u201a \u00d1\ufffd\u00d0\u00ba\u00d0\u00be\u00d1\u20ac\u00d0\u00be\u00d1\ufffd\u00d1\u201a\u00d1\u0152");
		this.add("ava.armour.uav_warning", "Warning when you get caught by enemy UAV");
		this.add("ava.armour.night_vision", "Night Vision Device - press N to activate/deactivate");
		this.add("ava.armour.knockback_resistance", "Increase your knockback resistance");
		this.add("ava.armour.hurt_indicator", "Hurt Indicator");
		this.add("ava.armour.projectile_indicator", "Projectile Indicator");
		this.add("ava.armour.bio_indicator", "Biodetector (Zombies)");
		
		
		// Tab labels are looked up by the exact ava.gui.tab.* string; nothing in this file ties
		// them to a particular tab.
		this.add("ava.gui.tab.snipers", "\u00d0\u00a1\u00d0\u00bd\u00d0\u00b0\u00d0\u00b9\u00d0\u00bf\u00d0\u00b5\u00d1\u20ac\u00d1\u2039");
		this.add("ava.gui.tab.rifles", "\u00d0\u00a0\u00d1\u0192\u00d0\u00b6\u00d1\u0152\u00d1\ufffd");
		this.add("ava.gui.tab.submachine_guns", "\u00d0\u0178\u00d0\u00b8\u00d1\ufffd\u00d1\u201a\u00d0\u00be\u00d0\u00bb\u00d0\u00b5\u00d1\u201a\u00d1\u2039 \u00d0\u00bf\u00d1\u0192\u00d0\u00bb\u00d0\u00b5\u00d0\u00bc\u00d1\u2018\u00d1\u201a\u00d1\u2039");
		this.add("ava.gui.tab.pistols", "\u00d0\u0178\u00d0\u00b8\u00d1\ufffd\u00d1\u201a\u00d0\u00be\u00d0\u00bb\u00d0\u00b5\u00d1\u201a\u00d1\u2039");
		this.add("ava.gui.tab.miscs", "\u00d0\u00a0\u00d0\u00b0\u00d0\u00b7\u00d0\u00bd\u00d0\u00be\u00d0\u00b5");
		
		
		// One key per stat name. These values contain no format placeholders, so any number shown
		// with a stat is added separately and not through these strings.
		this.add("ava.gui.gun_damage", "\u00d0\u00a3\u00d1\u20ac\u00d0\u00be\u00d0\u00bd");
		this.add("ava.gui.gun_range", "\u00d0\u00a0\u00d0\u00b0\u00d1\ufffd\u00d1\ufffd\u00d1\u201a\u00d0\u00be\u00d1\ufffd\u00d0\u00bd\u00d0\u00b8\u00d0\u00b5");
		this.add("ava.gui.gun_stability", "\u00d0\u00a1\u00d1\u201a\u00d0\u00b0\u00d0\u00b1\u00d0\u00b8\u00d0\u00bb\u00d1\u0152\u00d0\u00bd\u00d0\u00be\u00d1\ufffd\u00d1\u201a\u00d1\u0152");
		this.add("ava.gui.gun_accuracy", "\u00d0\u00a2\u00d0\u00be\u00d1\u2021\u00d0\u00bd\u00d0\u00be\u00d1\ufffd\u00d1\u201a\u00d1\u0152");
		this.add("ava.gui.gun_attack_speed", "\u00d0\u00a1\u00d0\u00ba\u00d0\u00be\u00d1\u20ac\u00d0\u00be\u00d1\ufffd\u00d1\u201a\u00d1\u20ac\u00d0\u00b5\u00d0\u00bb\u00d1\u0152\u00d0\u00bd\u00d0\u00be\u00d1\ufffd\u00d1\u201a\u00d1\u0152");
		this.add("ava.gui.gun_capacity", "\u00d0\u00b2\u00d0\u00bc\u00d0\u00b5\u00d1\ufffd\u00d1\u201a\u00d0\u00b8\u00d0\u00bc\u00d0\u00be\u00d1\ufffd\u00d1\u201a\u00d1\u0152");


		// Description text is split across numbered keys (_1, _2, _3), each an independent string.
		// Adding a line means adding the next number both here and wherever the lines are read.
		this.add("ava.gui.description.mk3a2_1", "\u00d0\u00b2\u00d1\ufffd\u00d0\u00bf\u00d1\u2039\u00d1\u02c6\u00d0\u00ba\u00d0\u00b0");
		this.add("ava.gui.description.mk3a2_2", "\u00d1\u0192\u00d1\u20ac\u00d0\u00be\u00d0\u00bd");

		this.add("ava.gui.description.standard_armour_1", "\u00d0\u017e\u00d0\u00b1\u00d0\u00b5\u00d1\ufffd\u00d0\u00bf\u00d0\u00b5\u00d1\u2021\u00d0\u00b8\u00d0\u00b2\u00d0\u00b0\u00d0\u00b5\u00d1\u201a \u00d1\u201a\u00d0\u00b0\u00d0\u00ba\u00d1\u0192\u00d1\u017d-\u00d0\u00b6\u00d0\u00b5");
		this.add("ava.gui.description.standard_armour_2", "\u00d0\u2014\u00d0\u00b0\u00d1\u2030\u00d0\u00b8\u00d1\u201a\u00d1\u0192 \u00d0\u00ba\u00d0\u00b0\u00d0\u00ba");
		this.add("ava.gui.description.standard_armour_3", "\u00d0\u0161\u00d0\u00be\u00d0\u00bb\u00d1\u0152\u00d1\u2021\u00d1\u0192\u00d0\u00b3\u00d0\u00b0");
		
		this.add("ava.gui.description.m116a1_1", "\u00d0\u00b1\u00d1\u2039\u00d1\ufffd\u00d1\u201a\u00d1\u20ac\u00d0\u00b0\u00d1\ufffd \u00d0\u00b3\u00d1\u20ac\u00d0\u00b0\u00d0\u00bd\u00d0\u00b0\u00d1\u201a\u00d0\u00b0");


		this.add("ava.gui.description.binocular_1", "\u00d0\u00bc\u00d0\u00be\u00d0\u00b6\u00d0\u00b5\u00d1\u201a \u00d0\u00b1\u00d1\u2039\u00d1\u201a\u00d1\u0152 \u00d0\u00b8\u00d1\ufffd\u00d0\u00bf\u00d0\u00be\u00d0\u00bb\u00d1\u0152\u00d0\u00b7\u00d0\u00be\u00d0\u00b2\u00d0\u00b0\u00d0\u00bd");
		this.add("ava.gui.description.binocular_2", "\u00d1\u2021\u00d1\u201a\u00d0\u00be\u00d0\u00b1\u00d1\u2039 \u00d0\u00bf\u00d0\u00be\u00d0\u00bc\u00d0\u00b5\u00d1\u201a\u00d0\u00b8\u00d1\u201a\u00d1\u0152 \u00d0\u00b2\u00d1\u20ac\u00d0\u00b0\u00d0\u00b3\u00d0\u00b0");
		this.add("ava.gui.description.binocular_3", "\u00d1\u2021\u00d0\u00b5\u00d1\u20ac\u00d0\u00b5\u00d0\u00b7 \u00d0\u00b1\u00d0\u00b5\u00d1\ufffd\u00d0\u00bf\u00d0\u00b8\u00d0\u00bb\u00d0\u00be\u00d1\u201a\u00d0\u00bd\u00d0\u00b8\u00d0\u00ba");
		
		
		// Several entities share the same text. add only requires keys to be unique, so values can
		// repeat freely.
		this.add("entity.ava.blue_melee_guard", "Guard");
		this.add("entity.ava.shotgun_guard", "Guard");
		this.add("entity.ava.rifle_guard", "Guard");
		this.add("entity.ava.grenade_launcher_guard", "Guard");
		this.add("entity.ava.pistol_guard", "Guard");
		this.add("entity.ava.toxic_smoke_guard", "Guard");
		this.add("entity.ava.grey_prisoner", "Prisoner");
		this.add("entity.ava.yellow_prisoner", "Prisoner");
		this.add("entity.ava.red_prisoner", "Prisoner");
		this.add("entity.ava.shotgun_prisoner", "Prisoner");

		
		// A key binding's name serves as its translation key, so each of these keys must equal a
		// binding's name exactly for the controls screen to show this text.
		this.add("ava.keybindings.reload", "Reload");
		this.add("ava.keybindings.night_vision_device_switch", "Night Vision Device Switch");
		this.add("ava.keybindings.quick_swap", "Quick Swap");
		this.add("ava.keybindings.preset_f1", "Select Preset 1");
		this.add("ava.keybindings.preset_f2", "Select Preset 2");
		this.add("ava.keybindings.preset_f3", "Select Preset 3");
		
		
		// These final bare ava. keys end the method, so the pairs added up to here are the full
		// set written for ru_ru.
		this.add("ava.gun_draw", "Player Draws Weapon");
		this.add("ava.headshot", "Headshot");
		this.add("ava.headshot_helmet", "Helmet Hit");
		
	}
	
	/**
	 * Builds a label from a ResourceLocation. The string from m_135815_ has its underscores turned
	 * into spaces and is cut at each space. Each piece is lowercased, its first letter is
	 * uppercased, and the pieces are joined with single spaces. For example, "M4A1_magazine"
	 * becomes "M4a1 Magazine" and "sr_2m_veresk" becomes "Sr 2m Veresk", since a leading digit is
	 * left unchanged.
	 */
	private String getName(ResourceLocation location)
	{
		// replaceAll takes a regular expression, but "_" has no special meaning there, so every
		// underscore is replaced. A null location throws NullPointerException at this call.
		String name = location.m_135815_().replaceAll("_", " "); 
		// The capacity is only a starting size. The builder grows if lowercasing changes a word's
		// length.
		StringBuilder builder = new StringBuilder(name.length());
		// split drops trailing empty strings, so trailing underscores vanish. Leading or doubled
		// underscores leave empty pieces in the array.
		String[] s = name.split(" ");
		for (String n : s)
		{
			// Lowercasing first means only the first char of each piece stays uppercase, so "M4A1"
			// turns into "M4a1". toLowerCase follows the default locale, so the result can differ
			// on a machine with other locale settings.
			n = StringUtils.capitalize(n.toLowerCase());
			// Whether a space is added depends on the builder's length, not on the loop position.
			// A leading empty piece leaves the builder empty, so "_ammo" gives "Ammo". An empty
			// piece in the middle still adds a space, so "a__b" gives "A  B" with two spaces.
			if (builder.length() != 0)
				builder.append(" ");
			builder.append(n);
		}
		// An empty input yields an empty string: splitting "" gives one empty piece, and appending
		// it adds nothing.
		return builder.toString();
	}	
}
