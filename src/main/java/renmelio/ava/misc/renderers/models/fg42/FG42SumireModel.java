/*
 * Reuses all of FG42Model's quad placement, perspectives and animations, swapping in its own
 * magazine and handle models. It does this by overriding the two getters that getMagazineQuads and
 * getHandleQuads call. The fire model is still the inherited FG42Model.FIRE.
 */
package renmelio.ava.misc.renderers.models.fg42;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.model.ModelLoader;

public class FG42SumireModel extends FG42Model
{
    public FG42SumireModel(BakedModel originalModel, ItemStack stack, @Nullable ClientLevel world, @Nullable LivingEntity entity)
    {
        super(originalModel, stack, world, entity);
    }

    /**
     * The override is needed because FG42Model's getter names its own static MAGAZINE, which this
     * class's field hides but does not replace.
     */
    @Override
    protected ModelResourceLocation getMagazine()
    {
        return MAGAZINE;
    }

    @Override
    protected ModelResourceLocation getHandle()
    {
        return HANDLE;
    }

    /**
     * Registers only the two models this class adds, since the fire model is the one inherited
     * from FG42Model.
     */
    public static void addSpecialModels()
    {
        ModelLoader.addSpecialModel(MAGAZINE);
        ModelLoader.addSpecialModel(HANDLE);
    }

    public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("ava:fg42/fg42_sumire_magazine#inventory");
    public static final ModelResourceLocation HANDLE = new ModelResourceLocation("ava:fg42/fg42_sumire_handle#inventory");
}
