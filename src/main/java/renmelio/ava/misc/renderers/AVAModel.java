/*
 * Wraps a baked item model so that its quads and most of its properties come from the wrapped
 * model, while the model actually used for a stack is picked on each request by a ModelGetter.
 * m_7343_ is that hook: the ItemOverrides it builds forwards the model, stack, level and entity to
 * modifiedModel.
 */
package renmelio.ava.misc.renderers;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.EmptyModelData;

public class AVAModel implements BakedModel
{
    protected BakedModel origin;
    /**
     * Called on every m_173464_ request; whatever it returns, null included, is what that call
     * yields.
     */
    protected final ModelGetter modifiedModel;

    public AVAModel(BakedModel origin, ModelGetter modifiedModel)
    {
        this.origin = origin;
        this.modifiedModel = modifiedModel;
    }

    @Override
    public List<BakedQuad> m_6840_(@Nullable BlockState state, @Nullable Direction side, Random rand)
    {
        return origin.m_6840_(state, side, rand);
    }

    @Override
    public boolean m_7541_()
    {
        return origin.m_7541_();
    }

    @Override
    public boolean m_7539_()
    {
        return origin.m_7539_();
    }

    @Override
    public boolean m_7547_()
    {
        return origin.m_7547_();
    }

    @Override
    public boolean m_7521_()
    {
        return origin.m_7521_();
    }

    @Override
    public TextureAtlasSprite m_6160_()
    {
        // Reads the particle sprite through the model-data overload with EmptyModelData, not
        // through origin.m_6160_().
        return origin.getParticleIcon(EmptyModelData.INSTANCE);
    }

    @Override
    public ItemTransforms m_7442_()
    {
        return origin.m_7442_();
    }

    @Override
    public ItemOverrides m_7343_()
    {
        // A fresh ItemOverrides is created on each call, and its seed argument is not passed on.
        return new ItemOverrides()
        {
            @Nullable
            @Override
            public BakedModel m_173464_(BakedModel model, ItemStack stack, @Nullable ClientLevel world, @Nullable LivingEntity entity, int seed)
            {
                return modifiedModel.getModel(model, stack, world, entity);
            }
        };
    }

    /**
     * world and entity may arrive as null, just as m_173464_ receives them.
     */
    public interface ModelGetter
    {
        BakedModel getModel(BakedModel originModel, ItemStack stack, ClientLevel world, LivingEntity entity);
    }
}
