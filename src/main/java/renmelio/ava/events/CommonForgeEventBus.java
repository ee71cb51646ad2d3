/*
 * Handles game-wide Forge events on both sides. Each level's IWorldData capability from
 * WorldData.getCap ticks once per world tick and is also read by the death handler for kit chances
 * and UAV cleanup. Hostile spawn entries go into each biome as it loads. Deaths, damage, targeting
 * and per-tick updates drive kit drops, blindness timers, flash and hurt fading, the sneak speed
 * boost and ally warnings. The "ava:blind" entry in an entity's persistent data links the
 * targeting and update handlers. Server results reach clients through AVAPackets as kill tips,
 * hurt directions and world data on login, and the mod's commands are registered here too.
 */
package renmelio.ava.events;

import java.util.UUID;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingSetAttackTargetEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fmllegacy.network.PacketDistributor;

import renmelio.ava.AVA;
import renmelio.ava.entities.AVAEntities;
import renmelio.ava.entities.livings.AVAHostileEntity;
import renmelio.ava.entities.objects.kits.AmmoKitEntity;
import renmelio.ava.entities.objects.kits.FirstAidKitEntity;
import renmelio.ava.entities.smart.SidedSmartAIEntity;
import renmelio.ava.misc.AVAWeaponUtil;
import renmelio.ava.misc.cap.IPlayerAction;
import renmelio.ava.misc.cap.IWorldData;
import renmelio.ava.misc.cap.WorldData;
import renmelio.ava.misc.commands.PresetWithParachuteCommand;
import renmelio.ava.misc.commands.RecoilRefundTypeCommand;
import renmelio.ava.misc.commands.ReducedFriendlyFireCommand;
import renmelio.ava.misc.commands.SetCrosshairServerCommand;
import renmelio.ava.misc.commands.SetGlassDestroyableCommand;
import renmelio.ava.misc.commands.SetMobDropsKitsCommand;
import renmelio.ava.misc.commands.TeamSpawnpointCommand;
import renmelio.ava.misc.packets.AVAPackets;
import renmelio.ava.misc.packets.FlashAndHurtMessage;
import renmelio.ava.misc.packets.KillTipMessage;
import renmelio.ava.misc.packets.SyncCapabilityDataMessage;
import renmelio.ava.util.AVACommonUtil;

/**
 * With no bus given, the handlers below listen on the Forge game event bus rather than the mod
 * bus.
 */
@Mod.EventBusSubscriber(modid = "ava")
public class CommonForgeEventBus
{
	/**
	 * A fixed id lets each update find and remove the previous tick's modifier before adding a new
	 * one, so at most one boost is ever attached.
	 */
	private static final UUID SNEAK_SPEED_BOOST = UUID.fromString("6f1f4c55-0b1e-4d8a-9a53-3c0f0e7d2b91");
	
	@SubscribeEvent
	public static void onWorldTick(TickEvent.WorldTickEvent event)
	{
		// Only the END phase is handled, so each level's capability ticks once per world tick
		// instead of twice.
		if (event.phase == TickEvent.Phase.END)
		{
			Level world = event.world;
			IWorldData cap = WorldData.getCap(world);
			cap.tick(world);
		}
	}
	
	@SubscribeEvent
	public static void onBiomesLoad(BiomeLoadingEvent event)
	{
		// Each hostile type gets a MONSTER entry in the loading biome, with weight and group size
		// taken from its rarity; weight 10, min 1, max 3 spawns groups of one to three at weight
		// 10 against the biome's other monsters.
		AVAEntities.ALL_HOSTILES.forEach(type ->
		{
			AVAHostileEntity.SpawningConditionChances chances = AVAEntities.getRarityFor(type);
			event.getSpawns().m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(type, chances.getWeight(), chances.getMin(), chances.getMax()));
		});
	}
	
	@SubscribeEvent
	public static void onLivingDeath(LivingDeathEvent event)
	{
		LivingEntity entity = event.getEntityLiving();
		Level world = entity.m_20193_();
		// Kits are only rolled for Enemy entities, while AVA.ENTITY_DISABLED is false and m_5776_
		// is false for the level.
		if (entity instanceof Enemy && !AVA.ENTITY_DISABLED && !world.m_5776_())
		{
			// nextFloat is in [0, 1), so a chance of 0.25 drops a kit on about a quarter of deaths
			// and any chance of 1 or more drops every time; a second coin flip picks ammo or first
			// aid.
			if (AVACommonUtil.RAND.nextFloat() <= WorldData.getCap(world).getMobDropsKitsChance())
				world.m_7967_(AVACommonUtil.RAND.nextBoolean() ? new AmmoKitEntity(world, entity.m_20185_(), entity.m_20186_(), entity.m_20189_()) : new FirstAidKitEntity(world, entity.m_20185_(), entity.m_20186_(), entity.m_20189_()));
		}
		// Every dead entity is removed from both UAV collections, whatever its type; getUAVC is
		// cleared by the boxed m_142049_ value and getUAVS by m_142081_, so each removal must use
		// its own key.
		IWorldData cap = WorldData.getCap(world);
		cap.getUAVC().remove(Integer.valueOf(entity.m_142049_()));
		cap.getUAVS().remove(entity.m_142081_());
		// A death that involves a player adds one kill tip on every client of this level.
		Entity killer = event.getSource().m_7639_();
		// killer is null when the damage source has no entity; null fails instanceof Player, so
		// then only a player victim sends a tip.
		if (!world.m_5776_() && (entity instanceof Player || killer instanceof Player))
			AVAPackets.INSTANCE.send(PacketDistributor.DIMENSION.with(world::dimension), new KillTipMessage(entity, killer));
	}
	
	@SubscribeEvent
	public static void onLivingSetsTarget(LivingSetAttackTargetEvent event)
	{
		LivingEntity entity = event.getEntityLiving();
		CompoundTag compound = entity.getPersistentData();
		// A mob holding the tag drops any new target at once; null targets are skipped, so
		// clearing only happens when there is something to clear.
		if (entity instanceof Mob && compound.m_128441_("ava:blind") && event.getTarget() != null)
			((Mob) entity).m_6710_(null);
	}
	
	@SubscribeEvent
	public static void onLivingUpdate(LivingEvent.LivingUpdateEvent event)
	{
		LivingEntity entity = event.getEntityLiving();
		CompoundTag compound = entity.getPersistentData();
		if (entity instanceof Mob && compound.m_128441_("ava:blind"))
		{
			// The tag holds remaining updates and counts down: 3 becomes 2, then 1, then is
			// removed, so targeting stays blocked for three updates; a stored 0 or below is
			// removed at once.
			int duration = compound.m_128451_("ava:blind");
			if (duration - 1 <= 0)
				compound.m_128473_("ava:blind");
			else
				compound.m_128405_("ava:blind", duration - 1);
		}
		// On both sides a player's flash wears off and hurt directions fade, a tick at a time; with
		// the full set worn, sneaking on the ground is 1.75 times as fast.
		if (entity instanceof Player player)
		{
			IPlayerAction cap = AVACommonUtil.cap(player);
			// Flash is only lowered while positive, so it stops at zero.
			if (cap.getFlashDuration() > 0)
				cap.setFlashDuration(cap.getFlashDuration() - 1);
			cap.getHurtInfo().tick();
			AttributeInstance speed = player.getAttribute(Attributes.f_22279_);
			// Removing first means the boost disappears on the very update its conditions stop
			// holding.
			speed.removeModifier(SNEAK_SPEED_BOOST);
			if (AVACommonUtil.isFullEquipped(player) && player.m_6144_() && player.m_20096_())
				speed.addTransientModifier(new AttributeModifier(SNEAK_SPEED_BOOST, "Sneak speed boost", 0.75D, AttributeModifier.Operation.MULTIPLY_TOTAL));
		}
	}
	
	@SubscribeEvent
	public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event)
	{
		// Players leaving the End after beating it keep the normal respawn position.
		if (!event.isEndConquered())
		{
			Player player = event.getPlayer();
			Level world = player.f_19853_;
			if (!world.m_5776_())
			{
				// Only when setEntityPosByTeamSpawn returns true are the player's new coordinates
				// and angles passed to f_8906_.m_9774_; otherwise nothing is sent.
				if (AVAWeaponUtil.setEntityPosByTeamSpawn(player, 3, true))
				{
					((ServerPlayer) player).f_8906_.m_9774_(player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_(), player.m_146909_());
				}
			}
		}
	}
	
	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event)
	{
		// A joining client gets its level's world data, as the commands send it on a change.
		if (event.getPlayer() instanceof ServerPlayer player)
			AVAPackets.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), new SyncCapabilityDataMessage((ServerLevel) player.f_19853_));
	}
	
	@SubscribeEvent
	public static void onEntityHurt(LivingDamageEvent event)
	{
		LivingEntity attacked = event.getEntityLiving();
		Entity attacker = event.getSource().m_7639_();
		// Damage with no causing entity, or one that is not living, triggers neither warnings nor
		// the hurt packet.
		if (!(attacker instanceof LivingEntity))
			return;
		// Smart AI entities alert their own allies and players alert nearby smarts; other living
		// entities are ignored.
		if (attacked instanceof SidedSmartAIEntity)
			((SidedSmartAIEntity) attacked).warnNearbyAllies((LivingEntity) attacker);
		else if (attacked instanceof Player)
		{
			AVAWeaponUtil.warnNearbySmarts((Player) attacked, (LivingEntity) attacker);
			// The hurt player's client shows where the hit came from.
			AVAPackets.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) attacked), new FlashAndHurtMessage(AVACommonUtil.cap((Player) attacked).getFlashDuration(), attacker.position()));
		}
	}
	
	@SubscribeEvent
	public static void onCommandsRegister(RegisterCommandsEvent event)
	{
		// Each builder comes back unattached and is registered at the top level.
		CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
		// Each result is cast to the builder type dispatcher.register accepts.
		dispatcher.register((LiteralArgumentBuilder<CommandSourceStack>) PresetWithParachuteCommand.register(dispatcher));
		dispatcher.register((LiteralArgumentBuilder<CommandSourceStack>) RecoilRefundTypeCommand.register(dispatcher));
		dispatcher.register((LiteralArgumentBuilder<CommandSourceStack>) ReducedFriendlyFireCommand.register(dispatcher));
		dispatcher.register((LiteralArgumentBuilder<CommandSourceStack>) SetCrosshairServerCommand.register(dispatcher));
		dispatcher.register((LiteralArgumentBuilder<CommandSourceStack>) SetGlassDestroyableCommand.register(dispatcher));
		dispatcher.register((LiteralArgumentBuilder<CommandSourceStack>) SetMobDropsKitsCommand.register(dispatcher));
		dispatcher.register((LiteralArgumentBuilder<CommandSourceStack>) TeamSpawnpointCommand.register(dispatcher));
	}
}
