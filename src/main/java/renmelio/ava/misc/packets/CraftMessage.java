package renmelio.ava.misc.packets;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fmllegacy.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.items.miscs.IHasRecipe;
import renmelio.ava.items.miscs.Recipe;

/**
 * Sent by the gun crafting screen. forGun false crafts the magazine of the selected gun instead of
 * the gun.
 */
public class CraftMessage
{
	/**
	 * Sent by registry name; the server gets whatever its own registry maps that name to.
	 */
	private final Item item;
	private final boolean forGun;

	public CraftMessage(Item item, boolean forGun)
	{
		this.item = item;
		this.forGun = forGun;
	}

	public static void encode(CraftMessage msg, FriendlyByteBuf buf)
	{
		buf.writeUtf(msg.item.getRegistryName().toString());
		buf.writeBoolean(msg.forGun);
	}

	public static CraftMessage decode(FriendlyByteBuf buf)
	{
		// Names up to Short.MAX_VALUE (32767) characters are read.
		return new CraftMessage(ForgeRegistries.ITEMS.getValue(new ResourceLocation(buf.m_130136_(Short.MAX_VALUE))), buf.readBoolean());
	}

	public static void handle(CraftMessage msg, Supplier<NetworkEvent.Context> ctx)
	{
		ctx.get().enqueueWork(() -> {
			ServerPlayer player = ctx.get().getSender();
			// An unknown name decodes to null, and instanceof is false for null, so it ends here
			// too.
			if (!(msg.item instanceof IHasRecipe))
				return;
			// The same choice of recipe and the same check as the screen's onCraft.
			Item result = msg.item instanceof AVAItemGun gun && !msg.forGun ? gun.getMagazineType(player.m_21205_()) : msg.item;
			Recipe recipe = ((IHasRecipe) result).getRecipe();
			if (!recipe.canCraft(player, msg.item))
				return;
			// Ingredients are taken only after canCraft passed, and before the result is made.
			takeIngredients(player, recipe);
			// One craft gives the recipe's count; what does not fit is dropped at the player, as
			// AVAItemGun does.
			ItemStack stack = new ItemStack(result, recipe.getResultCount());
			if (!player.m_150109_().m_36054_(stack))
				player.f_19853_.m_7967_(new ItemEntity(player.f_19853_, player.m_20185_(), player.m_20186_(), player.m_20189_(), stack));
		});
		ctx.get().setPacketHandled(true);
	}

	/**
	 * Takes the recipe's count of each ingredient from the player's inventory, slot by slot.
	 */
	static void takeIngredients(Player player, Recipe recipe)
	{
		Inventory inventory = player.m_150109_();
		for (Item ingredient : recipe.getIngredients())
		{
			int left = recipe.getCount(ingredient);
			for (int slot = 0; slot < inventory.m_6643_() && left > 0; slot++)
			{
				ItemStack stack = inventory.m_8020_(slot);
				if (stack.m_41720_() == ingredient)
				{
					// Needing 5 with stacks of 3 and 4 takes 3, then 2, leaving 1 in the second
					// slot.
					int taken = Math.min(left, stack.m_41613_());
					stack.m_41774_(taken);
					left -= taken;
				}
			}
		}
	}
}
