/*
 * Client screen for a weapon chest's menu. On init it lays out one 120 by 20 button per weapon,
 * labelled with the item's name. The buttons are stacked from the screen's corner, 22 pixels
 * apart, which is their height plus a 2-pixel gap. A press sends only the button's index. The
 * server's container then checks that index and the held chest before giving the weapon.
 */
package renmelio.ava.items.miscs.weapon_chest;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * One button per weapon, in a column, named after it. A press asks the server to pick it.
 */
@OnlyIn(Dist.CLIENT)
public class WeaponChestGUI extends AbstractContainerScreen<WeaponChestContainer>
{
    public WeaponChestGUI(WeaponChestContainer menu, Inventory inventory, Component title)
    {
        super(menu, inventory, title);
    }

    @Override
    protected void m_7856_()
    {
        super.m_7856_();
        for (int i = 0; i < menu.getWeapons().size(); i++)
            m_142416_(new WeaponButton(f_97735_, f_97736_ + 22 * i, i));
    }

    /**
     * Nothing is drawn behind the buttons.
     */
    @Override
    protected void m_7286_(PoseStack stack, float partialTicks, int mouseX, int mouseY)
    {
    }

    class WeaponButton extends AbstractButton
    {
        private final int index;

        public WeaponButton(int x, int y, int index)
        {
            super(x, y, 120, 20, menu.getWeapons().get(index).m_41466_());
            this.index = index;
        }

        @Override
        public void m_5691_()
        {
            // The index reaches WeaponChestContainer.clickMenuButton on the server.
            f_96541_.gameMode.handleInventoryButtonClick(menu.containerId, index);
        }

        @Override
        public void m_142291_(NarrationElementOutput output)
        {
            m_168802_(output);
        }
    }
}
