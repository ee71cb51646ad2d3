/*
 * Builds every entity type of the mod as static constants at class load. Each type is recorded in
 * ALL; the ten hostile types also go into ALL_HOSTILES, with their spawn weight and group size in
 * RARITIES. The collected lists then drive registerAll, setEntityAttributes and addSpawns. The
 * lists and the map are declared above the constants, so they already exist when the constant
 * initializers call add and hostile; declared below them, they would still be null during those
 * calls.
 */
package renmelio.ava.entities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.registries.IForgeRegistry;

import renmelio.ava.entities.livings.AVAHostileEntity;
import renmelio.ava.entities.objects.c4.C4Entity;
import renmelio.ava.entities.objects.kits.AmmoKitEntity;
import renmelio.ava.entities.objects.kits.FirstAidKitEntity;
import renmelio.ava.entities.scanhits.BinocularRTBulletEntity;
import renmelio.ava.entities.scanhits.BulletEntity;
import renmelio.ava.entities.scanhits.MeleeAttackRaytraceEntity;
import renmelio.ava.entities.smart.SidedSmartAIEntity;
import renmelio.ava.entities.throwables.HandGrenadeEntity;
import renmelio.ava.entities.throwables.LauncherProjectileEntity;
import renmelio.ava.entities.throwables.SmokeGrenadeEntity;

/**
 * Holds every entity type the mod spawns. A new type is one line below, its class having a
 * constructor (EntityType, Level):
 * public static final EntityType<X> NAME = add("name", EntityType.Builder.<X>of(X::new, MobCategory.MISC).sized(width, height));
 * add names and collects it, and registerAll registers everything collected.
 */
public class AVAEntities
{
	/**
	 * Every type built by add, hostiles included, in declaration order, which is also registration
	 * order.
	 */
	public static final List<EntityType<?>> ALL = new ArrayList<>();
	/**
	 * Only types built through hostile; just these get attributes and spawn placements.
	 */
	public static final List<EntityType<?>> ALL_HOSTILES = new ArrayList<>();
	/**
	 * Read by getRarityFor; only hostile types have entries.
	 */
	private static final Map<EntityType<?>, AVAHostileEntity.SpawningConditionChances> RARITIES = new HashMap<>();
	
	/**
	 * After the name come the side flag, the weapon name or null, the weight, and the minimum and
	 * maximum group size. For example, blue_melee_guard is a bare-handed guard with weight 10 that
	 * spawns in groups of 1 to 3.
	 */
	public static final EntityType<SidedSmartAIEntity> BLUE_MELEE_GUARD = hostile("blue_melee_guard", true, null, 10, 1, 3);
	public static final EntityType<SidedSmartAIEntity> SHOTGUN_GUARD = hostile("shotgun_guard", true, "remington870", 8, 1, 2);
	public static final EntityType<SidedSmartAIEntity> RIFLE_GUARD = hostile("rifle_guard", true, "m4a1", 8, 1, 2);
	public static final EntityType<SidedSmartAIEntity> GRENADE_LAUNCHER_GUARD = hostile("grenade_launcher_guard", true, "m67", 4, 1, 1);
	public static final EntityType<SidedSmartAIEntity> PISTOL_GUARD = hostile("pistol_guard", true, "p226", 8, 1, 2);
	public static final EntityType<SidedSmartAIEntity> TOXIC_SMOKE_GUARD = hostile("toxic_smoke_guard", true, "m18_toxic", 4, 1, 1);
	/**
	 * The three coloured prisoners share the highest weight on the list, 15, and the largest
	 * groups, 2 to 4.
	 */
	public static final EntityType<SidedSmartAIEntity> GREY_PRISONER = hostile("grey_prisoner", false, null, 15, 2, 4);
	public static final EntityType<SidedSmartAIEntity> YELLOW_PRISONER = hostile("yellow_prisoner", false, null, 15, 2, 4);
	public static final EntityType<SidedSmartAIEntity> RED_PRISONER = hostile("red_prisoner", false, null, 15, 2, 4);
	public static final EntityType<SidedSmartAIEntity> SHOTGUN_PRISONER = hostile("shotgun_prisoner", false, "d_defense_10ga", 8, 1, 2);
	
	/**
	 * The types from here on use MobCategory.MISC and are not in ALL_HOSTILES, so they get no
	 * attributes or spawn rules.
	 */
	public static final EntityType<HandGrenadeEntity> HAND_GRENADE = add("hand_grenade", EntityType.Builder.<HandGrenadeEntity>of(HandGrenadeEntity::new, MobCategory.MISC).sized(0.25F, 0.25F));
	public static final EntityType<SmokeGrenadeEntity> SMOKE_GRENADE = add("smoke_grenade", EntityType.Builder.<SmokeGrenadeEntity>of(SmokeGrenadeEntity::new, MobCategory.MISC).sized(0.25F, 0.25F));
	public static final EntityType<LauncherProjectileEntity> LAUNCHER_PROJECTILE = add("launcher_projectile", EntityType.Builder.<LauncherProjectileEntity>of(LauncherProjectileEntity::new, MobCategory.MISC).sized(0.25F, 0.25F));
	public static final EntityType<C4Entity> C4 = add("c4", EntityType.Builder.<C4Entity>of(C4Entity::new, MobCategory.MISC).sized(0.5F, 0.25F));
	public static final EntityType<MeleeAttackRaytraceEntity> MELEE_ATTACK_RAYTRACE = add("melee_attack_raytrace", EntityType.Builder.<MeleeAttackRaytraceEntity>of(MeleeAttackRaytraceEntity::new, MobCategory.MISC).sized(0.1F, 0.1F));
	public static final EntityType<BinocularRTBulletEntity> BINOCULAR_RT_BULLET = add("binocular_rt_bullet", EntityType.Builder.<BinocularRTBulletEntity>of(BinocularRTBulletEntity::new, MobCategory.MISC).sized(0.1F, 0.1F));
	public static final EntityType<BulletEntity> BULLET = add("bullet", EntityType.Builder.<BulletEntity>of(BulletEntity::new, MobCategory.MISC).sized(0.1F, 0.1F));
	public static final EntityType<AmmoKitEntity> AMMO_KIT = add("ammo_kit", EntityType.Builder.<AmmoKitEntity>of(AmmoKitEntity::new, MobCategory.MISC).sized(0.5F, 0.5F));
	public static final EntityType<FirstAidKitEntity> FIRST_AID_KIT = add("first_aid_kit", EntityType.Builder.<FirstAidKitEntity>of(FirstAidKitEntity::new, MobCategory.MISC).sized(0.5F, 0.5F));
	
	/**
	 * Builds the type under name, gives it the same registry name and appends it to ALL. Calling
	 * it twice with one name puts two types with that name in ALL.
	 */
	private static <T extends Entity> EntityType<T> add(String name, EntityType.Builder<T> builder)
	{
		EntityType<T> type = builder.build(name);
		type.setRegistryName(name);
		ALL.add(type);
		return type;
	}
	
	/**
	 * A hostile of one side holding the named weapon (null: bare hands), spawning with that weight
	 * and group size.
	 */
	private static EntityType<SidedSmartAIEntity> hostile(String name, boolean guard, @Nullable String weapon, int weight, int min, int max)
	{
		// Every hostile is a SidedSmartAIEntity in MobCategory.MONSTER, sized 0.6 by 1.8. The
		// factory lambda captures guard and weapon, so each entity spawned from the type gets the
		// same pair.
		EntityType<SidedSmartAIEntity> type = add(name, EntityType.Builder.<SidedSmartAIEntity>of((t, world) -> new SidedSmartAIEntity(t, world, guard, weapon), MobCategory.MONSTER).sized(0.6F, 1.8F));
		ALL_HOSTILES.add(type);
		RARITIES.put(type, new AVAHostileEntity.SpawningConditionChances(weight, min, max));
		return type;
	}
	
	/**
	 * Returns null for a type not built through hostile, such as BULLET, since the map has no
	 * entry for it.
	 */
	public static AVAHostileEntity.SpawningConditionChances getRarityFor(EntityType<?> type)
	{
		return RARITIES.get(type);
	}
	
	/**
	 * ALL is filled when this class is first loaded, which any call into it, this one included,
	 * triggers first.
	 */
	public static void registerAll(IForgeRegistry<EntityType<?>> registry)
	{
		ALL.forEach(registry::register);
	}
	
	/**
	 * Each hostile gets its own attribute set from AVAHostileEntity.createAttributes: 30 max
	 * health, 0.3 for f_22279_, 4 attack damage and 48 follow range, on top of the monster
	 * defaults.
	 */
	@SuppressWarnings("unchecked")
	public static void setEntityAttributes(EntityAttributeCreationEvent event)
	{
		ALL_HOSTILES.forEach(type -> event.put((EntityType<? extends LivingEntity>) type, AVAHostileEntity.createAttributes().build()));
	}
	
	/**
	 * Hostiles spawn on the ground where monsters may.
	 */
	@SuppressWarnings("unchecked")
	public static void addSpawns()
	{
		// Monster::checkMonsterSpawnRules decides each spawn, and the heightmap used ignores
		// leaves when finding the ground.
		ALL_HOSTILES.forEach(type -> SpawnPlacements.register((EntityType<Monster>) type, SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::checkMonsterSpawnRules));
	}
}
