/*
 * Variant of AK12Model that keeps all of its poses, animations and fire model and changes only the
 * magazine: getMagazine returns this class's MAGAZINE, so the inherited getMagazineQuads moves the
 * new magazine in the same way.
 */
package renmelio.ava.misc.renderers.models.ak12;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.model.ModelLoader;

public class AK12Unit01Model extends AK12Model
{
    /**
     * Hides AK12Model.MAGAZINE, so it takes effect only through getMagazine.
     */
    public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("ava:ak12/ak12_unit_01_magazine#inventory");

    public AK12Unit01Model(BakedModel origin, ItemStack stack, @Nullable ClientLevel world, @Nullable LivingEntity entity)
    {
        super(origin, stack, world, entity);
    }

    @Override
    protected ModelResourceLocation getMagazine()
    {
        return MAGAZINE;
    }

    /**
     * Registers only this magazine; FIRE is registered only by AK12Model.addSpecialModels.
     */
    public static void addSpecialModels()
    {
        ModelLoader.addSpecialModel(MAGAZINE);
    }
}
