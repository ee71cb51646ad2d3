/*
 * Shared constants for the mod: HUD and team colour values, a see-through test for block
 * positions, two fixed name lists, and tables that map a block's material or an entity's type to a
 * hardness figure. Each hardness getter reads its table, falls back to a default for unlisted keys
 * and multiplies by a fixed factor. The tables therefore hold raw values and callers get scaled
 * ones.
 */
package renmelio.ava.misc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;

public class AVAConstants
{
    /**
     * Eight hex digits with the top byte set as alpha, whereas the three team colours below have
     * six digits and so a zero top byte.
     */
    public static final int AVA_HUD_TEXT_ORANGE = 0xFFFF9700;
    public static final int AVA_FRIENDLY_COLOUR = 0x0044FF;
    public static final int AVA_NEUTRAL_COLOUR = 0xFFD000;
    public static final int AVA_HOSTILE_COLOUR = 0xFF0000;
    /**
     * Private and created empty; membership is tested before the state-based checks.
     */
    private static final List<Block> SEE_THROUGH_BLOCKS = new ArrayList<Block>()
    {{
    }};
    /**
     * A position counts as see-through when its block is listed, when m_60795_ on its state is
     * true, or when m_60815_ is false. Each test returns at once, so the first match decides.
     */
    public static boolean isSeeThroughBlock(Level world, BlockPos pos)
    {
        BlockState state = world.m_8055_(pos);
        Block block = state.m_60734_();
        if (SEE_THROUGH_BLOCKS.contains(block))
            return true;
        if (state.m_60795_())
            return true;
        return !state.m_60815_();
    }
    public static final String[] EU_NAMES = { "Hans Joachim Marsell", "Douglas Bader", "Francis Gabreski", "Werner Molders", "Anton Hafner", "David McCampbell", "Adolf Galland", "Walter Nowotny" };
    public static final String[] NRF_NAMES = { "Mikhail Wudenkov", "Sergei Fedorov", "Heinz Guderian", "Zhukov", "Bradley", "Francisco Pizarro", "George Patton", "Ludwig Zolofov", "Harold Marshall", "Vladimir Pavlov", "Ivan Konev", "Mikhail Konovalov", "William Wallace", "Erwin Rommel", "Heinz Guderian", "Erich Von Manstein" };
    /**
     * The raw value getBlockHardness falls back to for a material not listed below.
     */
    public static final float DEFAULT_BLOCK_HARDNESS = 0.6F;
    /**
     * Raw values per material. getBlockHardness scales them by 0.375, so 0.8 becomes 0.3 and the
     * 0.0 entry stays 0.0.
     */
    public static HashMap<Material, Float> BLOCK_HARDNESS = new HashMap<Material, Float>()
    {{
        put(Material.f_76298_, 0.25F);
        put(Material.f_76299_, 0.15F);
        put(Material.f_76300_, 0.25F);
        put(Material.f_76301_, 0.2F);
        put(Material.f_76302_, 0.2F);
        put(Material.f_76303_, 0.2F);
        put(Material.f_76304_, 0.15F);
        put(Material.f_76308_, 0.1F);
        put(Material.f_76310_, 0.45F);
        put(Material.f_76311_, 0.1F);
        put(Material.f_76313_, 0.8F);
        put(Material.f_76314_, 0.4F);
        put(Material.f_76315_, 0.3F);
        put(Material.f_76316_, 0.575F);
        put(Material.f_76317_, 0.45F);
        put(Material.f_76318_, 0.325F);
        put(Material.f_76319_, 0.75F);
        put(Material.f_76320_, 0.5F);
        put(Material.f_76321_, 0.7F);

        put(Material.f_76270_, 0.175F);
        put(Material.f_76271_, 0.5F);
        put(Material.f_76272_, 0.325F);
        put(Material.f_76274_, 0.15F);
        put(Material.f_76275_, 0.225F);
        put(Material.f_76276_, 0.55F);
        put(Material.f_76277_, 0.325F);
        put(Material.f_76278_, 0.8F);
        put(Material.f_76279_, 0.85F);
        put(Material.f_76280_, 0.2F);
        put(Material.f_76281_, 0.85F);
        put(Material.f_76282_, 0.0F);
        put(Material.f_76283_, 0.7F);
        put(Material.f_76287_, 0.2F);
    }};
    /**
     * Looks up the Material that m_60767_ returns, so all states sharing a material share one
     * hardness.
     */
    public static float getBlockHardness(BlockState block)
    {
        return getBlockHardness(block.m_60767_());
    }
    public static float getBlockHardness(Material block)
    {
        // An unlisted material gets DEFAULT_BLOCK_HARDNESS scaled the same way: 0.6 × 0.375 =
        // 0.225.
        return BLOCK_HARDNESS.getOrDefault(block, DEFAULT_BLOCK_HARDNESS) * 0.375F;
    }
    /**
     * Raw values per entity type, scaled by 4.0 in getEntityHardness, so 0.15 becomes 0.6 and 0.95
     * becomes 3.8.
     */
    public static HashMap<EntityType<?>, Float> ENTITY_HARDNESS = new HashMap<EntityType<?>, Float>()
    {{
       put(EntityType.f_20549_, 0.15F);
       put(EntityType.f_20550_, 0.15F);
       put(EntityType.f_20551_, 0.45F);
       put(EntityType.f_20553_, 0.25F);
       put(EntityType.f_20554_, 0.55F);
       put(EntityType.f_20555_, 0.35F);
       put(EntityType.f_20556_, 0.1F);
       put(EntityType.f_20564_, 0.125F);
       put(EntityType.f_20567_, 0.125F);
       put(EntityType.f_20452_, 0.45F);
       put(EntityType.f_20460_, 0.925F);
       put(EntityType.f_20468_, 0.3F);
       put(EntityType.f_20505_, 0.25F);
       put(EntityType.f_20508_, 0.35F);
       put(EntityType.f_20509_, 0.45F);
       put(EntityType.f_20514_, 0.875F);
       put(EntityType.f_20516_, 0.125F);
       put(EntityType.f_20517_, 0.35F);
       put(EntityType.f_20518_, 0.85F);
       put(EntityType.f_20519_, 0.1F);
       put(EntityType.f_20523_, 0.125F);
       put(EntityType.f_20524_, 0.775F);
       put(EntityType.f_20525_, 0.775F);
       put(EntityType.f_20526_, 0.3F);
       put(EntityType.f_20528_, 0.35F);
       put(EntityType.f_20479_, 0.55F);
       put(EntityType.f_20480_, 0.65F);
       put(EntityType.f_20481_, 0.775F);
       put(EntityType.f_20482_, 0.675F);
       put(EntityType.f_20489_, 0.1F);
       put(EntityType.f_20490_, 0.95F);
       put(EntityType.f_20491_, 0.5F);
       put(EntityType.f_20496_, 0.85F);
       put(EntityType.f_20532_, 0.8F);
    }};
    public static float getEntityHardness(Entity living)
    {
        // Keyed by the type that m_6095_ returns, so every entity of one type gets the same value.
        return getEntityHardness(living.m_6095_());
    }
    public static float getEntityHardness(EntityType<?> living)
    {
        // Unlisted types fall back to an inline 0.75 rather than a named constant, which gives 3.0
        // after scaling.
        return ENTITY_HARDNESS.getOrDefault(living, 0.75F) * 4.0F;
    }
}
