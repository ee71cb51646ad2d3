package renmelio.ava.items.init;

import java.util.ArrayList;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.registries.IForgeRegistry;

import renmelio.ava.items.miscs.MeleeWeapon;
import renmelio.ava.items.miscs.Recipe;
import renmelio.ava.misc.renderers.meleemodels.field_knife.FieldKnifeModel;

/**
 * Registers the melee weapons and, on the client only, attaches their models.
 */
public class MeleeWeapons
{
    /**
     * Null until registerAll runs. setModels casts it, so setModels must run after registerAll.
     */
    public static Item FIELD_KNIFE = null;

    /**
     * Filled by MeleeWeapon's constructor through its classification.
     */
    public static final ArrayList<Item> ITEM_MELEE_WEAPONS = new ArrayList<>();

    public static void registerAll(IForgeRegistry<Item> registry)
    {
        // Left slash: 0.5 s (10 counts, the length of FieldKnifeModel's left swing); right stab:
        // 1 s (20 counts). Both reach 2 (3.4 blocks).
        registry.registerAll(
                FIELD_KNIFE = new MeleeWeapon(new Recipe().addItem(Items.f_42416_, 3), 50F, 80F, 0.5F, 1F, 2F, 2F, 0.02F).setRegistryName("field_knife")
        );
        // The model classes exist only on the client. DistExecutor runs setModels there and never
        // on a server.
        DistExecutor.runWhenOn(Dist.CLIENT, () -> MeleeWeapons::setModels);
    }

    @OnlyIn(Dist.CLIENT)
    public static void setModels()
    {
        ((MeleeWeapon) FIELD_KNIFE).setCustomModel(FieldKnifeModel::new);
    }
}
