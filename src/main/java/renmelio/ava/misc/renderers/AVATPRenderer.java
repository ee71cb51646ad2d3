/*
 * Client-side Forge event handlers that change how living entities holding an AVAItemGun are
 * drawn, and that add a UAV marker and a parachute to entities. Before a Player or
 * SidedSmartAIEntity with a gun renders, renderEntityEvent uses reflection to replace the
 * renderer's first two layers with AVAArmourLayer and AVAHeldItemLayer, and clears f_104207_ on
 * the model's arm parts. After the model renders, renderPlayerEvent recomputes those arm parts
 * from the entity's f_20883_ angle and the gun's animation type, sets f_104207_ back to true and
 * calls m_104301_ on each of them. The Pre and Post handlers therefore depend on each other, and
 * both apply the same filters. The two nested layers shift the armour arm parts and the held-item
 * transform using the same "run" tag phase rule that renderPlayerEvent uses.
 */
package renmelio.ava.misc.renderers;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.math.Matrix4f;
import com.mojang.math.Vector3f;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.Model;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.DyeableLeatherItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;

import renmelio.ava.AVA;
import renmelio.ava.entities.objects.parachute.renderers.ParachuteModel;
import renmelio.ava.entities.objects.parachute.renderers.ParachuteRenderer;
import renmelio.ava.entities.smart.SidedSmartAIEntity;
import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.misc.AVAWeaponUtil;
import renmelio.ava.misc.cap.PlayerAction;
import renmelio.ava.util.AVAClientUtil;
import renmelio.ava.util.AVACommonUtil;

@Mod.EventBusSubscriber(value = Dist.CLIENT)
public class AVATPRenderer
{
    /**
     * Resolved once, by the name "f_115291_", on LivingEntityRenderer. renderEntityEvent reads it
     * as the renderer's list of RenderLayers and replaces entries in that list in place, so the
     * swapped layers stay on that renderer for later frames.
     */
    private static final Field LAYER_RENDERERS_FIELD = ObfuscationReflectionHelper.findField(LivingEntityRenderer.class, "f_115291_");
    /**
     * Texture drawn by renderUAV on a quad above any entity that AVAClientUtil reports as caught
     * by the UAV.
     */
    public static final ResourceLocation UAV = new ResourceLocation("ava:textures/overlay/uav.png");
    /**
     * Runs before the entity's model is drawn. The layer swap only happens while the exact vanilla
     * layer classes still sit at indexes 0 and 1, so for a given renderer it normally happens on
     * the first qualifying frame only. The arm flags, by contrast, are cleared on every qualifying
     * frame, because renderPlayerEvent sets them back to true each time.
     */
    @SubscribeEvent
    public static void renderEntityEvent(RenderLivingEvent.Pre event)
    {
        LivingEntity entity = event.getEntity();
        if (AVACommonUtil.getHeldStack(entity).m_41720_() instanceof AVAItemGun)
        {
            // renderPlayerEvent runs the same shouldRender and entity-type checks, so any entity
            // whose arms are cleared here also has them restored and drawn in Post.
            if (!shouldRender(entity))
                return;
            if (!(entity instanceof Player) && !(entity instanceof SidedSmartAIEntity))
                return;
            RenderLayerParent<?, ?> renderer = (RenderLayerParent<?, ?>) event.getRenderer();
            // The casts here require the renderer's m_7200_ result to be a HumanoidModel. For a
            // Player, the PlayerModel cast further down requires a PlayerModel.
            HumanoidModel<?> model = (HumanoidModel<?>) renderer.m_7200_();
            if (entity instanceof Player player)
            {
                try
                {
                    // Swap the vanilla armour and held item layers for ones that pose the arms around a gun
                    LAYER_RENDERERS_FIELD.setAccessible(true);
                    // Unchecked cast of the reflected value. The list is modified directly and
                    // never copied.
                    List<RenderLayer<LivingEntity, HumanoidModel<LivingEntity>>> layerRenderers = (List<RenderLayer<LivingEntity, HumanoidModel<LivingEntity>>>) LAYER_RENDERERS_FIELD.get(renderer);
                    if (layerRenderers != null)
                    {
                        // Uses an exact class comparison rather than instanceof, because
                        // AVAArmourLayer is itself a HumanoidArmorLayer. Once replaced, the entry
                        // fails this test and is not rebuilt. A list with fewer than two entries
                        // makes get(1) throw, and the catch below handles it.
                        if (layerRenderers.get(0).getClass() == HumanoidArmorLayer.class)
                        {
                            // The result of DefaultPlayerSkin.m_118629_ is compared with "slim" to
                            // choose between two pairs of model layers. The first model goes to
                            // the leggings parameter and the second to the armour parameter. The
                            // choice comes from whichever player first triggers the swap on this
                            // renderer.
                            boolean slim = DefaultPlayerSkin.m_118629_(player.m_142081_()).equals("slim");
                            layerRenderers.set(0, new AVAArmourLayer<>((RenderLayerParent<LivingEntity, HumanoidModel<LivingEntity>>) event.getRenderer(),
                                            new HumanoidModel(Minecraft.m_91087_().m_167973_().m_171103_(slim ? ModelLayers.f_171167_ : ModelLayers.f_171164_)),
                                            new HumanoidModel(Minecraft.m_91087_().m_167973_().m_171103_(slim ? ModelLayers.f_171168_ : ModelLayers.f_171165_))
                                    )
                            );
                        }
                        if (layerRenderers.get(1).getClass() == ItemInHandLayer.class)
                            layerRenderers.set(1, new AVAHeldItemLayer<>((RenderLayerParent<LivingEntity, HumanoidModel<LivingEntity>>) renderer));
                    }
                }
                catch (Exception e)
                {
                    // Any reflection or list failure ends up here. The layer swap is skipped for
                    // this frame, but the arm flags below are still cleared, and the next frame
                    // tries again.
                    AVA.LOGGER.fatal("Can not access protected field!");
                }
                ((PlayerModel<?>) model).f_103374_.f_104207_ = false;
                ((PlayerModel<?>) model).f_103375_.f_104207_ = false;
            }
            // Applies to both players and SidedSmartAIEntity. The two extra PlayerModel parts
            // above are only touched for players.
            model.f_102812_.f_104207_ = false;
            model.f_102811_.f_104207_ = false;
        }
    }

    /**
     * Runs after the model is drawn. It sets the arm parts' fields from f_20883_ (degrees,
     * converted to radians) and from the animation type, then draws the parts with the entity's
     * texture into the event's buffer. Because it writes to the renderer's shared model, the new
     * values remain on that model until something sets them again.
     */
    @SubscribeEvent
    public static void renderPlayerEvent(RenderLivingEvent.Post event)
    {
        LivingEntity entity = event.getEntity();
        if (AVACommonUtil.getHeldStack(entity).m_41720_() instanceof AVAItemGun)
        {
            AVAItemGun gun = AVACommonUtil.getGun(entity);
            // Uses getRunAnimation when m_20142_ is true and getHeldAnimation otherwise. The same
            // m_20142_ test chooses between the two switch blocks below.
            int type = entity.m_20142_() ? gun.getRunAnimation() : gun.getHeldAnimation();
            if (!shouldRender(entity))
                return;
            if (!(entity instanceof Player) && !(entity instanceof SidedSmartAIEntity))
                return;
            RenderLayerParent renderer = (RenderLayerParent) event.getRenderer();
            HumanoidModel<?> model = (HumanoidModel<?>) event.getRenderer().m_7200_();
            ModelPart leftArm = model.f_102812_;
            ModelPart leftArmwear = null;
            ModelPart rightArm = model.f_102811_;
            ModelPart rightArmwear = null;
            if (entity instanceof Player)
            {
                leftArmwear = ((PlayerModel<?>) model).f_103374_;
                rightArmwear = ((PlayerModel<?>) model).f_103375_;
            }

            // Worked example of phase: a "run" value of 0–3 gives true, 4–6 gives false, 7–9 gives
            // true and 10 or more gives false. So 5 gives false and 8 gives true, which alternates
            // the pose values chosen below.
            int runTag = gun.initTags(AVACommonUtil.getHeldStack(entity)).m_128451_("run");
            boolean phase = runTag <= 3 || (runTag > 6 && runTag <= 9);
            if (entity.m_20142_())
            {
                // Only case 2 is handled on its own, so every other type, including 1, takes the
                // default pose.
                switch (type) {
                    case 2 -> {
                        // For type 2, the left arm uses the negated factor of the right arm (-4.25
                        // against 4.25) with the same angle, which mirrors the x and z offsets
                        // across the entity. f_104204_ subtracts the angle so that it turns with
                        // f_20883_.
                        leftArm.f_104200_ = -Mth.m_14089_((float) Math.toRadians(entity.f_20883_)) * -4.25F;
                        leftArm.f_104201_ = 20;
                        leftArm.f_104202_ = -Mth.m_14031_((float) Math.toRadians(entity.f_20883_)) * -4.25F;
                        leftArm.f_104203_ = -90;
                        leftArm.f_104204_ = (float) -Math.toRadians(entity.f_20883_) - 10.025F;

                        rightArm.f_104200_ = -Mth.m_14089_((float) Math.toRadians(entity.f_20883_)) * 4.25F;
                        rightArm.f_104201_ = 20;
                        rightArm.f_104202_ = -Mth.m_14031_((float) Math.toRadians(entity.f_20883_)) * 4.25F;
                        rightArm.f_104203_ = -90;
                        rightArm.f_104204_ = (float) -Math.toRadians(entity.f_20883_) + 3.125F;
                    }
                    default -> {
                        // In the default pose, each arm's offset angle is shifted: -15 degrees
                        // with factor -5 for the left arm, and +35 degrees with factor 7 for the
                        // right. phase only changes f_104203_ by a quarter step or so.
                        leftArm.f_104200_ = -Mth.m_14089_((float) Math.toRadians(entity.f_20883_ - 15F)) * -5.0F;
                        leftArm.f_104201_ = 20;
                        leftArm.f_104202_ = -Mth.m_14031_((float) Math.toRadians(entity.f_20883_ - 15F)) * -5.0F;
                        leftArm.f_104203_ = phase ? -90.5F : -90.75F;
                        leftArm.f_104204_ = (float) -Math.toRadians(entity.f_20883_) + 66F;

                        rightArm.f_104200_ = -Mth.m_14089_((float) Math.toRadians(entity.f_20883_ + 35F)) * 7.0F;
                        rightArm.f_104201_ = 20;
                        rightArm.f_104202_ = -Mth.m_14031_((float) Math.toRadians(entity.f_20883_ + 35F)) * 7.0F;
                        rightArm.f_104203_ = phase ? -89.75F : -90F;
                        rightArm.f_104204_ = (float) -Math.toRadians(entity.f_20883_) + 65.75F;
                    }
                }
            }
            else
            {
                switch (type) {
                    case 2 -> {
                        leftArm.f_104200_ = -Mth.m_14089_((float) Math.toRadians(entity.f_20883_)) * -4.25F;
                        // Only in the branch where m_20142_ is false does m_6144_ lower f_104201_
                        // from 20 to 17 on both arms. The other branch always uses 20.
                        leftArm.f_104201_ = entity.m_6144_() ? 17 : 20;
                        leftArm.f_104202_ = -Mth.m_14031_((float) Math.toRadians(entity.f_20883_)) * -4.25F;
                        leftArm.f_104203_ = -90;
                        leftArm.f_104204_ = (float) -Math.toRadians(entity.f_20883_) - 10.025F;

                        rightArm.f_104200_ = -Mth.m_14089_((float) Math.toRadians(entity.f_20883_)) * 4.25F;
                        rightArm.f_104201_ = entity.m_6144_() ? 17 : 20;
                        rightArm.f_104202_ = -Mth.m_14031_((float) Math.toRadians(entity.f_20883_)) * 4.25F;
                        rightArm.f_104203_ = -90;
                        rightArm.f_104204_ = (float) -Math.toRadians(entity.f_20883_) + 3.125F;
                    }
                    default -> {
                        // When m_20142_ is false, the default pose uses angle shifts of +35
                        // degrees (left) and +25 degrees (right) with factors -4.75 and 4.25, and
                        // its values do not depend on phase.
                        leftArm.f_104200_ = -Mth.m_14089_((float) Math.toRadians(entity.f_20883_ + 35F)) * -4.75F;
                        leftArm.f_104201_ = entity.m_6144_() ? 17 : 20;
                        leftArm.f_104202_ = -Mth.m_14031_((float) Math.toRadians(entity.f_20883_ + 35F)) * -4.75F;
                        leftArm.f_104203_ = -89.75F;
                        leftArm.f_104204_ = (float) -Math.toRadians(entity.f_20883_) - 9.675F;

                        rightArm.f_104200_ = -Mth.m_14089_((float) Math.toRadians(entity.f_20883_ + 25F)) * 4.25F;
                        rightArm.f_104201_ = entity.m_6144_() ? 17 : 20;
                        rightArm.f_104202_ = -Mth.m_14031_((float) Math.toRadians(entity.f_20883_ + 25F)) * 4.25F;
                        rightArm.f_104203_ = -90;
                        rightArm.f_104204_ = (float) -Math.toRadians(entity.f_20883_) + 3.225F;
                    }
                }
            }

            // AbstractClientPlayer entities take their texture from m_108560_, and every other
            // entity takes it from the renderer's m_5478_. The render type comes from the model's
            // m_103119_.
            VertexConsumer buffer = event.getBuffers().m_6299_(model.m_103119_(entity instanceof AbstractClientPlayer ? ((AbstractClientPlayer) entity).m_108560_() : renderer.m_5478_(entity)));
            PoseStack stack = event.getMatrixStack();
            int light = event.getLight();
            int overlay = OverlayTexture.f_118083_;
            // Both armwear parts are non-null only for players, because they are only set at the
            // Player check above. AI entities draw the bare arms only.
            if (leftArmwear != null && rightArmwear != null)
            {
                // Each armwear part receives its matching arm part through m_104315_ before
                // drawing, after the arm's fields have been set above.
                leftArmwear.m_104315_(leftArm);
                rightArmwear.m_104315_(rightArm);
                leftArmwear.f_104207_ = true;
                leftArmwear.m_104301_(stack, buffer, light, overlay);
                rightArmwear.f_104207_ = true;
                rightArmwear.m_104301_(stack, buffer, light, overlay);
            }
            // Setting the flag back to true undoes the clearing done in renderEntityEvent. It is
            // left true after drawing.
            leftArm.f_104207_ = true;
            leftArm.m_104301_(stack, buffer, light, overlay);
            rightArm.f_104207_ = true;
            rightArm.m_104301_(stack, buffer, light, overlay);
        }
    }

    /**
     * Draws a tinted quad halfway up the target's m_20206_, rotated by the render dispatcher's
     * m_114470_ and scaled by five times m_20205_. It uses its own Tesselator buffer rather than
     * the event's buffer source.
     */
    @SubscribeEvent
    public static void renderUAV(RenderLivingEvent.Post event)
    {
        Player local = Minecraft.m_91087_().f_91074_;
        LivingEntity target = event.getEntity();
        // Requires a local player, m_6084_ true on both the local player and the target, and a UAV
        // hit on the target. Otherwise nothing is pushed and nothing is drawn.
        if (local != null && local.m_6084_() &&
                target != null && target.m_6084_() &&
                AVAClientUtil.isCaughtByUAV(target))
        {
            PoseStack stack = event.getMatrixStack();
            RenderSystem.m_157456_(0, UAV);
            Tesselator tessellator = Tesselator.m_85913_();
            BufferBuilder bufferbuilder = tessellator.m_85915_();
            // The transparency toggle and the push/pop pair bracket the whole draw, so both are
            // undone before the handler returns.
            AVAClientUtil.drawTransparent(true);
            stack.m_85836_();
            stack.m_85837_(0, target.m_20206_() / 2D, 0);
            stack.m_85845_(Minecraft.m_91087_().m_91290_().m_114470_());
            // Worked example: an m_20205_ of 0.6 gives a scale of 3, so the quad below (0.5 by
            // 0.43 units) spans 1.5 by 1.29.
            float size = target.m_20205_() * 5F;
            stack.m_85841_(size, size, size);
            Matrix4f stack4f = stack.m_85850_().m_85861_();
            boolean self = AVACommonUtil.self(target, local);
            // Colour selection: same side and self gives (0, 200, 255); same side only gives (0,
            // 0, 255); self only gives (255, 200, 0); neither gives (200, 0, 0). Alpha is always
            // 0.45.
            RenderSystem.m_157429_(AVAWeaponUtil.isSameSide(target, local) ? 0 : self ? 255 : 200, self ? 200 : 0, AVAWeaponUtil.isSameSide(target, local) ? 255 : 0, 0.45F);
            // Four vertices in the QUADS mode, each carrying a position and the matching texture
            // corner, from (0,1) at the top left to (0,0) at the bottom left.
            bufferbuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);
            bufferbuilder.m_85982_(stack4f, -0.25F, 0.215F, 0F).m_7421_(0, 1).m_5752_();
            bufferbuilder.m_85982_(stack4f, 0.25F, 0.215F, 0F).m_7421_(1, 1).m_5752_();
            bufferbuilder.m_85982_(stack4f, 0.25F, -0.215F, 0F).m_7421_(1, 0).m_5752_();
            bufferbuilder.m_85982_(stack4f, -0.25F, -0.215F, 0F).m_7421_(0, 0).m_5752_();
            // Called after all four vertices have been added and before the pose is popped, so the
            // vertices use the pushed and scaled matrix taken earlier.
            tessellator.m_85914_();
            stack.m_85849_();
            AVAClientUtil.drawTransparent(false);
        }
    }

    /**
     * One instance, created when the class loads and shared by every parachute draw.
     */
    private static final Model PARACHUTE_MODEL = new ParachuteModel();
    /**
     * Draws the parachute only for a Player with m_6084_ true whose PlayerAction capability
     * reports getUsingParachute. The event's pose, buffers and light are passed straight through.
     */
    @SubscribeEvent
    public static void renderParachute(RenderLivingEvent.Post event)
    {
        LivingEntity target = event.getEntity();
        if (target instanceof Player && target.m_6084_())
        {
            if (PlayerAction.getCap((Player) target).getUsingParachute())
                ParachuteRenderer.renderParachute(PARACHUTE_MODEL, event.getMatrixStack(), event.getBuffers(), event.getLight());
        }
    }

    private static boolean shouldRender(LivingEntity entity)
    {
        // True only when m_6084_ is true and m_6069_, m_5833_ and m_21255_ are all false. Both the
        // Pre and Post gun handlers call it.
        return entity.m_6084_() && !entity.m_6069_() && !entity.m_5833_() && !entity.m_21255_();
    }

    /**
     * Armour layer that keeps its own references to the two models it was built with, because it
     * replaces the parent's per-slot rendering. After the armour model is posed as usual, it
     * shifts the model's arm parts to match the gun pose, so that chest armour follows the arms
     * drawn by renderPlayerEvent.
     */
    public static class AVAArmourLayer<E extends LivingEntity> extends HumanoidArmorLayer<E, HumanoidModel<E>, HumanoidModel<E>>
    {
        private final HumanoidModel<E> modelLeggings;
        private final HumanoidModel<E> modelArmor;

        public AVAArmourLayer(RenderLayerParent<E, HumanoidModel<E>> renderer, HumanoidModel<E> leggingsModel, HumanoidModel<E> armorModel)
        {
            super(renderer, leggingsModel, armorModel);
            this.modelLeggings = leggingsModel;
            this.modelArmor = armorModel;
        }

        /**
         * Draws the slots in a fixed order: HEAD, CHEST, LEGS, FEET. Each call decides
         * independently whether its slot has anything to draw.
         */
        @Override
        public void m_6494_(PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn, E entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
        {
            this.renderArmorPart(matrixStackIn, bufferIn, entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, EquipmentSlot.HEAD, packedLightIn);
            this.renderArmorPart(matrixStackIn, bufferIn, entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, EquipmentSlot.CHEST, packedLightIn);
            this.renderArmorPart(matrixStackIn, bufferIn, entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, EquipmentSlot.LEGS, packedLightIn);
            this.renderArmorPart(matrixStackIn, bufferIn, entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, EquipmentSlot.FEET, packedLightIn);
        }

        private void renderArmorPart(PoseStack matrixStackIn, MultiBufferSource bufferIn, E player, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, EquipmentSlot slotIn, int packedLightIn)
        {
            ItemStack itemstack = player.m_6844_(slotIn);
            if (itemstack.m_41720_() instanceof ArmorItem)
            {
                ArmorItem armorItem = (ArmorItem) itemstack.m_41720_();
                // Skips armour whose own slot differs from the slot being drawn, so each item is
                // drawn once, in its own slot.
                if (armorItem.m_40402_() == slotIn)
                {
                    // LEGS uses the leggings model and every other slot uses the armour model.
                    // getArmorModelHook may then return a different model.
                    HumanoidModel<E> model = slotIn == EquipmentSlot.LEGS ? this.modelLeggings : this.modelArmor;
                    model = getArmorModelHook(player, itemstack, slotIn, model);
                    // The parent model's m_102872_, m_6839_, m_117125_ and m_6973_ all run before
                    // the gun offsets. The += and -= adjustments below are made relative to the
                    // values these calls leave.
                    this.m_117386_().m_102872_(model);
                    model.m_6839_(player, limbSwing, limbSwingAmount, partialTicks);
                    this.m_117125_(model, slotIn);
                    model.m_6973_(player, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

                    ModelPart leftArm = model.f_102812_;
                    ModelPart rightArm = model.f_102811_;
                    // Shares its m_21255_ test with shouldRender, so no gun offsets are applied in
                    // that state.
                    if (AVACommonUtil.getHeldStack(player).m_41720_() instanceof AVAItemGun && !player.m_21255_())
                    {
                        AVAItemGun gun = AVACommonUtil.getGun(player);
                        if (!player.m_20142_())
                        {
                            // Only animations 1 and 2 are handled. Any other value leaves the arm
                            // parts exactly as m_6973_ set them.
                            switch (gun.getHeldAnimation())
                            {
                                case 1 ->
                                {
                                    // f_104200_ to f_104202_ are shifted relative to their posed
                                    // values, while f_104203_ to f_104205_ are overwritten with
                                    // fixed values.
                                    leftArm.f_104200_ -= 2.15F;
                                    leftArm.f_104201_ -= 0.45F;
                                    leftArm.f_104202_ += 0.75F;
                                    leftArm.f_104204_ = 0.215F;
                                    leftArm.f_104205_ = 0.05F;

                                    rightArm.f_104200_ += 3F;
                                    rightArm.f_104201_ += 1.3F;
                                    rightArm.f_104202_ += 1.9138273F;
                                    rightArm.f_104203_ = -1.15F;
                                    rightArm.f_104204_ = -0.125F;
                                    // Uses an exact float comparison of m_20185_ and m_20189_
                                    // against f_19790_ and f_19792_. Only when both pairs are
                                    // equal does f_104203_ get 199.75; otherwise it gets the
                                    // slightly larger 199.76335.
                                    if (player.m_20185_() == player.f_19790_ && player.m_20189_() == player.f_19792_)
                                    {
                                        leftArm.f_104203_ = 199.75F;
                                    }
                                    else
                                    {
                                        leftArm.f_104203_ = 199.76335F;
                                    }
                                }
                                case 2 ->
                                {
                                    leftArm.f_104200_ -= 1.75F;
                                    leftArm.f_104201_ += 0.75F;
                                    leftArm.f_104202_ += 0.75F;
                                    leftArm.f_104204_ = 0.7F;

                                    rightArm.f_104200_ += 2.9F;
                                    rightArm.f_104201_ -= 0.25F;
                                    rightArm.f_104202_ -= 0.85F;
                                    rightArm.f_104203_ = -0.95F;
                                    rightArm.f_104204_ = 0.15F;
                                    // Same test as in case 1. In the unequal branch, f_104205_ is
                                    // also set; in the equal branch, f_104205_ keeps its posed
                                    // value.
                                    if (player.m_20185_() == player.f_19790_ && player.m_20189_() == player.f_19792_)
                                    {
                                        leftArm.f_104203_ = 200F;
                                    }
                                    else
                                    {
                                        leftArm.f_104203_ = 200.01335F;
                                        leftArm.f_104205_ = -0.08617267F;
                                    }
                                }
                            }
                        }
                        else
                        {
                            int runTag = gun.initTags(AVACommonUtil.getHeldStack(player)).m_128451_("run");
                            // Same phase rule as in renderPlayerEvent, so the armour and the drawn
                            // arms switch between poses on the same "run" values.
                            boolean phase = runTag <= 3 || (runTag > 6 && runTag <= 9);
                            switch (AVACommonUtil.getGun(player).getRunAnimation()) {
                                case 1 -> {
                                    leftArm.f_104200_ -= 1.7F;
                                    // Adds a double to a float field. The compound assignment
                                    // narrows the sum back to float. When phase is true it adds
                                    // 0.85, otherwise 0.25.
                                    leftArm.f_104201_ += phase ? 0.85D : 0.25D;
                                    leftArm.f_104202_ += 0.85F;
                                    leftArm.f_104204_ = phase ? 0F : -0.3F;
                                    leftArm.f_104205_ = phase ? -0.2F : 0F;

                                    rightArm.f_104200_ += 0.45F;
                                    rightArm.f_104201_ += 0.6F;
                                    rightArm.f_104202_ += 4.4638276F;
                                    rightArm.f_104203_ = phase ? -1.35F : -1.15F;
                                    rightArm.f_104204_ = 0.175F;
                                    if (player.m_20185_() == player.f_19790_ && player.m_20189_() == player.f_19792_)
                                    {
                                        leftArm.f_104203_ = phase ? 200.45F : 200.7F;
                                    }
                                    else
                                    {
                                        // Worked example: with phase true, the unequal-position
                                        // branch gives 200.45 + 0.013358736, or about 200.4634,
                                        // compared with 200.45 when the positions are equal.
                                        leftArm.f_104203_ = 0.013358736F + (phase ? 200.45F : 200.7F);
                                    }
                                }
                                // Same values as held animation case 2, so a type 2 gun keeps the
                                // same armour arm pose whether or not m_20142_ is true.
                                case 2 -> {
                                    leftArm.f_104200_ -= 1.75F;
                                    leftArm.f_104201_ += 0.75F;
                                    leftArm.f_104202_ += 0.75F;
                                    leftArm.f_104204_ = 0.7F;

                                    rightArm.f_104200_ += 2.9F;
                                    rightArm.f_104201_ -= 0.25F;
                                    rightArm.f_104202_ -= 0.85F;
                                    rightArm.f_104203_ = -0.95F;
                                    rightArm.f_104204_ = 0.15F;
                                    if (player.m_20185_() == player.f_19790_ && player.m_20189_() == player.f_19792_)
                                    {
                                        leftArm.f_104203_ = 200F;
                                    }
                                    else
                                    {
                                        leftArm.f_104203_ = 200.01335F;
                                        leftArm.f_104205_ = -0.08617267F;
                                    }
                                }
                            }
                        }
                    }

                    boolean hasGlint = itemstack.m_41790_();
                    if (armorItem instanceof DyeableLeatherItem)
                    {
                        // Unpacks a 0xRRGGBB colour into three 0–1 factors. Worked example:
                        // 0xA06540 gives 160/255 ≈ 0.627, 101/255 ≈ 0.396 and 64/255 ≈ 0.251.
                        int i = ((DyeableLeatherItem) armorItem).m_41121_(itemstack);
                        float f = (float) (i >> 16 & 255) / 255.0F;
                        float f1 = (float) (i >> 8 & 255) / 255.0F;
                        float f2 = (float) (i & 255) / 255.0F;
                        // Dyeable armour is drawn twice: first the tinted base texture, then the
                        // "overlay" texture untinted, with the same model and glint flag.
                        this.renderArmor(matrixStackIn, bufferIn, packedLightIn, hasGlint, model, f, f1, f2, getArmorResource(player, itemstack, slotIn, null));
                        this.renderArmor(matrixStackIn, bufferIn, packedLightIn, hasGlint, model, 1.0F, 1.0F, 1.0F, getArmorResource(player, itemstack, slotIn, "overlay"));
                    }
                    else
                    {
                        this.renderArmor(matrixStackIn, bufferIn, packedLightIn, hasGlint, model, 1.0F, 1.0F, 1.0F, getArmorResource(player, itemstack, slotIn, null));
                    }
                }
            }
        }

        private void renderArmor(PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn, boolean glintIn, HumanoidModel<E> modelIn, float red, float green, float blue, ResourceLocation armorResource)
        {
            // The vertex consumer combines the armour texture's render type with the glint flag
            // through ItemRenderer.m_115211_. Each call fetches a fresh consumer from the buffer
            // source.
            VertexConsumer vertexBuilder = ItemRenderer.m_115211_(bufferIn, RenderType.m_110458_(armorResource), false, glintIn);
            modelIn.m_7695_(matrixStackIn, vertexBuilder, packedLightIn, OverlayTexture.f_118083_, red, green, blue, 1.0F);
        }
    }

    public static class AVAHeldItemLayer<E extends LivingEntity> extends ItemInHandLayer<E, HumanoidModel<E>>
    {
        public AVAHeldItemLayer(RenderLayerParent<E, HumanoidModel<E>> renderer)
        {
            super(renderer);
        }

        @Override
        public void m_6494_(PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn, LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
        {
            // When m_5737_ is RIGHT, the m_21205_ stack becomes otherStack and is drawn with the
            // right-hand transform. Otherwise the two stacks swap hands.
            boolean isRightHanded = entity.m_5737_() == HumanoidArm.RIGHT;
            ItemStack itemstack = isRightHanded ? entity.m_21206_() : entity.m_21205_();
            ItemStack otherStack = isRightHanded ? entity.m_21205_() : entity.m_21206_();
            // Nothing is pushed or drawn when both stacks report m_41619_.
            if (!itemstack.m_41619_() || !otherStack.m_41619_())
            {
                matrixStackIn.m_85836_();
                // When the parent model's f_102610_ is set, everything the layer draws is raised
                // by 0.75 and halved in size, inside the outer push/pop.
                if (this.m_117386_().f_102610_)
                {
                    float scale = 0.5F;
                    matrixStackIn.m_85837_(0.0F, 0.75F, 0.0F);
                    matrixStackIn.m_85841_(scale, scale, scale);
                }
                // The right hand is drawn before the left. Each doRender call pushes and pops its
                // own pose, so one hand's transform never reaches the other.
                doRender(entity, otherStack, ItemTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, HumanoidArm.RIGHT, matrixStackIn, bufferIn, packedLightIn);
                doRender(entity, itemstack, ItemTransforms.TransformType.THIRD_PERSON_LEFT_HAND, HumanoidArm.LEFT, matrixStackIn, bufferIn, packedLightIn);
                matrixStackIn.m_85849_();
            }
        }

        private void doRender(LivingEntity entityIn, ItemStack stackIn, ItemTransforms.TransformType transformTypeIn, HumanoidArm side, PoseStack matrixIn, MultiBufferSource bufferIn, int combinedLightIn)
        {
            if (!stackIn.m_41619_())
            {
                matrixIn.m_85836_();
                // Base transform: rotate -110 degrees about f_122223_, then 180 degrees about
                // f_122225_, then move by ±1/16 (−0.0625 for the left hand, 0.0625 for the right),
                // 0.125 and −0.625.
                matrixIn.m_85845_(Vector3f.f_122223_.m_122240_(-110));
                matrixIn.m_85845_(Vector3f.f_122225_.m_122240_(180));
                boolean isLeft = side == HumanoidArm.LEFT;
                matrixIn.m_85837_((isLeft ? -1 : 1) / 16.0F, 0.125F, -0.625F);
                // This checks the entity's held stack, not stackIn, so while a gun is held the
                // offsets below are applied to both hands' stacks.
                if (AVACommonUtil.getHeldStack(entityIn).m_41720_() instanceof AVAItemGun && !entityIn.m_21255_())
                {
                    AVAItemGun gun = AVACommonUtil.getGun(entityIn);
                    if (!entityIn.m_20142_())
                    {
                        // When m_20142_ is false, m_6144_ chooses between two fixed translations.
                        // Unlike the running branch, this one adds no rotation.
                        if (!entityIn.m_6144_())
                        {
                            matrixIn.m_85837_(0.115F, 0.25F, 0.01F);
                        }
                        else
                        {
                            matrixIn.m_85837_(0.125F, 0.05F, -0.2F);
                        }
                    }
                    else
                    {
                        int runTag = gun.initTags(AVACommonUtil.getHeldStack(entityIn)).m_128451_("run");
                        boolean phase = runTag <= 3 || (runTag > 6 && runTag <= 9);
                        // Only run animation 2 gets its own transform. Every other value uses the
                        // default, where phase moves the z offset between −0.05 and −0.2 before
                        // three rotations.
                        switch (gun.getRunAnimation()) {
                            case 2 -> {
                                matrixIn.m_85837_(0.075F, 0.35F, 0.25F);
                                matrixIn.m_85845_(Vector3f.f_122223_.m_122240_(65));
                            }
                            default -> {
                                matrixIn.m_85837_(0.2F, 0.03F, phase ? -0.05F : -0.2F);
                                matrixIn.m_85845_(Vector3f.f_122223_.m_122240_(-25));
                                matrixIn.m_85845_(Vector3f.f_122225_.m_122240_(-20));
                                matrixIn.m_85845_(Vector3f.f_122227_.m_122240_(75));
                            }
                        }
                    }
                }
                // Passes isLeft together with the transform type, so the item renderer receives
                // both the hand side and the third-person transform chosen by the caller.
                Minecraft.m_91087_().m_91292_().m_109322_(entityIn, stackIn, transformTypeIn, isLeft, matrixIn, bufferIn, combinedLightIn);
                matrixIn.m_85849_();
            }
        }
    }
}
