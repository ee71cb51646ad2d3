/*
 * Declares the client-side Forge config: a crosshair toggle and its colour, indicator toggles,
 * simple-model switches, first-person animation switches, and three loadout presets made of weapon
 * name strings. Every value is defined on one shared builder, and SPEC is built from that builder
 * in the last field. Static fields initialise top to bottom, so each define call runs before
 * build(). A value declared after SPEC would therefore be missing from the built spec.
 */
package renmelio.ava.misc.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class AVAClientConfig
{
	/**
	 * Shared by every define call below. It is used only while the class initialises, up to the
	 * build() call in SPEC.
	 */
	private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

	public static final ForgeConfigSpec.BooleanValue SHOULD_RENDER_CROSS_HAIR = BUILDER.define("shouldRenderCrossHair", true);
	/**
	 * Builder.comment attaches only to the next entry, so "Crosshair colour" labels red alone, and
	 * green, blue and transparency follow without their own text. Each channel is a fraction from
	 * 0.0 to 1.0, and Forge's range check resets a loaded value outside that range to its default.
	 * The defaults give pure green (0, 1, 0) with transparency 1.0.
	 */
	public static final ForgeConfigSpec.DoubleValue RED = BUILDER.comment("Crosshair colour").defineInRange("red", 0.0D, 0.0D, 1.0D);
	public static final ForgeConfigSpec.DoubleValue GREEN = BUILDER.defineInRange("green", 1.0D, 0.0D, 1.0D);
	public static final ForgeConfigSpec.DoubleValue BLUE = BUILDER.defineInRange("blue", 0.0D, 0.0D, 1.0D);
	public static final ForgeConfigSpec.DoubleValue TRANSPARENCY = BUILDER.defineInRange("transparency", 1.0D, 0.0D, 1.0D);
	public static final ForgeConfigSpec.BooleanValue ENABLE_BIO_INDICATOR = BUILDER.define("enableBioIndicator", true);
	public static final ForgeConfigSpec.BooleanValue ENABLE_PROJECTILE_INDICATOR = BUILDER.define("enableProjectileIndicator", true);
	/**
	 * These are two separate switches with opposite defaults. Simple models are off for players
	 * (false) and on for other entities (true).
	 */
	public static final ForgeConfigSpec.BooleanValue FAST_ASSETS = BUILDER.comment("Simple gun models for players").define("fastAssets", false);
	public static final ForgeConfigSpec.BooleanValue AI_FAST_ASSETS = BUILDER.comment("Simple gun models for other entities").define("aiFastAssets", true);
	/**
	 * "First person animations" labels only fpBobbing. The four entries that follow are plain
	 * toggles, and all five default to true.
	 */
	public static final ForgeConfigSpec.BooleanValue FP_BOBBING = BUILDER.comment("First person animations").define("fpBobbing", true);
	public static final ForgeConfigSpec.BooleanValue FP_DRAW_ANIMATION = BUILDER.define("fpDrawAnimation", true);
	public static final ForgeConfigSpec.BooleanValue FP_FIRE_ANIMATION = BUILDER.define("fpFireAnimation", true);
	public static final ForgeConfigSpec.BooleanValue FP_JUMP_ANIMATION = BUILDER.define("fpJumpAnimation", true);
	public static final ForgeConfigSpec.BooleanValue FP_RELOAD_ANIMATION = BUILDER.define("fpReloadAnimation", true);
	public static final ForgeConfigSpec.BooleanValue FP_RUN_ANIMATION = BUILDER.define("fpRunAnimation", true);
	// The preset defaults are the entries of CompetitiveModeClient.DEFAULT_PRESET, slot by slot.
	public static final ForgeConfigSpec.IntValue PRESET_CHOICE = BUILDER.defineInRange("presetChoice", 1, 1, 3);
	/**
	 * presetChoice selects slot 1, 2 or 3. Each slot has seven string entries: primary, secondary,
	 * melee, three projectiles and a special weapon. Forge splits a dotted key such as
	 * preset1.primaryWeapon1 into a preset1 section that holds primaryWeapon1. Nothing here checks
	 * that a string names a real item.
	 */
	public static final ForgeConfigSpec.ConfigValue<String> PRIMARY_WEAPON_1 = BUILDER.define("preset1.primaryWeapon1", "mp5k");
	public static final ForgeConfigSpec.ConfigValue<String> SECONDARY_WEAPON_1 = BUILDER.define("preset1.secondaryWeapon1", "p226");
	public static final ForgeConfigSpec.ConfigValue<String> MELEE_WEAPON_1 = BUILDER.define("preset1.meleeWeapon1", "field_knife");
	public static final ForgeConfigSpec.ConfigValue<String> PROJECTILE_1_1 = BUILDER.define("preset1.projectile11", "m18_grey");
	public static final ForgeConfigSpec.ConfigValue<String> PROJECTILE_1_2 = BUILDER.define("preset1.projectile12", "m116a1");
	public static final ForgeConfigSpec.ConfigValue<String> PROJECTILE_1_3 = BUILDER.define("preset1.projectile13", "m67");
	public static final ForgeConfigSpec.ConfigValue<String> SPECIAL_WEAPON_1 = BUILDER.define("preset1.specialWeapon1", "binocular");
	/**
	 * Slot 2 repeats the defaults of slot 1 under its own preset2 section.
	 */
	public static final ForgeConfigSpec.ConfigValue<String> PRIMARY_WEAPON_2 = BUILDER.define("preset2.primaryWeapon2", "mp5k");
	public static final ForgeConfigSpec.ConfigValue<String> SECONDARY_WEAPON_2 = BUILDER.define("preset2.secondaryWeapon2", "p226");
	public static final ForgeConfigSpec.ConfigValue<String> MELEE_WEAPON_2 = BUILDER.define("preset2.meleeWeapon2", "field_knife");
	public static final ForgeConfigSpec.ConfigValue<String> PROJECTILE_2_1 = BUILDER.define("preset2.projectile21", "m18_grey");
	public static final ForgeConfigSpec.ConfigValue<String> PROJECTILE_2_2 = BUILDER.define("preset2.projectile22", "m116a1");
	public static final ForgeConfigSpec.ConfigValue<String> PROJECTILE_2_3 = BUILDER.define("preset2.projectile23", "m67");
	public static final ForgeConfigSpec.ConfigValue<String> SPECIAL_WEAPON_2 = BUILDER.define("preset2.specialWeapon2", "binocular");
	/**
	 * Slot 3 has the same defaults again, so all three slots start out identical.
	 */
	public static final ForgeConfigSpec.ConfigValue<String> PRIMARY_WEAPON_3 = BUILDER.define("preset3.primaryWeapon3", "mp5k");
	public static final ForgeConfigSpec.ConfigValue<String> SECONDARY_WEAPON_3 = BUILDER.define("preset3.secondaryWeapon3", "p226");
	public static final ForgeConfigSpec.ConfigValue<String> MELEE_WEAPON_3 = BUILDER.define("preset3.meleeWeapon3", "field_knife");
	public static final ForgeConfigSpec.ConfigValue<String> PROJECTILE_3_1 = BUILDER.define("preset3.projectile31", "m18_grey");
	public static final ForgeConfigSpec.ConfigValue<String> PROJECTILE_3_2 = BUILDER.define("preset3.projectile32", "m116a1");
	public static final ForgeConfigSpec.ConfigValue<String> PROJECTILE_3_3 = BUILDER.define("preset3.projectile33", "m67");
	public static final ForgeConfigSpec.ConfigValue<String> SPECIAL_WEAPON_3 = BUILDER.define("preset3.specialWeapon3", "binocular");

	/**
	 * This must stay the last field, so that every value above is already defined when build()
	 * runs.
	 */
	public static final ForgeConfigSpec SPEC = BUILDER.build();
}
