// Stand-in of the host (Minecraft 1.17.1 / Forge): the vanilla attributes.
package net.minecraft.world.entity.ai.attributes;

/**
 * This stub has only these eight; the game defines more, such as luck and attack knockback.
 */
public class Attributes
{
	public static final Attribute MAX_HEALTH = new Attribute("attribute.name.generic.max_health", 20.0D, 1.0D, 1024.0D);
	public static final Attribute FOLLOW_RANGE = new Attribute("attribute.name.generic.follow_range", 32.0D, 0.0D, 2048.0D);
	// KNOCKBACK_RESISTANCE
	public static final Attribute f_22278_ = new Attribute("attribute.name.generic.knockback_resistance", 0.0D, 0.0D, 1.0D);
	// MOVEMENT_SPEED
	public static final Attribute f_22279_ = new Attribute("attribute.name.generic.movement_speed", 0.7D, 0.0D, 1024.0D);
	public static final Attribute ATTACK_DAMAGE = new Attribute("attribute.name.generic.attack_damage", 2.0D, 0.0D, 2048.0D);
	// ATTACK_SPEED
	public static final Attribute f_22283_ = new Attribute("attribute.name.generic.attack_speed", 4.0D, 0.0D, 1024.0D);
	// ARMOR
	public static final Attribute f_22284_ = new Attribute("attribute.name.generic.armor", 0.0D, 0.0D, 30.0D);
	// ARMOR_TOUGHNESS
	public static final Attribute f_22285_ = new Attribute("attribute.name.generic.armor_toughness", 0.0D, 0.0D, 20.0D);
}
