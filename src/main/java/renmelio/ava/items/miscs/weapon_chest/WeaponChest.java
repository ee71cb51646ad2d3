package renmelio.ava.items.miscs.weapon_chest;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.fmllegacy.network.NetworkHooks;

import renmelio.ava.misc.AVAItemGroups;

/**
 * Opens a menu listing one class of weapons; picking one gives it and uses up the chest. The list
 * is asked for each time a menu opens.
 */
public class WeaponChest extends Item
{
    /**
     * A supplier, so the list is read when a menu opens, after the weapons are registered.
     */
    private final Supplier<? extends Collection<Item>> weapons;

    public WeaponChest(Supplier<? extends Collection<Item>> weapons)
    {
        super(new Item.Properties().m_41491_(AVAItemGroups.MAIN));
        this.weapons = weapons;
    }

    public List<Item> getWeapons()
    {
        // A fresh copy on each call. A menu's list therefore stays fixed while it is open.
        return new ArrayList<>(weapons.get());
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand)
    {
        // The opening buffer carries this chest's item id, from which the client builds its menu.
        if (!world.m_5776_())
            NetworkHooks.openGui((ServerPlayer) player, new MenuProvider()
            {
                @Override
                public Component m_5446_()
                {
                    // The menu title comes from this chest item.
                    return m_41466_();
                }

                @Override
                public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player p)
                {
                    return new WeaponChestContainer(id, WeaponChest.this);
                }
            }, buffer -> buffer.writeUtf(getRegistryName().toString()));
        // Only the server opens the menu. The chest is not spent here but when a weapon is picked.
        return InteractionResultHolder.sidedSuccess(player.getItemInHand(hand), world.m_5776_());
    }
}
