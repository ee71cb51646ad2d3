/*
 * Registers eighteen miscellaneous items: eight CharacterArmour pieces across two armour
 * materials, a TestItem, two AmmoKit variants, five WeaponChest items, a C4Item and a
 * ParachuteItem. registerAll first hands them all to the Forge registry while storing each in its
 * static field. It then appends the same instances, in the same order, to ITEM_MISCS. Finally it
 * runs setModels through DistExecutor so that step happens only on the client.
 */
package renmelio.ava.items.init;

import java.util.ArrayList;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.registries.IForgeRegistry;

import renmelio.ava.items.armours.AVAArmours;
import renmelio.ava.items.armours.CharacterArmour;
import renmelio.ava.items.miscs.AmmoKit;
import renmelio.ava.items.miscs.C4Item;
import renmelio.ava.items.miscs.ParachuteItem;
import renmelio.ava.items.miscs.Recipe;
import renmelio.ava.items.miscs.TestItem;
import renmelio.ava.items.miscs.weapon_chest.WeaponChest;
import renmelio.ava.misc.AVAItemGroups;
import renmelio.ava.misc.AVAWeaponUtil;

public class MiscItems
{
    public static Item EU_STANDARD_BOOTS = null;
    public static Item EU_STANDARD_TROUSERS = null;
    public static Item EU_STANDARD_KEVLAR = null;
    public static Item EU_STANDARD_HELMET = null;
    public static Item NRF_STANDARD_BOOTS = null;
    public static Item NRF_STANDARD_TROUSERS = null;
    public static Item NRF_STANDARD_KEVLAR = null;
    public static Item NRF_STANDARD_HELMET = null;
    public static Item TEST_ITEM = null;
    /**
     * AMMO_KIT is built with AmmoKit(true) and AMMO_KIT_II with AmmoKit(false); that flag is the
     * only difference between them in this file.
     */
    public static Item AMMO_KIT = null;
    public static Item AMMO_KIT_II = null;
    /**
     * Each of the five chests receives an AVAWeaponUtil method reference rather than a list.
     * Creating the reference does not call the method, so WeaponChest decides when the weapon set
     * is fetched.
     */
    public static Item WEAPON_CHEST_MAIN = null;
    public static Item WEAPON_CHEST_SECONDARY = null;
    public static Item WEAPON_CHEST_MELEE = null;
    public static Item WEAPON_CHEST_PROJECTILE = null;
    public static Item WEAPON_CHEST_SPECIAL_WEAPON = null;
    public static Item C4 = null;
    public static Item PARACHUTE = null;
    /**
     * registerAll appends to this final list without clearing it, so a second call adds all
     * eighteen items again. The list is empty before registration.
     */
    public static final ArrayList<Item> ITEM_MISCS = new ArrayList<>();

    public static void registerAll(IForgeRegistry<Item> registry)
    {
        // The eight armour pieces share one recipe pattern. Each takes three f_42416_, one item
        // picked by material (f_42539_ for STANDARD_EU, f_42494_ for STANDARD_NRF) and one item
        // picked by slot (f_42463_ FEET, f_42462_ LEGS, f_42408_ CHEST, f_42407_ HEAD). So
        // NRF_STANDARD_KEVLAR needs three f_42416_, one f_42494_ and one f_42408_. Only these
        // eight receive an Item.Properties here.
        registry.registerAll
        (
            EU_STANDARD_BOOTS = new CharacterArmour(AVAArmours.AVAArmourMaterial.STANDARD_EU, EquipmentSlot.FEET, new Item.Properties().m_41491_(AVAItemGroups.MAIN), new Recipe().addItem(Items.f_42416_, 3).addItem(Items.f_42539_).addItem(Items.f_42463_)).setRegistryName("eu_standard_boots"),
            EU_STANDARD_TROUSERS = new CharacterArmour(AVAArmours.AVAArmourMaterial.STANDARD_EU, EquipmentSlot.LEGS, new Item.Properties().m_41491_(AVAItemGroups.MAIN), new Recipe().addItem(Items.f_42416_, 3).addItem(Items.f_42539_).addItem(Items.f_42462_)).setRegistryName("eu_standard_trousers"),
            EU_STANDARD_KEVLAR = new CharacterArmour(AVAArmours.AVAArmourMaterial.STANDARD_EU, EquipmentSlot.CHEST, new Item.Properties().m_41491_(AVAItemGroups.MAIN), new Recipe().addItem(Items.f_42416_, 3).addItem(Items.f_42539_).addItem(Items.f_42408_)).setRegistryName("eu_standard_kevlar"),
            EU_STANDARD_HELMET = new CharacterArmour(AVAArmours.AVAArmourMaterial.STANDARD_EU, EquipmentSlot.HEAD, new Item.Properties().m_41491_(AVAItemGroups.MAIN), new Recipe().addItem(Items.f_42416_, 3).addItem(Items.f_42539_).addItem(Items.f_42407_)).setRegistryName("eu_standard_helmet"),
            NRF_STANDARD_BOOTS = new CharacterArmour(AVAArmours.AVAArmourMaterial.STANDARD_NRF, EquipmentSlot.FEET, new Item.Properties().m_41491_(AVAItemGroups.MAIN), new Recipe().addItem(Items.f_42416_, 3).addItem(Items.f_42494_).addItem(Items.f_42463_)).setRegistryName("nrf_standard_boots"),
            NRF_STANDARD_TROUSERS = new CharacterArmour(AVAArmours.AVAArmourMaterial.STANDARD_NRF, EquipmentSlot.LEGS, new Item.Properties().m_41491_(AVAItemGroups.MAIN), new Recipe().addItem(Items.f_42416_, 3).addItem(Items.f_42494_).addItem(Items.f_42462_)).setRegistryName("nrf_standard_trousers"),
            NRF_STANDARD_KEVLAR = new CharacterArmour(AVAArmours.AVAArmourMaterial.STANDARD_NRF, EquipmentSlot.CHEST, new Item.Properties().m_41491_(AVAItemGroups.MAIN), new Recipe().addItem(Items.f_42416_, 3).addItem(Items.f_42494_).addItem(Items.f_42408_)).setRegistryName("nrf_standard_kevlar"),
            NRF_STANDARD_HELMET = new CharacterArmour(AVAArmours.AVAArmourMaterial.STANDARD_NRF, EquipmentSlot.HEAD, new Item.Properties().m_41491_(AVAItemGroups.MAIN), new Recipe().addItem(Items.f_42416_, 3).addItem(Items.f_42494_).addItem(Items.f_42407_)).setRegistryName("nrf_standard_helmet"),
            TEST_ITEM = new TestItem().setRegistryName("test_item"),
            AMMO_KIT = new AmmoKit(true).setRegistryName("ammo_kit"),
            AMMO_KIT_II = new AmmoKit(false).setRegistryName("ammo_kit_ii"),
            WEAPON_CHEST_MAIN = new WeaponChest(AVAWeaponUtil::getMainWeapons).setRegistryName("weapon_chest_main"),
            WEAPON_CHEST_SECONDARY = new WeaponChest(AVAWeaponUtil::getSecondaryWeapons).setRegistryName("weapon_chest_secondary"),
            WEAPON_CHEST_MELEE = new WeaponChest(AVAWeaponUtil::getMeleeWeapons).setRegistryName("weapon_chest_melee"),
            WEAPON_CHEST_PROJECTILE = new WeaponChest(AVAWeaponUtil::getProjectileWeapons).setRegistryName("weapon_chest_projectile"),
            WEAPON_CHEST_SPECIAL_WEAPON = new WeaponChest(AVAWeaponUtil::getSpecialWeapons).setRegistryName("weapon_chest_special_weapon"),
            C4 = new C4Item().setRegistryName("c4"),
            PARACHUTE = new ParachuteItem().setRegistryName("parachute")
        );
        // These lines run only after registry.registerAll returns, so every field is non-null
        // here. If registration throws, nothing is added to the list.
        ITEM_MISCS.add(EU_STANDARD_BOOTS);
        ITEM_MISCS.add(EU_STANDARD_TROUSERS);
        ITEM_MISCS.add(EU_STANDARD_KEVLAR);
        ITEM_MISCS.add(EU_STANDARD_HELMET);
        ITEM_MISCS.add(NRF_STANDARD_BOOTS);
        ITEM_MISCS.add(NRF_STANDARD_TROUSERS);
        ITEM_MISCS.add(NRF_STANDARD_KEVLAR);
        ITEM_MISCS.add(NRF_STANDARD_HELMET);
        ITEM_MISCS.add(TEST_ITEM);
        ITEM_MISCS.add(AMMO_KIT);
        ITEM_MISCS.add(AMMO_KIT_II);
        ITEM_MISCS.add(WEAPON_CHEST_MAIN);
        ITEM_MISCS.add(WEAPON_CHEST_SECONDARY);
        ITEM_MISCS.add(WEAPON_CHEST_MELEE);
        ITEM_MISCS.add(WEAPON_CHEST_PROJECTILE);
        ITEM_MISCS.add(WEAPON_CHEST_SPECIAL_WEAPON);
        ITEM_MISCS.add(C4);
        ITEM_MISCS.add(PARACHUTE);
        // The supplier wrapping the method reference keeps the client-only setModels from being
        // resolved on a dedicated server, where @OnlyIn has removed it.
        DistExecutor.runWhenOn(Dist.CLIENT, () -> MiscItems::setModels);
    }

    /**
     * This method exists only on the client. registerAll reaches it after every item is registered
     * and listed, so it can read any field or ITEM_MISCS.
     */
    @OnlyIn(Dist.CLIENT)
    public static void setModels() {
    }
}
