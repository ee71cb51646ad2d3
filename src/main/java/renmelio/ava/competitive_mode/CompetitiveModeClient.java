/*
 * Resolves, stores and sends weapon loadout presets on the client for competitive mode. On each
 * client respawn, the chosen preset number from AVAClientConfig picks one of three groups of seven
 * config names: primary, secondary, melee, three projectiles and special. Each name is resolved
 * against the item registry under the "ava" namespace, with a per-classification fallback, and the
 * results go to the server in one PresetMessage. The other methods change the chosen preset, save
 * the current inventory into a preset, reset a preset, or read one slot back. All of them reach
 * the config values through getPresetConfigValues, whose fixed list order SLOTS and the indices in
 * setPreset rely on.
 */
package renmelio.ava.competitive_mode;

import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import renmelio.ava.misc.AVAWeaponUtil;
import renmelio.ava.misc.config.AVAClientConfig;
import renmelio.ava.misc.packets.AVAPackets;
import renmelio.ava.misc.packets.PresetMessage;
import renmelio.ava.util.AVAClientUtil;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class CompetitiveModeClient
{
    /**
     * Seven names, the same count as the slots in each preset list below.
     */
    public static final String[] DEFAULT_PRESET = new String[] {
            "mp5k",
            "p226",
            "field_knife",
            "m18_grey",
            "m116a1",
            "m67",
            "binocular"
    };

    /**
     * Runs on every client respawn, so the server is sent the current preset again each time the
     * player respawns.
     */
    @SubscribeEvent
    public static void playerRespawn(ClientPlayerNetworkEvent.RespawnEvent event)
    {
        String primary;
        String secondary;
        String melee;
        String projectile1;
        String projectile2;
        String projectile3;
        String special;
        // Only 1 and 2 are matched explicitly; any other stored value, such as 0 or 7, falls
        // through to preset 3, the same rule getPresetConfigValues uses.
        int preset = AVAClientConfig.PRESET_CHOICE.get();
        if (preset == 1)
        {
            // fromSlot takes 0 to 4 here, and the three projectile slots all share fromSlot(3).
            primary = getOrDefaultEquipment(AVAClientConfig.PRIMARY_WEAPON_1, AVAWeaponUtil.Classification.fromSlot(0));
            secondary = getOrDefaultEquipment(AVAClientConfig.SECONDARY_WEAPON_1, AVAWeaponUtil.Classification.fromSlot(1));
            melee = getOrDefaultEquipment(AVAClientConfig.MELEE_WEAPON_1, AVAWeaponUtil.Classification.fromSlot(2));
            projectile1 = getOrDefaultEquipment(AVAClientConfig.PROJECTILE_1_1, AVAWeaponUtil.Classification.fromSlot(3));
            projectile2 = getOrDefaultEquipment(AVAClientConfig.PROJECTILE_1_2, AVAWeaponUtil.Classification.fromSlot(3));
            projectile3 = getOrDefaultEquipment(AVAClientConfig.PROJECTILE_1_3, AVAWeaponUtil.Classification.fromSlot(3));
            special = getOrDefaultEquipment(AVAClientConfig.SPECIAL_WEAPON_1, AVAWeaponUtil.Classification.fromSlot(4));
        }
        else if (preset == 2)
        {
            primary = getOrDefaultEquipment(AVAClientConfig.PRIMARY_WEAPON_2, AVAWeaponUtil.Classification.fromSlot(0));
            secondary = getOrDefaultEquipment(AVAClientConfig.SECONDARY_WEAPON_2, AVAWeaponUtil.Classification.fromSlot(1));
            melee = getOrDefaultEquipment(AVAClientConfig.MELEE_WEAPON_2, AVAWeaponUtil.Classification.fromSlot(2));
            projectile1 = getOrDefaultEquipment(AVAClientConfig.PROJECTILE_2_1, AVAWeaponUtil.Classification.fromSlot(3));
            projectile2 = getOrDefaultEquipment(AVAClientConfig.PROJECTILE_2_2, AVAWeaponUtil.Classification.fromSlot(3));
            projectile3 = getOrDefaultEquipment(AVAClientConfig.PROJECTILE_2_3, AVAWeaponUtil.Classification.fromSlot(3));
            special = getOrDefaultEquipment(AVAClientConfig.SPECIAL_WEAPON_2, AVAWeaponUtil.Classification.fromSlot(4));
        }
        else
        {
            primary = getOrDefaultEquipment(AVAClientConfig.PRIMARY_WEAPON_3, AVAWeaponUtil.Classification.fromSlot(0));
            secondary = getOrDefaultEquipment(AVAClientConfig.SECONDARY_WEAPON_3, AVAWeaponUtil.Classification.fromSlot(1));
            melee = getOrDefaultEquipment(AVAClientConfig.MELEE_WEAPON_3, AVAWeaponUtil.Classification.fromSlot(2));
            projectile1 = getOrDefaultEquipment(AVAClientConfig.PROJECTILE_3_1, AVAWeaponUtil.Classification.fromSlot(3));
            projectile2 = getOrDefaultEquipment(AVAClientConfig.PROJECTILE_3_2, AVAWeaponUtil.Classification.fromSlot(3));
            projectile3 = getOrDefaultEquipment(AVAClientConfig.PROJECTILE_3_3, AVAWeaponUtil.Classification.fromSlot(3));
            special = getOrDefaultEquipment(AVAClientConfig.SPECIAL_WEAPON_3, AVAWeaponUtil.Classification.fromSlot(4));
        }
        // Every argument is a full registry name string built by getOrDefaultEquipment, in the
        // same slot order as the config lists.
        AVAPackets.INSTANCE.sendToServer(new PresetMessage(primary, secondary, melee, projectile1, projectile2, projectile3, special));
    }

    /**
     * Config values hold a bare name that is prefixed with the "ava" namespace, so "mp5k" is
     * looked up as "ava:mp5k". If the value is null or the lookup returns null, the
     * classification's default name is tried under the same namespace. If that also returns null,
     * the registry name of Items.f_41852_ is returned, so the result is never null.
     */
    private static String getOrDefaultEquipment(@Nullable ForgeConfigSpec.ConfigValue<String> value, AVAWeaponUtil.Classification classification)
    {
        if (value != null)
        {
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation("ava", value.get()));
            if (item != null)
                return item.getRegistryName().toString();
        }
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation("ava", classification.getDefaultFor()));
        return item == null ? Items.f_41852_.getRegistryName().toString() : item.getRegistryName().toString();
    }

    /**
     * Stores the id unchecked, so an id other than 1 or 2 later acts as preset 3. The message is
     * shown before the config changes, and onPresetUpdate runs last, after the new value is set.
     */
    public static void choosePreset(int id)
    {
        AVAClientUtil.message("Set your preset to " + id);
        AVAClientConfig.PRESET_CHOICE.set(id);
        AVAClientUtil.onPresetUpdate();
    }

    /**
     * Walks every inventory slot and writes the last match of each kind into preset id. Kinds with
     * no match keep Items.f_41852_.
     */
    public static void setPreset(int id)
    {
        AVAClientUtil.message("Save current inventory to preset " + id);
        Player player = Minecraft.m_91087_().f_91074_;
        // Returns without saving when there is no player, though the message above has already
        // been shown.
        if (player == null)
            return;
        Item primary = Items.f_41852_;
        Item secondary = Items.f_41852_;
        Item melee = Items.f_41852_;
        NonNullList<Item> projectile = NonNullList.m_122780_(3, Items.f_41852_);
        Item special = Items.f_41852_;
        Inventory inv = player.m_150109_();
        int projectileCount = 0;
        for (int i = 0; i < inv.m_6643_(); i++)
        {
            Item item = inv.m_8020_(i).m_41720_();
            // The checks run in a fixed order, so an item that satisfies more than one is counted
            // only under the first kind that matches.
            if (CompetitiveMode.isPrimaryWeapon(item))
                primary = item;
            else if (CompetitiveMode.isSecondaryWeapon(item))
                secondary = item;
            else if (CompetitiveMode.isMeleeWeapon(item))
                melee = item;
            else if (CompetitiveMode.isProjectile(item))
            {
                // Keeps the index within 0 to 2. With five projectiles, the first three found are
                // stored and the count still reaches 5.
                if (projectileCount < 3)
                    projectile.set(projectileCount, item);
                projectileCount++;
            }
            else if (CompetitiveMode.isSpecialWeapon(item))
                special = item;
        }

        List<ForgeConfigSpec.ConfigValue<String>> values = getPresetConfigValues(id);
        // Indices 0 to 6 here must follow the order of the CONFIG_PRESET lists.
        values.get(0).set(primary.getRegistryName().m_135815_());
        values.get(1).set(secondary.getRegistryName().m_135815_());
        values.get(2).set(melee.getRegistryName().m_135815_());
        values.get(3).set(projectile.get(0).getRegistryName().m_135815_());
        values.get(4).set(projectile.get(1).getRegistryName().m_135815_());
        values.get(5).set(projectile.get(2).getRegistryName().m_135815_());
        values.get(6).set(special.getRegistryName().m_135815_());
    }

    /**
     * Loops SLOTS.length times, which is 7, matching the size of every preset list. Each value is
     * set to getDefaultFor of that slot's SLOTS entry.
     */
    public static void restoreDefault(int id)
    {
        AVAClientUtil.message("Restore preset " + id + " to default");
        List<ForgeConfigSpec.ConfigValue<String>> values = getPresetConfigValues(id);
        for (int i = 0; i < SLOTS.length; i++)
            values.get(i).set(AVAWeaponUtil.Classification.getDefaultFor(SLOTS[i]));
    }

    public static int getCurrentPresetChoice()
    {
        return AVAClientConfig.PRESET_CHOICE.get();
    }

    /**
     * slotIndex follows the list order, 0 for primary through 6 for special. An index outside that
     * range makes ImmutableList throw IndexOutOfBoundsException, and a name not in the registry
     * yields Items.f_41852_.
     */
    public static Item getPresetWeapon(int id, int slotIndex)
    {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation("ava", getPresetConfigValues(id).get(slotIndex).get()));
        return item == null ? Items.f_41852_ : item;
    }

    /**
     * Maps each list index to the number given to Classification.getDefaultFor, with indices 3, 4
     * and 5 all mapping to 4. These values are one higher than the fromSlot arguments used in
     * playerRespawn, for example 1 here for the primary slot against fromSlot(0).
     */
    private static final int[] SLOTS = new int[] { 1, 2, 3, 4, 4, 4, 5 };
    /**
     * The fixed order here is primary, secondary, melee, three projectiles, special, and SLOTS and
     * setPreset index into it by position.
     */
    private static final List<ForgeConfigSpec.ConfigValue<String>> CONFIG_PRESET_F1 = ImmutableList.of(
            AVAClientConfig.PRIMARY_WEAPON_1,
            AVAClientConfig.SECONDARY_WEAPON_1,
            AVAClientConfig.MELEE_WEAPON_1,
            AVAClientConfig.PROJECTILE_1_1,
            AVAClientConfig.PROJECTILE_1_2,
            AVAClientConfig.PROJECTILE_1_3,
            AVAClientConfig.SPECIAL_WEAPON_1
    );
    private static final List<ForgeConfigSpec.ConfigValue<String>> CONFIG_PRESET_F2 = ImmutableList.of(
            AVAClientConfig.PRIMARY_WEAPON_2,
            AVAClientConfig.SECONDARY_WEAPON_2,
            AVAClientConfig.MELEE_WEAPON_2,
            AVAClientConfig.PROJECTILE_2_1,
            AVAClientConfig.PROJECTILE_2_2,
            AVAClientConfig.PROJECTILE_2_3,
            AVAClientConfig.SPECIAL_WEAPON_2
    );
    private static final List<ForgeConfigSpec.ConfigValue<String>> CONFIG_PRESET_F3 = ImmutableList.of(
            AVAClientConfig.PRIMARY_WEAPON_3,
            AVAClientConfig.SECONDARY_WEAPON_3,
            AVAClientConfig.MELEE_WEAPON_3,
            AVAClientConfig.PROJECTILE_3_1,
            AVAClientConfig.PROJECTILE_3_2,
            AVAClientConfig.PROJECTILE_3_3,
            AVAClientConfig.SPECIAL_WEAPON_3
    );
    /**
     * Returns preset 1 for id 1 and preset 2 for id 2. Any other id, such as 0, -1 or 4, returns
     * preset 3, so the result is never null.
     */
    public static List<ForgeConfigSpec.ConfigValue<String>> getPresetConfigValues(int id)
    {
        return id == 1 ? CONFIG_PRESET_F1 : (id == 2 ? CONFIG_PRESET_F2 : CONFIG_PRESET_F3);
    }
}
