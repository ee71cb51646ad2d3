// Stand-in of the host (Minecraft 1.17.1 / Forge): the layer of worn armour. Renders nothing.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import javax.annotation.Nullable;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;

public class HumanoidArmorLayer<T extends LivingEntity, M extends HumanoidModel<T>, A extends HumanoidModel<T>> extends RenderLayer<T, M>
{
    public HumanoidArmorLayer(RenderLayerParent<T, M> renderer, A innerModel, A outerModel)
    {
        super(renderer);
    }

    /**
     * Empty here; the game draws the chest, legs, feet and head armour.
     */
    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffers, int light, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
    {
    }

    // setPartVisibility: only the parts the slot covers
    protected void m_117125_(A model, EquipmentSlot slot)
    {
        model.setAllVisible(false);
        switch (slot)
        {
            case HEAD -> {
                model.f_102808_.f_104207_ = true;
                model.hat.f_104207_ = true;
            }
            case CHEST -> {
                model.f_102810_.f_104207_ = true;
                model.f_102811_.f_104207_ = true;
                model.f_102812_.f_104207_ = true;
            }
            case LEGS -> {
                model.f_102810_.f_104207_ = true;
                model.f_102813_.f_104207_ = true;
                model.f_102814_.f_104207_ = true;
            }
            case FEET -> {
                model.f_102813_.f_104207_ = true;
                model.f_102814_.f_104207_ = true;
            }
            default -> {
            }
        }
    }

    // Forge: the item may give its own armour model; none here
    protected A getArmorModelHook(T entity, ItemStack stack, EquipmentSlot slot, A model)
    {
        // Always the given model; Forge asks the item for its own.
        return model;
    }

    // Forge: textures/models/armor/<material>_layer_<1|2>[_type].png in the material's namespace
    public ResourceLocation getArmorResource(Entity entity, ItemStack stack, EquipmentSlot slot, @Nullable String type)
    {
        String texture = ((ArmorItem) stack.m_41720_()).getMaterial().getName();
        String domain = "minecraft";
        int idx = texture.indexOf(':');
        if (idx != -1)
        {
            domain = texture.substring(0, idx);
            texture = texture.substring(idx + 1);
        }
        // Forge also lets the item replace this path and caches the result; neither happens here.
        return new ResourceLocation(String.format("%s:textures/models/armor/%s_layer_%d%s.png", domain, texture, slot == EquipmentSlot.LEGS ? 2 : 1, type == null ? "" : "_" + type));
    }
}
