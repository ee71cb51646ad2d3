/*
 * Makes a frost snow variant of the M16 VN model. It keeps all M16VNModel behaviour and overrides
 * only the magazine location, which addSpecialModels registers with Forge's ModelLoader.
 */
package renmelio.ava.misc.renderers.models.m16_vn;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.model.ModelLoader;

public class M16VNFrostSnowModel extends M16VNModel
{
    public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("ava:m16_vn/m16_vn_frost_snow_magazine#inventory");

    public M16VNFrostSnowModel(BakedModel origin, ItemStack stack, @Nullable ClientLevel world, @Nullable LivingEntity entity)
    {
        super(origin, stack, world, entity);
    }

    /**
     * Replaces the magazine location that M16VNModel would otherwise return.
     */
    @Override
    protected ModelResourceLocation getMagazine()
    {
        return MAGAZINE;
    }

    /**
     * Registers only the variant magazine location.
     */
    public static void addSpecialModels()
    {
        ModelLoader.addSpecialModel(MAGAZINE);
    }
}
