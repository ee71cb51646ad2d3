/*
 * Defines the mod's two creative tabs, "main" and "map_creation". Each is an anonymous subclass
 * whose client-only icon method builds a new stack of a mod item.
 */
package renmelio.ava.misc;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import renmelio.ava.blocks.AVABlocks;
import renmelio.ava.items.init.Rifles;

public class AVAItemGroups
{
    /**
     * ThrowableItem's constructor passes this tab to its item properties.
     */
    public static final CreativeModeTab MAIN = new CreativeModeTab("main")
    {
        @Override
        @OnlyIn(Dist.CLIENT)
        public ItemStack m_6976_()
        {
            return new ItemStack(Rifles.M4A1);
        }
    };
    
    public static final CreativeModeTab MAP_CREATION = new CreativeModeTab("map_creation")
    {
        @Override
        @OnlyIn(Dist.CLIENT)
        public ItemStack m_6976_()
        {
            return new ItemStack(AVABlocks.AMMO_KIT_SUPPLIER);
        }
    };
}
