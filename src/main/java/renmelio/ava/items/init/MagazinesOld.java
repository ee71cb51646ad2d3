/*
 * Creates and registers the older, weapon-named ammo and magazine items, calling deprecated() on
 * each before setRegistryName gives it its key. As in Magazines, each Ammo is assigned to its
 * public static field inside the registerAll argument list, so the fields are null until
 * registerAll runs. None of these entries call m_41491_, whereas every Properties-based entry in
 * Magazines does. Several entries repeat a Magazines recipe and m_41503_ value exactly.
 */
package renmelio.ava.items.init;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.IForgeRegistry;

import renmelio.ava.items.miscs.Ammo;
import renmelio.ava.items.miscs.Recipe;

public class MagazinesOld
{
    /**
     * Assigned only by registerAll; this field is null before that call.
     */
    public static Item P226_MAGAZINE = null;
    public static Item SW1911_MAGAZINE = null;
    public static Item PYTHON357_BULLETS = null;
    /**
     * This is the only entry asking for three f_42416_, alongside two f_42403_.
     */
    public static Item MAUSER_C96_MAGAZINE = null;
    public static Item COLT_SAA_BULLETS = null;
    public static Item M4A1_MAGAZINE = null;
    public static Item MK20_MAGAZINE = null;
    public static Item FN_FNC_MAGAZINE = null;
    public static Item XM8_MAGAZINE = null;
    public static Item FG42_MAGAZINE = null;
    public static Item SG556_MAGAZINE = null;
    public static Item MOSIN_NAGANT_AMMO = null;
    /**
     * It has the same m_41503_ value (5) and the same recipe as SMALL_SNIPER_MAGAZINE in
     * Magazines.
     */
    public static Item M24_MAGAZINE = null;
    /**
     * This entry matches REGULAR_SNIPER_MAGAZINE: it passes 20 to m_41503_ and asks for two
     * f_42403_, one f_42416_ and three f_42749_.
     */
    public static Item SR_25_MAGAZINE = null;
    public static Item X95R_MAGAZINE = null;
    public static Item MP5SD5_MAGAZINE = null;
    public static Item MK18_MAGAZINE = null;
    /**
     * Built with a bare Item.Properties and a false flag. Its recipe matches SHOTGUN_AMMO except
     * that setResultCount is 14 rather than 16.
     */
    public static Item REMINGTON870_AMMO = null;
    public static Item MP5K_MAGAZINE = null;
    /**
     * Asks for eight f_42749_, the highest count of that item in either magazine class.
     */
    public static Item SR_2M_VERESK_MAGAZINE = null;
    /**
     * This is the only entry that passes 1 to m_41503_. It yields two items from one f_42403_ and
     * four f_42749_.
     */
    public static Item D_DEFENSE_10GA_BULLETS = null;

    public static void registerAll(IForgeRegistry<Item> registry)
    {
        // The object registered and stored is whatever setRegistryName returns when chained on the
        // result of deprecated(). PYTHON357_BULLETS, COLT_SAA_BULLETS and MOSIN_NAGANT_AMMO pass
        // null as the first argument of the two-argument Ammo constructor instead of an
        // Item.Properties. The first two repeat the PISTOL_AMMO recipe with result count 16, and
        // the third repeats SNIPER_AMMO with result count 8.
        registry.registerAll
        (
            P226_MAGAZINE = new Ammo(new Item.Properties().m_41503_(15), new Recipe().addItem(Items.f_42403_).addItem(Items.f_42749_, 3), true).deprecated().setRegistryName("p226_magazine"),
            SW1911_MAGAZINE = new Ammo(new Item.Properties().m_41503_(8), new Recipe().addItem(Items.f_42403_).addItem(Items.f_42749_, 3), true).deprecated().setRegistryName("sw1911_magazine"),
            PYTHON357_BULLETS = new Ammo(null, new Recipe().addItem(Items.f_42403_).addItem(Items.f_42416_).addItem(Items.f_42417_).setResultCount(16)).deprecated().setRegistryName("python357_bullets"),
            MAUSER_C96_MAGAZINE = new Ammo(new Item.Properties().m_41503_(15), new Recipe().addItem(Items.f_42403_, 2).addItem(Items.f_42416_, 3), true).deprecated().setRegistryName("mauser_c96_magazine"),
            COLT_SAA_BULLETS = new Ammo(null, new Recipe().addItem(Items.f_42403_).addItem(Items.f_42416_).addItem(Items.f_42417_).setResultCount(16)).deprecated().setRegistryName("colt_saa_bullets"),
            M4A1_MAGAZINE = new Ammo(new Item.Properties().m_41503_(30), new Recipe().addItem(Items.f_42403_).addItem(Items.f_42416_), true).deprecated().setRegistryName("m4a1_magazine"),
            MK20_MAGAZINE = new Ammo(new Item.Properties().m_41503_(20), new Recipe().addItem(Items.f_42403_).addItem(Items.f_42416_), true).deprecated().setRegistryName("mk20_magazine"),
            FN_FNC_MAGAZINE = new Ammo(new Item.Properties().m_41503_(30), new Recipe().addItem(Items.f_42403_).addItem(Items.f_42416_), true).deprecated().setRegistryName("fn_fnc_magazine"),
            XM8_MAGAZINE = new Ammo(new Item.Properties().m_41503_(30), new Recipe().addItem(Items.f_42403_).addItem(Items.f_42416_), true).deprecated().setRegistryName("xm8_magazine"),
            FG42_MAGAZINE = new Ammo(new Item.Properties().m_41503_(20), new Recipe().addItem(Items.f_42403_).addItem(Items.f_42416_), true).deprecated().setRegistryName("fg42_magazine"),
            SG556_MAGAZINE = new Ammo(new Item.Properties().m_41503_(30), new Recipe().addItem(Items.f_42403_).addItem(Items.f_42416_), true).deprecated().setRegistryName("sg556_magazine"),
            MOSIN_NAGANT_AMMO = new Ammo(null, new Recipe().addItem(Items.f_42403_).addItem(Items.f_42416_).addItem(Items.f_42587_).setResultCount(8)).deprecated().setRegistryName("mosin_nagant_ammo"),
            M24_MAGAZINE = new Ammo(new Item.Properties().m_41503_(5), new Recipe().addItem(Items.f_42403_).addItem(Items.f_42416_), true).deprecated().setRegistryName("m24_magazine"),
            SR_25_MAGAZINE = new Ammo(new Item.Properties().m_41503_(20), new Recipe().addItem(Items.f_42403_, 2).addItem(Items.f_42416_).addItem(Items.f_42749_, 3), true).deprecated().setRegistryName("sr_25_magazine"),
            X95R_MAGAZINE = new Ammo(new Item.Properties().m_41503_(30), new Recipe().addItem(Items.f_42403_).addItem(Items.f_42416_), true).deprecated().setRegistryName("x95r_magazine"),
            MP5SD5_MAGAZINE = new Ammo(new Item.Properties().m_41503_(30), new Recipe().addItem(Items.f_42403_).addItem(Items.f_42416_), true).deprecated().setRegistryName("mp5sd5_magazine"),
            MK18_MAGAZINE = new Ammo(new Item.Properties().m_41503_(30), new Recipe().addItem(Items.f_42403_).addItem(Items.f_42416_), true).deprecated().setRegistryName("mk18_magazine"),
            REMINGTON870_AMMO = new Ammo(new Item.Properties(), new Recipe().addItem(Items.f_42403_).addItem(Items.f_42416_, 2).addItem(Items.f_42749_, 5).setResultCount(14), false).deprecated().setRegistryName("remington870_ammo"),
            MP5K_MAGAZINE = new Ammo(new Item.Properties().m_41503_(30), new Recipe().addItem(Items.f_42403_).addItem(Items.f_42416_), true).deprecated().setRegistryName("mp5k_magazine"),
            SR_2M_VERESK_MAGAZINE = new Ammo(new Item.Properties().m_41503_(20), new Recipe().addItem(Items.f_42403_).addItem(Items.f_42749_, 8), true).deprecated().setRegistryName("sr_2m_veresk_magazine"),
            D_DEFENSE_10GA_BULLETS = new Ammo(new Item.Properties().m_41503_(1), new Recipe().addItem(Items.f_42403_).addItem(Items.f_42749_, 4).setResultCount(2), true).deprecated().setRegistryName("d_defense_10ga_bullets")
        );
    }
}
