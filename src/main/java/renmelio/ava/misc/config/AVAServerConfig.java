/*
 * Declares the server-side Forge config: four gameplay rules, each defined on one shared builder
 * before SPEC is built from it in the last field.
 */
package renmelio.ava.misc.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class AVAServerConfig
{
	private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

	public static final ForgeConfigSpec.BooleanValue WEAPON_DRAWING_DELAY = BUILDER.comment("Guns can't fire while being drawn").define("weaponDrawingDelay", true);
	/**
	 * The bonus ranges from 0.0 to 1.0, and its default is 0.02.
	 */
	public static final ForgeConfigSpec.DoubleValue FIELD_KNIFE_MOVEMENT_SPEED_BONUS = BUILDER.comment("Movement speed bonus while holding the field knife").defineInRange("fieldKnifeMovementSpeedBonus", 0.02D, 0.0D, 1.0D);
	public static final ForgeConfigSpec.BooleanValue PRESET_WITH_PARACHUTE = BUILDER.comment("Presets come with a parachute").define("presetWithParachute", false);
	public static final ForgeConfigSpec.BooleanValue SPAWN_RESTRICTION = BUILDER.comment("Players respawn only at their team's spawn").define("spawnRestriction", false);

	public static final ForgeConfigSpec SPEC = BUILDER.build();
}
