/*
 * Runs the client's per-tick input handling without a window. It calls
 * ClientForgeEventBus.handleInput directly with the mouse buttons as arguments, on a client-dist
 * host where MC's player is the client and SimpleChannel.localPlayer is its paired server player.
 * Helpers put the same item into both players' selected slots, hold a key for one handler call,
 * and clear a gun's cooldown between shots. The tests then compare the two sides for firing,
 * aiming, reloading, recoil refund, presets, night vision, kill tips, joining data, ammo sync,
 * respawn presets and grenades. Sounds played at entities are collected into a shared list through
 * a Forge event subscriber.
 */
package renmelio.ava.events;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import host.ExampleHost;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.PlaySoundAtEntityEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fmllegacy.network.simple.SimpleChannel;
import org.junit.jupiter.api.Test;

import renmelio.ava.entities.AVAEntities;
import renmelio.ava.entities.smart.SidedSmartAIEntity;
import renmelio.ava.entities.throwables.HandGrenadeEntity;
import renmelio.ava.entities.throwables.SmokeGrenadeEntity;
import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.items.init.MeleeWeapons;
import renmelio.ava.items.init.MiscItems;
import renmelio.ava.items.init.Pistols;
import renmelio.ava.items.init.Projectiles;
import renmelio.ava.items.init.Rifles;
import renmelio.ava.items.init.SpecialWeapons;
import renmelio.ava.misc.AVAWeaponUtil;
import renmelio.ava.misc.cap.IPlayerAction;
import renmelio.ava.misc.cap.WorldData;
import renmelio.ava.misc.config.AVAClientConfig;
import renmelio.ava.misc.packets.AVAPackets;
import renmelio.ava.misc.packets.MouseActionMessage;
import renmelio.ava.misc.renderers.HUDIndicators;
import renmelio.ava.util.AVAClientUtil;
import renmelio.ava.util.AVACommonUtil;

/**
 * The client tick past its mouse poll (GLFW needs a window), through handleInput.
 */
class ClientJoinsTest
{
	static final ExampleHost HOST = ExampleHost.load(Dist.CLIENT);
	/**
	 * The one client instance, shared by every test.
	 */
	static final Minecraft MC = Minecraft.m_91087_();
	/**
	 * Filled by onSound for every PlaySoundAtEntityEvent. Only a test that clears it first can
	 * tell which sounds its own steps played.
	 */
	static final List<SoundEvent> SOUNDS = new ArrayList<>();

	static
	{
		// Registering the class rather than an instance subscribes its static @SubscribeEvent
		// methods; this runs once at class initialisation.
		MinecraftForge.EVENT_BUS.register(ClientJoinsTest.class);
	}

	@SubscribeEvent
	public static void onSound(PlaySoundAtEntityEvent event)
	{
		SOUNDS.add(event.getSound());
	}

	/**
	 * The item in both the client's and the server's hand (a gun loaded and drawn): {client, server}.
	 */
	static ItemStack[] hold(Item item)
	{
		ItemStack[] stacks = new ItemStack[2];
		// Index 0 is the client player and index 1 the server player, the same order as the
		// returned stacks.
		Player[] players = {MC.f_91074_, SimpleChannel.localPlayer};
		for (int i = 0; i < 2; i++)
		{
			stacks[i] = new ItemStack(item);
			if (item instanceof AVAItemGun gun)
			{
				// Each copy is loaded and its "draw" tag is set to the gun's draw speed, so it is
				// treated as drawn and ready to fire.
				gun.forceReload(stacks[i]);
				gun.initTags(stacks[i]).m_128405_("draw", gun.getDrawSpeed());
			}
			// Each side gets its own stack, so a change on one side shows on the other only if the
			// code syncs it.
			players[i].m_150109_().m_6836_(players[i].m_150109_().selected, stacks[i]);
		}
		return stacks;
	}

	static void input(boolean left, boolean right)
	{
		ClientForgeEventBus.handleInput(MC, MC.f_91074_, left, right);
	}

	static void press(KeyMapping key)
	{
		// The key is down for exactly one handleInput call, then released so later calls do not
		// see it.
		key.setDown(true);
		input(false, false);
		key.setDown(false);
	}

	static int tag(ItemStack stack, String key)
	{
		return stack.m_41783_().m_128451_(key);
	}

	/**
	 * One shot of the held gun, its cooldown then cleared on both sides.
	 */
	static void shoot(ItemStack[] stacks)
	{
		input(true, false);
		for (ItemStack stack : stacks)
			stack.m_41783_().m_128405_("ticks", 0);
	}

	static <T extends Entity> T onClient(Class<T> type)
	{
		// Returns the first entity of that type in the client level, or null if there is none.
		return MC.f_91073_.getAllEntities().stream().filter(type::isInstance).map(type::cast).findFirst().orElse(null);
	}

	@Test
	void leftButtonFiresAutoEveryTickPistolOncePerPress()
	{
		ItemStack[] m4 = hold(Rifles.M4A1);
		int full = tag(m4[0], "ammo");
		float pitch = MC.f_91074_.m_146909_();
		shoot(m4);
		shoot(m4);
		// The server spends the rounds; the client's copy shows the shot.
		assertEquals(full - 2, tag(m4[1], "ammo"));
		assertEquals(1, tag(m4[0], "fire"));
		assertTrue(MC.f_91074_.m_146909_() < pitch);
		input(false, false);
		// A call with the left button up stops the server player's firing.
		assertFalse(AVACommonUtil.cap(SimpleChannel.localPlayer).isFiring());
		ItemStack[] p226 = hold(Pistols.P226);
		full = tag(p226[1], "ammo");
		shoot(p226);
		// The button is still down from the previous call, so the pistol does not fire again; only
		// one round is spent.
		shoot(p226);
		assertEquals(full - 1, tag(p226[1], "ammo"));
		input(false, false);
	}

	@Test
	void rightButtonAimsWithSoundReloadKeyReloads()
	{
		ItemStack[] m4 = hold(Rifles.M4A1);
		// Starts from not aiming and an empty sound list, so this one right-button call must turn
		// aiming on for both players and play the gun's scope sound.
		AVACommonUtil.cap(MC.f_91074_).setAiming(false);
		SOUNDS.clear();
		input(false, true);
		assertTrue(AVACommonUtil.cap(MC.f_91074_).isAiming());
		assertTrue(AVACommonUtil.cap(SimpleChannel.localPlayer).isAiming());
		assertTrue(SOUNDS.stream().anyMatch(s -> s.getRegistryName().equals(((AVAItemGun) Rifles.M4A1).getScopeSound(m4[0]).getRegistryName())));
		input(false, false);
		hold(MeleeWeapons.FIELD_KNIFE);
		// Reload is pressed while a knife is held. The M4A1 that replaces it has 10 rounds and a
		// magazine in slot 8, so a reload is possible.
		press(ClientModEventBus.RELOAD);
		ItemStack[] drawn = hold(Rifles.M4A1);
		Player[] players = {MC.f_91074_, SimpleChannel.localPlayer};
		for (int i = 0; i < 2; i++)
		{
			drawn[i].m_41783_().m_128405_("ammo", 10);
			players[i].m_150109_().m_6836_(8, new ItemStack(((AVAItemGun) Rifles.M4A1).getMagazineType(drawn[i])));
		}
		input(false, false);
		// The idle input after the switch must not start a reload from the earlier press.
		assertEquals(0, tag(drawn[0], "reload"), "a press made with a knife in hand is not kept for the gun");
		press(ClientModEventBus.RELOAD);
		assertEquals(1, tag(drawn[0], "reload"));
		assertEquals(1, tag(drawn[1], "reload"));
	}

	@Test
	void refundFollowsWorldType()
	{
		IPlayerAction cap = AVACommonUtil.cap(MC.f_91074_);
		for (String type : new String[] {"none", "linear", "exponential"})
		{
			// The command sets the refund type the client reads. After 3 shots and 5 idle inputs,
			// "none" leaves recoil and spread exactly as they were, the other types lower them,
			// and none of them raise them.
			HOST.runCommand("setRecoilRefundType " + type);
			ItemStack[] m4 = hold(Rifles.M4A1);
			for (int i = 0; i < 3; i++)
				shoot(m4);
			float recoil = cap.getRecoil(), spread = cap.getSpread();
			for (int i = 0; i < 5; i++)
				input(false, false);
			assertTrue(recoil > 0.0F && spread > 0.0F);
			assertEquals(type.equals("none"), cap.getRecoil() == recoil && cap.getSpread() == spread);
			assertTrue(cap.getRecoil() <= recoil && cap.getSpread() <= spread);
			// Both are reset to 0, so the next type starts from no recoil.
			cap.setRecoil(0.0F);
			cap.setSpread(0.0F);
		}
	}

	@Test
	void presetKeys()
	{
		hold(Rifles.M4A1);
		// PRESETS[1] selects preset choice 2 and sets the display counter to 60.
		press(ClientModEventBus.PRESETS[1]);
		assertEquals(2, AVAClientConfig.PRESET_CHOICE.get());
		assertEquals(60, HUDIndicators.Preset.PRESET_SET_DISPLAY);
		// With shift held, the same key stores the held gun's name, "m4a1", into PRIMARY_WEAPON_2.
		// With control held, it puts back the classification default for index 1.
		MC.f_91074_.setShiftKeyDown(true);
		press(ClientModEventBus.PRESETS[1]);
		MC.f_91074_.setShiftKeyDown(false);
		assertEquals("m4a1", AVAClientConfig.PRIMARY_WEAPON_2.get());
		Screen.controlDown = true;
		press(ClientModEventBus.PRESETS[1]);
		Screen.controlDown = false;
		assertEquals(AVAWeaponUtil.Classification.getDefaultFor(1), AVAClientConfig.PRIMARY_WEAPON_2.get());
	}

	@Test
	void nightVisionKeyWithFullSetThen600ClientTicks()
	{
		hold(Rifles.M4A1);
		IPlayerAction cap = AVACommonUtil.cap(MC.f_91074_);
		press(ClientModEventBus.NIGHT_VISION_DEVICE_SWITCH);
		// Without the full armour set, the switch key does not turn night vision on.
		assertFalse(cap.isNightVisionActivated());
		for (Item piece : new Item[] {MiscItems.EU_STANDARD_HELMET, MiscItems.EU_STANDARD_KEVLAR, MiscItems.EU_STANDARD_TROUSERS, MiscItems.EU_STANDARD_BOOTS})
			MC.f_91074_.setItemSlot(((ArmorItem) piece).m_40402_(), new ItemStack(piece));
		// The key is held through one host tick instead of through press, so the host's own tick
		// runs the key handling.
		ClientModEventBus.NIGHT_VISION_DEVICE_SWITCH.setDown(true);
		HOST.tick(1);
		ClientModEventBus.NIGHT_VISION_DEVICE_SWITCH.setDown(false);
		assertTrue(cap.isNightVisionActivated());
		// Night vision is on after the first tick and still on after 598 more, 599 in all. It
		// turns off on the 600th tick.
		HOST.tick(598);
		assertTrue(cap.isNightVisionActivated());
		HOST.tick(1);
		assertFalse(cap.isNightVisionActivated());
		// Taking a piece off turns it off.
		cap.setNightVisionBattery(600);
		press(ClientModEventBus.NIGHT_VISION_DEVICE_SWITCH);
		assertTrue(cap.isNightVisionActivated());
		// With the helmet slot emptied, a single input turns night vision off. The other pieces
		// are removed afterwards so later tests start without armour.
		MC.f_91074_.setItemSlot(EquipmentSlot.HEAD, ItemStack.f_41583_);
		input(false, false);
		assertFalse(cap.isNightVisionActivated());
		for (EquipmentSlot slot : new EquipmentSlot[] {EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET})
			MC.f_91074_.setItemSlot(slot, ItemStack.f_41583_);
	}

	@Test
	void killAddsOneTipInSideColoursRemovedAfter60Ticks()
	{
		hold(Pistols.P226);
		SidedSmartAIEntity mob = AVAEntities.GREY_PRISONER.create(HOST.overworld());
		HOST.overworld().m_7967_(mob);
		// The client knows the mob, as the game's entity tracking would have told it.
		SidedSmartAIEntity seen = AVAEntities.GREY_PRISONER.create(MC.f_91073_);
		// The client copy gets the server mob's id, so the kill message can resolve the entity on
		// the client.
		seen.setId(mob.getId());
		MC.f_91073_.m_7967_(seen);
		// The mob dies to the server player's attack with a pistol held, giving exactly one tip
		// that names the P226.
		mob.m_6469_(DamageSource.playerAttack(SimpleChannel.localPlayer), 1000.0F);
		assertEquals(1, AVAClientUtil.KILLTIPS.getTips().size());
		assertSame(Pistols.P226, AVAClientUtil.KILLTIPS.getTips().get(0).getWeapon());
		// The local player's name in the friendly blue, the prisoner's in the hostile red.
		assertEquals(0x0044FF, AVAClientUtil.KILLTIPS.getTips().get(0).getKiller().get().colour);
		assertEquals(0xFF0000, AVAClientUtil.KILLTIPS.getTips().get(0).getTarget().colour);
		// The first tip shown waits 60 ticks, a later one 25.
		for (int i = 1; i < 25; i++)
			AVAClientUtil.tick();
		assertEquals(1, AVAClientUtil.KILLTIPS.getTips().size());
		for (int i = 25; i <= 60; i++)
			AVAClientUtil.tick();
		assertTrue(AVAClientUtil.KILLTIPS.getTips().isEmpty());
	}

	@Test
	void joiningPlayerGetsLevelData()
	{
		// The flag is set on the server level's data before the login event is posted. The client
		// level's copy must then read false, and the flag is restored afterwards for other tests.
		WorldData.getCap(HOST.overworld()).setShouldRenderCrosshair(false);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(SimpleChannel.localPlayer));
		assertFalse(WorldData.getCap(MC.f_91073_).shouldRenderCrosshair());
		WorldData.getCap(HOST.overworld()).setShouldRenderCrosshair(true);
	}

	@Test
	void serverTickSendsSpentAmmoToClientGun()
	{
		ItemStack[] m4 = hold(Rifles.M4A1);
		int full = tag(m4[1], "ammo");
		for (int i = 0; i < 3; i++)
			shoot(m4);
		input(false, false);
		// After three shots and a release, one host tick updates the client's held stack to the
		// server's count, full minus 3.
		HOST.tick(1);
		assertEquals(full - 3, tag(MC.f_91074_.m_21205_(), "ammo"));
	}

	@Test
	void respawnGetsChosenPresetWithParachute()
	{
		// Preset choice 3 with primary "m4a1", and the command turns the parachute on. Two ticks
		// after the respawn, the client inventory must hold each listed item.
		AVAClientConfig.PRESET_CHOICE.set(3);
		AVAClientConfig.PRIMARY_WEAPON_3.set("m4a1");
		HOST.runCommand("presetWithParachute true");
		HOST.respawn(SimpleChannel.localPlayer);
		HOST.tick(2);
		for (Item item : new Item[] {Rifles.M4A1, Pistols.P226, MeleeWeapons.FIELD_KNIFE, Projectiles.M67, SpecialWeapons.BINOCULAR, MiscItems.PARACHUTE})
			assertTrue(MC.f_91074_.m_150109_().items.stream().anyMatch(stack -> stack.m_41720_() == item), item.getRegistryName().toString());
	}

	@Test
	void thrownGrenadesKnownOnClient()
	{
		// Both players are moved to the origin before the throws. The messages are sent straight
		// to the server instead of through handleInput.
		SimpleChannel.localPlayer.setPos(0, 64, 0);
		MC.f_91074_.setPos(0, 64, 0);
		hold(Projectiles.M67);
		AVAPackets.INSTANCE.sendToServer(new MouseActionMessage(true, true));
		AVAPackets.INSTANCE.sendToServer(new MouseActionMessage(true, false));
		// The client tick's projectile indicator reads the radius of the grenade's item.
		HOST.tick(1);
		assertSame(Projectiles.M67, onClient(HandGrenadeEntity.class).getIcon());
		hold(Projectiles.M18_PURPLE);
		AVAPackets.INSTANCE.sendToServer(new MouseActionMessage(true, true));
		AVAPackets.INSTANCE.sendToServer(new MouseActionMessage(false, false));
		HOST.tick(1);
		// The purple smoke's rgb on the client copy must be 130, 60, 170.
		assertArrayEquals(new int[] {130, 60, 170}, onClient(SmokeGrenadeEntity.class).rgb);
		// The server player is moved 1000 blocks away before the full fuse runs. After that, the
		// client level must hold no hand grenade.
		SimpleChannel.localPlayer.setPos(1000, 64, 1000);
		HOST.tick(HandGrenadeEntity.FUSE);
		assertNull(onClient(HandGrenadeEntity.class));
	}
}
