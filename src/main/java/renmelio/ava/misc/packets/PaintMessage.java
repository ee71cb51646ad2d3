package renmelio.ava.misc.packets;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fmllegacy.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

import renmelio.ava.items.guns.AVAItemGun;

/**
 * Sent by the gun colouring screen: the sender's gun "from" becomes its skin "to".
 */
public class PaintMessage
{
	private final AVAItemGun from;
	private final AVAItemGun to;

	public PaintMessage(AVAItemGun from, AVAItemGun to)
	{
		this.from = from;
		this.to = to;
	}

	public static void encode(PaintMessage msg, FriendlyByteBuf buf)
	{
		buf.writeUtf(msg.from.getRegistryName().toString());
		buf.writeUtf(msg.to.getRegistryName().toString());
	}

	public static PaintMessage decode(FriendlyByteBuf buf)
	{
		// Both names are read in encode's order: from, then to.
		return new PaintMessage(read(buf), read(buf));
	}

	private static AVAItemGun read(FriendlyByteBuf buf)
	{
		return (AVAItemGun) ForgeRegistries.ITEMS.getValue(new ResourceLocation(buf.m_130136_(Short.MAX_VALUE)));
	}

	public static void handle(PaintMessage msg, Supplier<NetworkEvent.Context> ctx)
	{
		ctx.get().enqueueWork(() -> {
			ServerPlayer player = ctx.get().getSender();
			// Only a skin of the same master. As on the screen, going back to the master and
			// painting in creative mode are free.
			if (msg.from.getMaster() != msg.to.getMaster())
				return;
			// Only a master has sub guns, so painting back to the master is free.
			boolean free = !msg.to.getSubGuns().isEmpty() || player.m_7500_();
			if (!free && !msg.to.getRecipe().canCraft(player, msg.to))
				return;
			Inventory inventory = player.m_150109_();
			// Only the first matching slot is painted. Other copies of the gun keep their look.
			for (int slot = 0; slot < inventory.m_6643_(); slot++)
			{
				ItemStack stack = inventory.m_8020_(slot);
				if (stack.m_41720_() == msg.from)
				{
					if (!free)
						CraftMessage.takeIngredients(player, msg.to.getRecipe());
					// The tag, and with it the loaded rounds, moves to the new gun.
					ItemStack painted = new ItemStack(msg.to);
					painted.m_41751_(stack.m_41783_());
					painted.m_41721_(stack.m_41773_());
					inventory.m_6836_(slot, painted);
					return;
				}
			}
		});
		ctx.get().setPacketHandled(true);
	}
}
