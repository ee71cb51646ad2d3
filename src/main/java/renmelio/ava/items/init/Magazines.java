/*
 * Builds the current magazine and ammo items, each an Ammo paired with a Recipe, and registers
 * them in the Forge item registry passed to registerAll. Each item is created inside the
 * registerAll argument list and stored in its public static field in the same expression. As a
 * result, the fields stay null until registerAll has run, and afterwards they point at the exact
 * instances the registry holds.
 */
package renmelio.ava.items.init;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.IForgeRegistry;

import renmelio.ava.items.miscs.Ammo;
import renmelio.ava.items.miscs.Recipe;
import renmelio.ava.misc.AVAItemGroups;

public class Magazines
{
    /**
     * These fields are public and non-final because registerAll assigns them, so code that reads
     * them before registration sees null.
     */
    public static Item REGULAR_PISTOL_MAGAZINE = null;
    public static Item SMALL_PISTOL_MAGAZINE = null;
    public static Item PISTOL_AMMO = null;
    public static Item REGULAR_RIFLE_MAGAZINE = null;
    public static Item SMALL_RIFLE_MAGAZINE = null;
    public static Item SNIPER_AMMO = null;
    public static Item SMALL_SNIPER_MAGAZINE = null;
    public static Item REGULAR_SNIPER_MAGAZINE = null;
    public static Item REGULAR_SUB_MACHINEGUN_MAGAZINE = null;
    public static Item SMALL_SUB_MACHINEGUN_MAGAZINE = null;
    public static Item SHOTGUN_AMMO = null;

    /**
     * Each call builds fresh instances, so the fields hold the ones from the latest call.
     */
    public static void registerAll(IForgeRegistry<Item> registry)
    {
        // Arguments are evaluated left to right, so each Ammo is built, named by setRegistryName
        // and stored in its field before the next one is built. Every entry built with an
        // Item.Properties passes AVAItemGroups.MAIN to m_41491_. PISTOL_AMMO and SNIPER_AMMO use
        // the Recipe-only constructor. The boolean is false only for SHOTGUN_AMMO, which passes
        // nothing to m_41503_ and sets result count 16. For example, REGULAR_SNIPER_MAGAZINE
        // passes 20 to m_41503_ and asks for two f_42403_, one f_42416_ and three f_42749_.
        registry.registerAll
        (
            REGULAR_PISTOL_MAGAZINE = new Ammo(new Item.Properties().m_41503_(15).m_41491_(AVAItemGroups.MAIN), new Recipe().addItem(Items.f_42403_).addItem(Items.f_42749_, 5), true).setRegistryName("regular_pistol_magazine"),
            SMALL_PISTOL_MAGAZINE = new Ammo(new Item.Properties().m_41503_(8).m_41491_(AVAItemGroups.MAIN), new Recipe().addItem(Items.f_42403_).addItem(Items.f_42749_, 3), true).setRegistryName("small_pistol_magazine"),
            PISTOL_AMMO = new Ammo(new Recipe().addItem(Items.f_42403_).addItem(Items.f_42416_).addItem(Items.f_42417_).setResultCount(16)).setRegistryName("pistol_ammo"),
            REGULAR_RIFLE_MAGAZINE = new Ammo(new Item.Properties().m_41491_(AVAItemGroups.MAIN).m_41503_(30), new Recipe().addItem(Items.f_42403_).addItem(Items.f_42416_), true).setRegistryName("regular_rifle_magazine"),
            SMALL_RIFLE_MAGAZINE = new Ammo(new Item.Properties().m_41491_(AVAItemGroups.MAIN).m_41503_(20), new Recipe().addItem(Items.f_42403_).addItem(Items.f_42749_, 5), true).setRegistryName("small_rifle_magazine"),
            REGULAR_SNIPER_MAGAZINE = new Ammo(new Item.Properties().m_41491_(AVAItemGroups.MAIN).m_41503_(20), new Recipe().addItem(Items.f_42403_, 2).addItem(Items.f_42416_).addItem(Items.f_42749_, 3), true).setRegistryName("regular_sniper_magazine"),
            SMALL_SNIPER_MAGAZINE = new Ammo(new Item.Properties().m_41491_(AVAItemGroups.MAIN).m_41503_(5), new Recipe().addItem(Items.f_42403_).addItem(Items.f_42416_), true).setRegistryName("small_sniper_magazine"),
            SNIPER_AMMO = new Ammo(new Recipe().addItem(Items.f_42403_).addItem(Items.f_42416_).addItem(Items.f_42587_).setResultCount(8)).setRegistryName("sniper_ammo"),
            REGULAR_SUB_MACHINEGUN_MAGAZINE = new Ammo(new Item.Properties().m_41503_(30).m_41491_(AVAItemGroups.MAIN), new Recipe().addItem(Items.f_42403_).addItem(Items.f_42416_), true).setRegistryName("regular_sub_machinegun_magazine"),
            SMALL_SUB_MACHINEGUN_MAGAZINE = new Ammo(new Item.Properties().m_41503_(20).m_41491_(AVAItemGroups.MAIN), new Recipe().addItem(Items.f_42403_).addItem(Items.f_42749_, 5), true).setRegistryName("small_sub_machinegun_magazine"),
            SHOTGUN_AMMO = new Ammo(new Item.Properties().m_41491_(AVAItemGroups.MAIN), new Recipe().addItem(Items.f_42403_).addItem(Items.f_42416_, 2).addItem(Items.f_42749_, 5).setResultCount(16), false).setRegistryName("shotgun_ammo")
        );
    }
}
