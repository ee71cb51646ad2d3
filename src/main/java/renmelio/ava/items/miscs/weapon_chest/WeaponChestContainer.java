package renmelio.ava.items.miscs.weapon_chest;

import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import renmelio.ava.events.CommonModEventBus;

/**
 * The weapons of a chest, without slots. Button i picks weapon i.
 */
public class WeaponChestContainer extends AbstractContainerMenu
{
    private final Item chest;
    private final List<Item> weapons;

    public WeaponChestContainer(int id, Item chest)
    {
        super(CommonModEventBus.WEAPON_CHEST_CONTAINER, id);
        this.chest = chest;
        // Taken once when the menu opens; button indexes refer to this list.
        this.weapons = ((WeaponChest) chest).getWeapons();
    }

    public List<Item> getWeapons()
    {
        return weapons;
    }

    /**
     * Gives the picked weapon and takes one chest from the main hand, which must still hold it.
     */
    @Override
    public boolean clickMenuButton(Player player, int index)
    {
        ItemStack held = player.m_21205_();
        // Rejects an index out of range, or a main hand that no longer holds this chest, for
        // example after swapping.
        if (index < 0 || index >= weapons.size() || held.m_41720_() != chest)
            return false;
        if (!player.m_150110_().f_35937_)
            held.m_41774_(1);
        player.m_150109_().m_36054_(new ItemStack(weapons.get(index)));
        return true;
    }

    @Override
    public boolean m_6875_(Player player)
    {
        // The menu stays open only while the main hand holds this chest.
        return player.m_21205_().m_41720_() == chest;
    }
}
