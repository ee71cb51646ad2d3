package renmelio.ava.misc.packets;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fmllegacy.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

import renmelio.ava.misc.AVAConstants;
import renmelio.ava.misc.AVAWeaponUtil;
import renmelio.ava.misc.KillTips;
import renmelio.ava.util.AVAClientUtil;
import renmelio.ava.util.AVACommonUtil;

/**
 * Tells the clients of a level who died, who killed them (id -1 for no one) and with the item the
 * killer held. Each client adds one kill tip.
 */
public class KillTipMessage
{
	private final int target;
	private final int killer;
	private final String weapon;
	
	public KillTipMessage(Entity target, @Nullable Entity killer)
	{
		// Without a killer the id is -1. A killer that is not living still sends its id, but the
		// weapon falls back to Items.f_41852_, so weapon always holds a registry name.
		this(target.m_142049_(), killer == null ? -1 : killer.m_142049_(), (killer instanceof LivingEntity living ? living.m_21205_().m_41720_() : Items.f_41852_).getRegistryName().toString());
	}
	
	private KillTipMessage(int target, int killer, String weapon)
	{
		this.target = target;
		this.killer = killer;
		this.weapon = weapon;
	}
	
	public static void encode(KillTipMessage msg, FriendlyByteBuf buf)
	{
		// The write order (target, killer, weapon) must match the read order in decode.
		buf.writeInt(msg.target);
		buf.writeInt(msg.killer);
		buf.writeUtf(msg.weapon);
	}
	
	public static KillTipMessage decode(FriendlyByteBuf buf)
	{
		// Java evaluates arguments left to right, so these reads follow encode's order.
		return new KillTipMessage(buf.readInt(), buf.readInt(), buf.m_130136_(Short.MAX_VALUE));
	}
	
	/**
	 * Names are coloured by side. A target this client does not know gives no tip.
	 */
	public static void handle(KillTipMessage msg, Supplier<NetworkEvent.Context> ctx)
	{
		// The inner supplier runs only on the client dist, so a dedicated server never runs this
		// body.
		ctx.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
			// No tip while f_91073_ is null.
			if (Minecraft.m_91087_().f_91073_ == null)
				return;
			KillTips.KillTipObject target = tipObject(Minecraft.m_91087_().f_91073_.getEntity(msg.target));
			if (target != null)
				AVAClientUtil.KILLTIPS.getTips().add(new KillTips.KillTip(target, tipObject(Minecraft.m_91087_().f_91073_.getEntity(msg.killer)), ForgeRegistries.ITEMS.getValue(new ResourceLocation(msg.weapon))));
		}));
		ctx.get().setPacketHandled(true);
	}
	
	/**
	 * The colour is the side as the local player sees it: itself and its side friendly, another
	 * team and hostile mobs hostile, anything else neutral.
	 */
	@Nullable
	private static KillTips.KillTipObject tipObject(@Nullable Entity entity)
	{
		if (entity == null)
			return null;
		Player player = Minecraft.m_91087_().f_91074_;
		// Friendly is tested first, so a living teammate seen as the same side is never shown
		// hostile by the team check.
		int colour = entity instanceof LivingEntity living && (AVACommonUtil.self(living, player) || AVAWeaponUtil.isSameSide(player, living)) ? AVAConstants.AVA_FRIENDLY_COLOUR : entity instanceof Enemy || entity.getTeam() != null ? AVAConstants.AVA_HOSTILE_COLOUR : AVAConstants.AVA_NEUTRAL_COLOUR;
		return new KillTips.KillTipObject(entity.m_5446_(), colour);
	}
}
