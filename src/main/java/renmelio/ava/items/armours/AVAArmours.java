/*
 * Defines the two team armour materials that vanilla armour items read their stats from: slot
 * durability and defence, enchantability, equip sound, repair item, toughness and knockback
 * resistance. Both materials share the same numbers and differ only in their name.
 */
package renmelio.ava.items.armours;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * The team armours: EU and NRF standard sets, both as strong as iron.
 */
public class AVAArmours
{
    /**
     * Every value below is the same for both constants; only the name, and so the texture,
     * differs.
     */
    public enum AVAArmourMaterial implements ArmorMaterial
    {
        /**
         * The name's ava: prefix makes the armour layer look for its textures in the ava
         * namespace, such as standard_eu_layer_1.png.
         */
        STANDARD_EU("ava:standard_eu"),
        STANDARD_NRF("ava:standard_nrf");

        /**
         * Per slot, indexed feet, legs, chest, head.
         */
        private static final int[] DURABILITY = {13, 15, 16, 11};
        private static final int[] DEFENSE = {2, 5, 6, 2};
        private final String name;

        AVAArmourMaterial(String name)
        {
            this.name = name;
        }

        @Override
        public int getDurabilityForSlot(EquipmentSlot slot)
        {
            // Scales the base by 15, so the chest slot (index 2) gets 16 × 15 = 240 and the head
            // (index 3) gets 11 × 15 = 165.
            return DURABILITY[slot.getIndex()] * 15;
        }

        @Override
        public int getDefenseForSlot(EquipmentSlot slot)
        {
            return DEFENSE[slot.getIndex()];
        }

        @Override
        public int getEnchantmentValue()
        {
            // Enchantability 9 is passed as the weight for enchanting-table rolls.
            return 9;
        }

        @Override
        public SoundEvent getEquipSound()
        {
            return SoundEvents.ARMOR_EQUIP_IRON;
        }

        @Override
        public Ingredient getRepairIngredient()
        {
            return Ingredient.of(Items.f_42416_);
        }

        @Override
        public String getName()
        {
            return name;
        }

        @Override
        public float getToughness()
        {
            return 0.0F;
        }

        @Override
        public float getKnockbackResistance()
        {
            // Each worn piece adds 0.1, so a full set of four gives 0.4 knockback resistance.
            return 0.1F;
        }
    }
}
