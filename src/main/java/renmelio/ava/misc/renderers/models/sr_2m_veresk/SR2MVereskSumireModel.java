/*
 * A variant of SR2MVereskModel that differs only in its magazine model. Overriding getMagazine
 * makes the inherited getMagazineQuads use this magazine with the same reload motion, while the
 * fire model, poses and animations stay the parent's.
 */
package renmelio.ava.misc.renderers.models.sr_2m_veresk;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.model.ModelLoader;

public class SR2MVereskSumireModel extends SR2MVereskModel
{
    public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("ava:sr_2m_veresk/sr_2m_veresk_sumire_magazine#inventory");

    public SR2MVereskSumireModel(BakedModel origin, ItemStack stack, @Nullable ClientLevel world, @Nullable LivingEntity entity)
    {
        super(origin, stack, world, entity);
    }

    @Override
    protected ModelResourceLocation getMagazine()
    {
        return MAGAZINE;
    }

    /**
     * Hides the parent's static method and registers only this magazine; the parent's FIRE
     * registration is still needed because getFireModel is inherited.
     */
    public static void addSpecialModels()
    {
        ModelLoader.addSpecialModel(MAGAZINE);
    }
}
