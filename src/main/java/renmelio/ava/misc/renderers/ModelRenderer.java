package renmelio.ava.misc.renderers;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.world.item.Item;

/**
 * The simple models the guns switch to under FAST_ASSETS, filled on model registration.
 */
public class ModelRenderer
{
    /**
     * An item with no entry has no simple model to switch to.
     */
    public static final Map<Item, ModelResourceLocation> SIMPLE_MODELS = new HashMap<>();
}
