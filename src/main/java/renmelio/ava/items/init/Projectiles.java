/*
 * Registers six throwables in one call, assigning each static field as its item is registered so
 * later code can read it. Hand grenades take power, range, radius, damage, flash, entity type,
 * sound and recipe; smoke grenades take a colour and a toxic damage in place of damage and flash.
 */
package renmelio.ava.items.init;

import java.util.ArrayList;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.IForgeRegistry;

import renmelio.ava.entities.AVAEntities;
import renmelio.ava.items.miscs.Recipe;
import renmelio.ava.items.throwables.HandGrenadeItem;
import renmelio.ava.items.throwables.SmokeGrenadeItem;
import renmelio.ava.misc.AVASounds;

/**
 * Registers the throwables: frag (M67), offensive (MK3A2) and flash (M116A1) grenades, and grey,
 * purple and toxic M18 smoke grenades.
 */
public class Projectiles
{
    /**
     * Each field stays null until registerAll runs, so read them only after registration.
     */
    public static Item M67 = null;
    public static Item MK3A2 = null;
    public static Item M116A1 = null;
    public static Item M18_GREY = null;
    public static Item M18_PURPLE = null;
    public static Item M18_TOXIC = null;

    /**
     * Filled by ThrowableItem's constructor through its classification.
     */
    public static final ArrayList<Item> ITEM_PROJECTILES = new ArrayList<>();

    public static void registerAll(IForgeRegistry<Item> registry)
    {
        // Only the toxic M18 has a toxic damage above 0 (2.0), so only its cloud hurts. The M116A1
        // has damage 0 and flash 100, so it blinds for 100 ticks without hurting. Modified damage
        // is the M67's 250 divided by 5, which gives 50.
        registry.registerAll(
                M67 = new HandGrenadeItem(1.0F, 30, 6.0F, 250.0F, 0, AVAEntities.HAND_GRENADE, AVASounds.GENERIC_GRENADE_EXPLODE, new Recipe().addItem(Items.f_42416_, 3).addItem(Items.f_42403_, 2)).setRegistryName("m67"),
                MK3A2 = new HandGrenadeItem(1.0F, 30, 4.0F, 300.0F, 0, AVAEntities.HAND_GRENADE, AVASounds.GENERIC_GRENADE_EXPLODE, new Recipe().addItem(Items.f_42416_, 2).addItem(Items.f_42403_, 3)).setRegistryName("mk3a2"),
                M116A1 = new HandGrenadeItem(1.0F, 30, 8.0F, 0.0F, 100, AVAEntities.HAND_GRENADE, AVASounds.FLASH_GRENADE_EXPLODE, new Recipe().addItem(Items.f_42416_, 2).addItem(Items.f_42403_).addItem(Items.f_42451_)).setRegistryName("m116a1"),
                M18_GREY = new SmokeGrenadeItem(1.0F, 30, 5.0F, new int[]{160, 160, 160}, 0.0F, AVAEntities.SMOKE_GRENADE, AVASounds.SMOKE_GRENADE_ACTIVE, new Recipe().addItem(Items.f_42416_, 2).addItem(Items.f_42403_)).setRegistryName("m18_grey"),
                M18_PURPLE = new SmokeGrenadeItem(1.0F, 30, 5.0F, new int[]{130, 60, 170}, 0.0F, AVAEntities.SMOKE_GRENADE, AVASounds.SMOKE_GRENADE_ACTIVE, new Recipe().addItem(Items.f_42416_, 2).addItem(Items.f_42403_)).setRegistryName("m18_purple"),
                M18_TOXIC = new SmokeGrenadeItem(1.0F, 30, 5.0F, new int[]{120, 170, 60}, 2.0F, AVAEntities.SMOKE_GRENADE, AVASounds.SMOKE_GRENADE_ACTIVE, new Recipe().addItem(Items.f_42416_, 2).addItem(Items.f_42403_, 2)).setRegistryName("m18_toxic")
        );
    }
}
