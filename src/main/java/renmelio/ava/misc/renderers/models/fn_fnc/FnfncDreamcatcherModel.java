/*
 * Supplies the dreamcatcher variant of the FN FNC gun model. It inherits all quad assembly,
 * perspectives and animation from FnfncModel and only swaps the stock and magazine locations that
 * getStockQuads and getMagazineQuads look up. The fire part still comes from the inherited
 * getFireModel.
 */
package renmelio.ava.misc.renderers.models.fn_fnc;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.model.ModelLoader;

public class FnfncDreamcatcherModel extends FnfncModel
{
    public static final ModelResourceLocation STOCK = new ModelResourceLocation("ava:fn_fnc/fn_fnc_dreamcatcher_stock#inventory");
    public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("ava:fn_fnc/fn_fnc_dreamcatcher_magazine#inventory");

    public FnfncDreamcatcherModel(BakedModel origin, ItemStack stack, @Nullable ClientLevel world, @Nullable LivingEntity entity)
    {
        super(origin, stack, world, entity);
    }

    @Override
    protected ModelResourceLocation getStock()
    {
        return STOCK;
    }

    @Override
    protected ModelResourceLocation getMagazine()
    {
        return MAGAZINE;
    }

    /**
     * Registers just these two locations with the Forge model loader so they are baked; FIRE is
     * not registered here.
     */
    public static void addSpecialModels()
    {
        ModelLoader.addSpecialModel(STOCK);
        ModelLoader.addSpecialModel(MAGAZINE);
    }
}
