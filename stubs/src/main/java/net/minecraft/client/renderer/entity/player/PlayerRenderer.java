// Stand-in of the host (Minecraft 1.17.1 / Forge): renders players, with the armour and held-item layers first as in the game, and a first-person arm. Renders nothing.
package net.minecraft.client.renderer.entity.player;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class PlayerRenderer extends LivingEntityRenderer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>>
{
    public PlayerRenderer(EntityRendererProvider.Context context, boolean slim)
    {
        super(context, new PlayerModel<>(context.bakeLayer(slim ? ModelLayers.PLAYER_SLIM : ModelLayers.PLAYER), slim), 0.5F);
        // Only the armour and held-item layers are added here; the game's renderer also adds
        // others, such as the cape, elytra and arrow layers.
        f_115291_.add(new HumanoidArmorLayer<>(this, new HumanoidModel<>(context.bakeLayer(slim ? ModelLayers.f_171167_ : ModelLayers.f_171164_)), new HumanoidModel<>(context.bakeLayer(slim ? ModelLayers.f_171168_ : ModelLayers.f_171165_))));
        f_115291_.add(new ItemInHandLayer<>(this));
    }

    @Override
    public ResourceLocation getTextureLocation(AbstractClientPlayer player)
    {
        return player.m_108560_();
    }

    // renderRightHand
    public void m_117770_(PoseStack poseStack, MultiBufferSource buffers, int light, AbstractClientPlayer player)
    {
        renderHand(poseStack, buffers, light, player, model.f_102811_, model.f_103375_);
    }

    // renderLeftHand
    public void m_117813_(PoseStack poseStack, MultiBufferSource buffers, int light, AbstractClientPlayer player)
    {
        renderHand(poseStack, buffers, light, player, model.f_102812_, model.f_103374_);
    }

    // The arm, then its sleeve, straight at the pose stack's place, each in its buffer as in the game.
    private void renderHand(PoseStack poseStack, MultiBufferSource buffers, int light, AbstractClientPlayer player, ModelPart arm, ModelPart sleeve)
    {
        // The game first sets the model's properties, resets its attack, crouch and swim state and
        // runs its animation; this stub does none of that.
        arm.f_104203_ = 0.0F;
        arm.m_104301_(poseStack, buffers.m_6299_(RenderType.entitySolid(player.m_108560_())), light, OverlayTexture.f_118083_);
        sleeve.f_104203_ = 0.0F;
        sleeve.m_104301_(poseStack, buffers.m_6299_(RenderType.entityTranslucent(player.m_108560_())), light, OverlayTexture.f_118083_);
    }
}
