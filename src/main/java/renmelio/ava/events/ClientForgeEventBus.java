package renmelio.ava.events;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import renmelio.ava.competitive_mode.CompetitiveModeClient;
import renmelio.ava.events.forge.AVARenderHandEvent;
import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.items.miscs.Binocular;
import renmelio.ava.items.miscs.C4Item;
import renmelio.ava.items.miscs.ClientItemListeners;
import renmelio.ava.items.miscs.MeleeWeapon;
import renmelio.ava.items.throwables.ThrowableItem;
import renmelio.ava.misc.AVASounds;
import renmelio.ava.misc.cap.IPlayerAction;
import renmelio.ava.misc.packets.AVAPackets;
import renmelio.ava.misc.packets.MouseActionMessage;
import renmelio.ava.misc.renderers.HUDIndicators;
import renmelio.ava.util.AVAClientUtil;
import renmelio.ava.util.AVACommonUtil;

/**
 * Client Forge-bus handlers: the client tick with the mouse and keys, tooltips and the hand
 * events.
 */
@Mod.EventBusSubscriber(modid = "ava", value = Dist.CLIENT)
public class ClientForgeEventBus
{
	private static boolean leftWasDown;
	private static boolean rightWasDown;
	
	@SubscribeEvent
	public static void onClientTick(TickEvent.ClientTickEvent event)
	{
		Minecraft minecraft = Minecraft.m_91087_();
		Player player = minecraft.f_91074_;
		// This runs once a tick, at END, with a player present.
		if (event.phase != TickEvent.Phase.END || player == null || minecraft.f_91080_ != null)
			return;
		AVAClientUtil.tick();
		HUDIndicators.tick(minecraft, player);
		ClientItemListeners.tick(minecraft, player, AVACommonUtil.getHeldStack(player));
		handleInput(minecraft, player, AVAClientUtil.leftMouseDown(minecraft), AVAClientUtil.rightMouseDown(minecraft));
	}
	
	/**
	 * The part of the client tick after the mouse poll, given the buttons' state.
	 */
	public static void handleInput(Minecraft minecraft, Player player, boolean left, boolean right)
	{
		ItemStack stack = AVACommonUtil.getHeldStack(player);
		Item item = stack.m_41720_();
		IPlayerAction cap = AVACommonUtil.cap(player);
		// A press of the reload key is used up whatever is held, so it never waits for a gun.
		boolean reload = ClientModEventBus.RELOAD.consumeClick();
		if (item instanceof AVAItemGun gun)
		{
			// An automatic gun fires every tick the button is held, any other once per press.
			if (left && (gun.isAuto(stack) || !leftWasDown))
				AVAClientUtil.fire(player, stack);
			else if (!left && cap.isFiring())
				AVAClientUtil.pauseFire(cap);
			// Aiming toggles on the press only, not while the button is held.
			if (right && !rightWasDown && AVAClientUtil.ableToAim(player))
			{
				AVAClientUtil.setAiming(cap, !cap.isAiming());
				AVAClientUtil.playSound(gun.getScopeSound(stack));
			}
			if (reload)
				AVAClientUtil.reload(player, stack);
			// Recoil is given back only between shots, so it builds during a burst.
			if (!cap.isFiring())
				refundRecoil(player, cap, gun.getRecoilRefund(stack));
		}
		else if (item instanceof MeleeWeapon || item instanceof ThrowableItem || item instanceof Binocular)
		{
			// Only changes are sent, a press or a release, and the first argument says which
			// button.
			if (left != leftWasDown)
				AVAPackets.INSTANCE.sendToServer(new MouseActionMessage(true, left));
			if (right != rightWasDown)
				AVAPackets.INSTANCE.sendToServer(new MouseActionMessage(false, right));
		}
		// This is stored whatever is held, so switching to a gun with the button still down does
		// not count as a fresh press.
		leftWasDown = left;
		rightWasDown = right;
		// Preset slots are numbered from 1. Sneaking sets the slot, Ctrl restores its default, and
		// otherwise the preset is chosen.
		for (int i = 0; i < ClientModEventBus.PRESETS.length; i++)
		{
			if (!ClientModEventBus.PRESETS[i].consumeClick())
				continue;
			if (player.m_6144_())
				CompetitiveModeClient.setPreset(i + 1);
			else if (Screen.hasControlDown())
				CompetitiveModeClient.restoreDefault(i + 1);
			else
				CompetitiveModeClient.choosePreset(i + 1);
		}
		if (ClientModEventBus.NIGHT_VISION_DEVICE_SWITCH.consumeClick() && AVACommonUtil.isFullEquipped(player))
		{
			cap.setNightVisionActive(!cap.isNightVisionActivated());
			AVAClientUtil.playSound(AVASounds.NIGHT_VISION_ACTIVATE);
		}
		// The battery drains one a tick while on, so a full 600 lasts 30 seconds; it goes off with the set incomplete.
		if (cap.isNightVisionActivated())
		{
			// The battery is only drained here, never refilled.
			cap.setNightVisionBattery(cap.getNightVisionBattery() - 1);
			if (cap.getNightVisionBattery() <= 0 || !AVACommonUtil.isFullEquipped(player))
				cap.setNightVisionActive(false);
		}
	}
	
	/**
	 * The refund both sides give (AVACommonUtil.refundRecoil), the view turning back with the
	 * recoil and shake given back.
	 */
	private static void refundRecoil(Player player, IPlayerAction cap, float refund)
	{
		// Values are read before and after the shared refund, so only the difference turns the
		// view. Recoil going from 5 to 3 turns it back by 2.
		float recoil = cap.getRecoil(), shake = cap.getShake();
		AVACommonUtil.refundRecoil(player, cap, refund);
		AVAClientUtil.rotateTowards(player, cap.getShake() - shake, recoil - cap.getRecoil());
	}
	
	@SubscribeEvent
	public static void onTooltip(ItemTooltipEvent event)
	{
		if (event.getItemStack().m_41720_() instanceof AVAItemGun gun)
			gun.addCustomToolTips(event);
	}
	
	/**
	 * For a held gun, melee weapon or C4, after AVARenderer has had its say on hiding the hand:
	 * the hand events are posted for each hand, transformation before animation.
	 */
	@SubscribeEvent(priority = EventPriority.LOW)
	public static void onRenderHand(RenderHandEvent event)
	{
		Item item = event.getItemStack().m_41720_();
		if (item instanceof AVAItemGun || item instanceof MeleeWeapon || item instanceof C4Item)
		{
			AVAClientUtil.Cache.cacheRenderHandEvent(event, item instanceof AVAItemGun gun ? gun.getMaster() : null);
			for (AVARenderHandEvent.Type type : AVARenderHandEvent.Type.values())
			{
				AVAClientUtil.onHandsRenderTransformation(type);
				AVAClientUtil.onHandsRenderAnimation(type);
			}
		}
	}
}
