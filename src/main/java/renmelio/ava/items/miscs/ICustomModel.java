/*
 * Lets an item keep a model getter and wrap a BakedModel with it; MeleeWeapon returns null until a
 * getter is set.
 */
package renmelio.ava.items.miscs;

import net.minecraft.client.resources.model.BakedModel;

import renmelio.ava.misc.renderers.AVAModel;

public interface ICustomModel
{
    BakedModel getCustomModel(BakedModel originalBakedModel);

    void setCustomModel(AVAModel.ModelGetter getter);
}
