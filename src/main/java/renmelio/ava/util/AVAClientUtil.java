/*
 * Client-side helpers for a gun mod. A tick countdown removes queued kill tips one at a time. Aim,
 * fire and reload actions change the player's action capability locally and then send a packet to
 * the server. Drawing helpers cover HUD fills, scope overlays, item icons and first-person pose
 * bobbing, and most of them build one or two four-vertex quads at depth -90 and draw them at once.
 * The fire path shares the static ACTION_COOLDOWN, and the hand-render events read the static
 * Cache fields, so Cache.cacheRenderHandEvent must run before onHandsRenderTransformation or
 * onHandsRenderAnimation.
 */
package renmelio.ava.util;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.platform.Lighting;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.math.Matrix4f;
import com.mojang.math.Vector3f;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.glfw.GLFW;

import renmelio.ava.events.forge.AVARenderHandEvent;
import renmelio.ava.items.armours.models.AVAArmourModel;
import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.items.guns.AVASingle;
import renmelio.ava.items.miscs.ICustomModel;
import renmelio.ava.misc.AVAWeaponUtil;
import renmelio.ava.misc.KillTips;
import renmelio.ava.misc.cap.IPlayerAction;
import renmelio.ava.misc.cap.IWorldData;
import renmelio.ava.misc.cap.PlayerAction;
import renmelio.ava.misc.config.AVAClientConfig;
import renmelio.ava.misc.packets.AVAPackets;
import renmelio.ava.misc.packets.AimMessage;
import renmelio.ava.misc.packets.AttemptToFireMessage;
import renmelio.ava.misc.packets.AttemptToReloadMessage;
import renmelio.ava.misc.packets.FiringMessage;
import renmelio.ava.misc.packets.PlaySoundMessage;
import renmelio.ava.misc.renderers.AVARenderer;
import renmelio.ava.misc.renderers.HUDIndicators;
import renmelio.ava.misc.renderers.Perspective;
import renmelio.ava.misc.renderers.models.ModifiedGunModel;

public class AVAClientUtil
{
    /**
     * Shared with fire: a positive value blocks exactly one fire call, which then resets it to
     * zero.
     */
    public static int ACTION_COOLDOWN = 0;
    /**
     * Tip queue drained by tick, one entry per countdown expiry.
     */
    public static final KillTips KILLTIPS = new KillTips();

    /**
     * Ticks each remaining tip waits before the next removal.
     */
    private static final int KILLTIPS_DISPLAY_INTERVAL = 25;
    /**
     * The starting 60 applies only if tips already exist on the first tick; otherwise tick drops
     * it to the interval straight away.
     */
    private static int KILLTIPS_CD = 60;

    /**
     * Counts down only while tips exist. Example: with three tips and a countdown of 25, the
     * decrement reaches 0 on the 25th tick, one tip is removed and the countdown goes back to 25
     * in that same call, so the last tip goes at tick 75.
     */
    public static void tick()
    {
        if (KILLTIPS_CD > 0 && !KILLTIPS.getTips().isEmpty())
            KILLTIPS_CD--;
        if (KILLTIPS_CD <= 0 && !KILLTIPS.getTips().isEmpty())
        {
            KILLTIPS.remove();
            KILLTIPS_CD = KILLTIPS_DISPLAY_INTERVAL;
        }
        // Once the queue is empty the countdown is reset, so the next tip always gets the full
        // interval instead of a leftover count.
        if (KILLTIPS.getTips().isEmpty() && KILLTIPS_CD != KILLTIPS_DISPLAY_INTERVAL)
            KILLTIPS_CD = KILLTIPS_DISPLAY_INTERVAL;
    }

    /**
     * The capability flag alone is not enough: ableToAim must also agree, and calling it may clear
     * a stale flag as a side effect.
     */
    public static boolean isAiming(Player player)
    {
        return AVACommonUtil.cap(player).isAiming() && ableToAim(player);
    }

    /**
     * Returns true only when the held stack is a gun, no HUD interaction is running, the off hand
     * holds no gun, the gun is not being drawn, and neither the single-shot rule nor the scope
     * type forbids aiming. Most false paths also clear a set aiming flag and send
     * AimMessage(false, true) so the server follows.
     */
    public static boolean ableToAim(Player player)
    {
        ItemStack stack = AVACommonUtil.getHeldStack(player);
        if (stack.m_41720_() instanceof AVAItemGun && !HUDIndicators.Interaction.interacting())
        {
            // Holding a gun in both hands cancels aiming outright.
            if (AVACommonUtil.cap(player).isAiming() && player.m_21206_().m_41720_() instanceof AVAItemGun)
            {
                AVACommonUtil.cap(player).setAiming(false);
                AVAPackets.INSTANCE.sendToServer(new AimMessage(false, true));
                return false;
            }
            AVAItemGun gun = AVACommonUtil.getGun(player);
            // initTags runs before any tag read so that the "fire" lookup below has a compound to
            // read.
            CompoundTag compound = gun.initTags(stack);

            // This path returns false without clearing the flag, so aiming can resume once drawing
            // ends.
            if (AVAWeaponUtil.isWeaponDrawing(stack))
                return false;
            // A single-shot gun whose "fire" tag is nonzero cannot aim, and neither can any gun
            // whose scope type reports noAim for this stack.
            if ((gun instanceof AVASingle && compound.m_128451_("fire") != 0) || gun.getScopeType(stack).noAim(stack))
            {
                if (AVACommonUtil.cap(player).isAiming())
                {
                    AVACommonUtil.cap(player).setAiming(false);
                    AVAPackets.INSTANCE.sendToServer(new AimMessage(false, true));
                }
                return false;
            }
            return true;
        }
        // Reached when the held item is not a gun or a HUD interaction is in progress.
        if (AVACommonUtil.cap(player).isAiming())
        {
            AVACommonUtil.cap(player).setAiming(false);
            AVAPackets.INSTANCE.sendToServer(new AimMessage(false, true));
        }
        return false;
    }

    /**
     * Each call sends AttemptToFireMessage, even when nothing fired locally. The local shot needs
     * firable to pass and ACTION_COOLDOWN to be at most zero; a positive cooldown is cleared
     * instead of firing.
     */
    public static void fire(Player player, ItemStack stack)
    {
        AVAItemGun gun = AVACommonUtil.getGun(player);
        IPlayerAction capability = AVACommonUtil.cap(player);

        if (gun.firable(player, stack))
        {
            if (ACTION_COOLDOWN <= 0)
            {
                CompoundTag compound = gun.initTags(stack);
                // firable is checked again after initTags, and only this second check decides
                // between firing and stopping.
                if (gun.firable(player, stack))
                {
                    // Recoil feeds only a pitch change and shake only a yaw change into
                    // rotateTowards, so each callback moves the view on one axis.
                    gun.fire(player.m_20193_(), player, stack, (cap, p, s, m) -> AVAItemGun.recoil(cap, p, s, m.floatValue(), (other, pitch) -> rotateTowards(player, 0.0D, pitch)), (cap, p, s, m) -> AVAItemGun.shake(cap, p, s, m.floatValue(), (other, yaw) -> rotateTowards(player, yaw, 0.0D)));
                    capability.setFiring(true);
                }
                else if (compound.m_128451_("ticks") == 0)
                    capability.setFiring(false);
                // An empty magazine starts preReload straight after the shot when the gun allows a
                // reload.
                if (compound.m_128451_("ammo") < 1 && gun.reloadable(player, stack))
                    gun.preReload(player, stack);
            }
            else
                ACTION_COOLDOWN = 0;
        }
        AVAPackets.INSTANCE.sendToServer(new AttemptToFireMessage());
    }

    /**
     * Both angles are divided by 0.15 before reaching m_19884_; for example, a pitch of 0.3
     * becomes 2.0.
     */
    public static void rotateTowards(Player player, double yaw, double pitch)
    {
        player.m_19884_(yaw / 0.15D, pitch / 0.15D);
    }

    /**
     * Compares the two players by the int from m_142049_, not by object identity.
     */
    public static boolean isSamePlayer(Player player, Player other)
    {
        return player.m_142049_() == other.m_142049_();
    }

    /**
     * Clears firing locally and mirrors the change to the server with FiringMessage(false, true).
     */
    public static void pauseFire(IPlayerAction capability)
    {
        capability.setFiring(false);
        AVAPackets.INSTANCE.sendToServer(new FiringMessage(false, true));
    }

    /**
     * The stack must hold an AVAItemGun or the cast throws. The reload message is sent whether or
     * not preReload ran, and a started reload also clears aiming on the capability.
     */
    public static void reload(Player player, ItemStack stack)
    {
        AVAItemGun gun = (AVAItemGun) stack.m_41720_();
        if (gun.reloadable(player, stack))
        {
            gun.preReload(player, stack);
            PlayerAction.getCap(player).setAiming(false);
        }
        AVAPackets.INSTANCE.sendToServer(AttemptToReloadMessage.create());
    }

    /**
     * Keeps the local flag and the server in step with one call.
     */
    public static void setAiming(IPlayerAction capability, boolean aiming)
    {
        capability.setAiming(aiming);
        AVAPackets.INSTANCE.sendToServer(new AimMessage(aiming, true));
    }

    /**
     * A sound with no registry name is dropped silently; otherwise only its name string is sent,
     * not the SoundEvent.
     */
    public static void playSound(SoundEvent sound)
    {
        if (sound.getRegistryName() == null)
            return;
        AVAPackets.INSTANCE.sendToServer(new PlaySoundMessage(sound.getRegistryName().toString()));
    }

    public static void message(String message)
    {
        message(message, ChatFormatting.WHITE);
    }

    /**
     * Does nothing when there is no local player, so it can be called at any time.
     */
    public static void message(String message, ChatFormatting colour)
    {
        Player player = Minecraft.m_91087_().f_91074_;
        if (player != null)
        {
            AVAWeaponUtil.message(player, new TextComponent(message), colour);
        }
    }

    public static void onPresetUpdate()
    {
        HUDIndicators.Preset.PRESET_SET_DISPLAY = 60;
    }

    // Applies the inverse of the view bobbing transform before rendering
    public static void revertBobbing(PoseStack matrixStackIn, float partialTicks, Runnable render)
    {
        // The option value is saved here and written back after rendering.
        boolean bob = Minecraft.m_91087_().f_91066_.f_92080_;
        // The view is corrected only when the option is on and the camera entity is a Player.
        boolean shouldRevert = bob && Minecraft.m_91087_().m_91288_() instanceof Player;
        if (shouldRevert)
        {
            Player player = (Player)Minecraft.m_91087_().m_91288_();
            float delta = player.f_19787_ - player.f_19867_;
            // The angle is the negated walk distance, interpolated by partialTicks, and amount is
            // interpolated between the two bob fields.
            float angle = -(player.f_19787_ + delta * partialTicks);
            float amount = Mth.m_14179_(partialTicks, player.f_36099_, player.f_36100_);

            // Each term is the negation of a bob offset. Example: angle 0.5 and amount 1 give
            // sin(π/2) = 1 and cos(π/2) = 0, so x shifts by -0.5, y by 0 and the roll argument is
            // -3.
            matrixStackIn.m_85837_(-(Mth.m_14031_(angle * (float) Math.PI) * amount * 0.5F), -(-Math.abs(Mth.m_14089_(angle * (float) Math.PI) * amount)), 0.0D);
            matrixStackIn.m_85845_(Vector3f.f_122227_.m_122240_(-Mth.m_14031_(angle * (float) Math.PI) * amount * 3.0F));
            matrixStackIn.m_85845_(Vector3f.f_122223_.m_122240_(-Math.abs(Mth.m_14089_(angle * (float) Math.PI - 0.2F) * amount) * 5.0F));
        }
        render.run();
        // Writing back the saved value stops the render callback from leaving the option changed.
        Minecraft.m_91087_().f_91066_.f_92080_ = bob;
    }

    /**
     * Call with true before drawing and with false afterwards; the false branch also resets the
     * four 1.0 arguments before its second call.
     */
    @OnlyIn(Dist.CLIENT)
    public static void drawTransparent(boolean enable)
    {
        if (enable)
        {
            RenderSystem.m_69478_();
            RenderSystem.m_69453_();
        }
        else
        {
            RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
            RenderSystem.m_69461_();
        }
    }

    /**
     * x is centred and offset, but both y edges are halved. Example: a 400x300 screen with zero
     * offsets, width 10 and height 20 gives x 195 to 205 and y 150 to 160.
     */
    public static void fill(PoseStack stack, int screenWidth, int screenHeight, int xOffset, int yOffset, int width, int height, int colour)
    {
        float x = screenWidth / 2.0F + xOffset;
        float y = (float) screenHeight + yOffset;
        GuiComponent.m_93172_(stack, (int) x - width / 2, (int) y / 2, (int) x + width / 2, (int) (y + height) / 2, colour);
    }

    /**
     * Returns false without a local player or level. When m_5776_ is true it looks up the UAVC map
     * by the m_142049_ int key, otherwise the UAVS map by the m_142081_ key.
     */
    public static boolean isCaughtByUAV(LivingEntity entity)
    {
        Player player = Minecraft.m_91087_().f_91074_;
        if (player == null)
            return false;
        Level world = player.f_19853_;
        if (world == null)
            return false;
        IWorldData cap = AVACommonUtil.cap(world);
        return world.m_5776_() ? cap.getUAVC().containsKey(entity.m_142049_()) : cap.getUAVS().containsKey(entity.m_142081_());
    }

    /**
     * Draws a full-screen quad with UVs 0 to 1 using whatever texture is already bound; it binds
     * none itself.
     */
    @OnlyIn(Dist.CLIENT)
    public static void fillScreen(int screenWidth, int screenHeight)
    {
        Tesselator tessellator = Tesselator.m_85913_();
        BufferBuilder bufferbuilder = tessellator.m_85915_();
        bufferbuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);
        bufferbuilder.m_5483_(0.0D, screenHeight, -90.0D).m_7421_(0.0F, 1.0F).m_5752_();
        bufferbuilder.m_5483_(screenWidth, screenHeight, -90.0D).m_7421_(1.0F, 1.0F).m_5752_();
        bufferbuilder.m_5483_(screenWidth, 0.0D, -90.0D).m_7421_(1.0F, 0.0F).m_5752_();
        bufferbuilder.m_5483_(0.0D, 0.0D, -90.0D).m_7421_(0.0F, 0.0F).m_5752_();
        tessellator.m_85914_();
    }

    @OnlyIn(Dist.CLIENT)
    public static void fillCentredMaxWithFilledSides(int screenWidth, int screenHeight, ResourceLocation image)
    {
        // The image is drawn first and the black side bars after it.
        fillCentredMax(screenWidth, screenHeight, image);
        fillBlankSides(screenWidth, screenHeight);
    }

    /**
     * Draws the image as a square with sides equal to screenHeight, centred horizontally. Example:
     * an 854x480 screen gives w = 187 and p = 667, a 480-wide quad. On a screen taller than it is
     * wide, w goes negative and the image runs past both edges.
     */
    @OnlyIn(Dist.CLIENT)
    public static void fillCentredMax(int screenWidth, int screenHeight, ResourceLocation image)
    {
        Tesselator tessellator = Tesselator.m_85913_();
        BufferBuilder bufferbuilder = tessellator.m_85915_();
        int w = (screenWidth - screenHeight) / 2;
        int p = screenWidth - w;
        RenderSystem.m_157456_(0, image);
        bufferbuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);
        bufferbuilder.m_5483_(w, screenHeight, -90.0D).m_7421_(0.0F, 1.0F).m_5752_();
        bufferbuilder.m_5483_(p, screenHeight, -90.0D).m_7421_(1.0F, 1.0F).m_5752_();
        bufferbuilder.m_5483_(p, 0.0D, -90.0D).m_7421_(1.0F, 0.0F).m_5752_();
        bufferbuilder.m_5483_(w, 0.0D, -90.0D).m_7421_(0.0F, 0.0F).m_5752_();
        tessellator.m_85914_();
    }

    /**
     * Covers the strips left and right of the centred square with AVARenderer.BLACK. With 854x480
     * these are 0 to 187 and 667 to 854.
     */
    @OnlyIn(Dist.CLIENT)
    public static void fillBlankSides(int screenWidth, int screenHeight)
    {
        RenderSystem.m_157456_(0, AVARenderer.BLACK);
        int w = (screenWidth - screenHeight) / 2;
        int p = screenWidth - w;
        Tesselator tessellator = Tesselator.m_85913_();
        BufferBuilder bufferbuilder = tessellator.m_85915_();
        bufferbuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);
        bufferbuilder.m_5483_(0.0D, screenHeight, -90.0D).m_7421_(0.0F, 1.0F).m_5752_();
        bufferbuilder.m_5483_(w, screenHeight, -90.0D).m_7421_(1.0F, 1.0F).m_5752_();
        bufferbuilder.m_5483_(w, 0.0D, -90.0D).m_7421_(1.0F, 0.0F).m_5752_();
        bufferbuilder.m_5483_(0.0D, 0.0D, -90.0D).m_7421_(0.0F, 0.0F).m_5752_();
        tessellator.m_85914_();
        // A second begin call on a fresh builder is needed because the first quad was already
        // drawn.
        bufferbuilder = tessellator.m_85915_();
        bufferbuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);
        bufferbuilder.m_5483_(p, screenHeight, -90.0D).m_7421_(0.0F, 1.0F).m_5752_();
        bufferbuilder.m_5483_(screenWidth, screenHeight, -90.0D).m_7421_(1.0F, 1.0F).m_5752_();
        bufferbuilder.m_5483_(screenWidth, 0.0D, -90.0D).m_7421_(1.0F, 0.0F).m_5752_();
        bufferbuilder.m_5483_(p, 0.0D, -90.0D).m_7421_(0.0F, 0.0F).m_5752_();
        tessellator.m_85914_();
    }

    /**
     * Translating to the centre, scaling, rotating and translating back keeps the screen centre
     * fixed, so the rotation and scale pivot on it.
     */
    @OnlyIn(Dist.CLIENT)
    public static void rotateRelative(Entity origin, Vec3 target, PoseStack stack, float screenWidth, float screenHeight, float scale)
    {
        float w = screenWidth / 2.0F;
        float h = screenHeight / 2.0F;
        stack.m_85837_(w, h, 0.0D);
        stack.m_85841_(scale, scale, scale);
        stack.m_85845_(Vector3f.f_122227_.m_122240_(AVAWeaponUtil.getRelativeDegreesHorizontal(origin, target)));
        stack.m_85837_(-w, -h, 0.0D);
    }

    /**
     * The caller's transforms act only between the two stack calls. The quad is a square of side
     * screenWidth / 2 centred on the screen: 800x600 gives x 200 to 600 and y 100 to 500, with
     * each vertex run through the transformed matrix.
     */
    public static void blitCentreRelative(PoseStack stack, Consumer<PoseStack> transforms, float screenWidth, float screenHeight)
    {
        stack.m_85836_();
        transforms.accept(stack);
        Matrix4f matrix = stack.m_85850_().m_85861_();
        Tesselator tessellator = Tesselator.m_85913_();
        BufferBuilder bufferbuilder = tessellator.m_85915_();
        bufferbuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);
        float w = screenWidth / 4.0F;
        bufferbuilder.m_85982_(matrix, w, screenHeight / 2.0F + w, -90.0F).m_7421_(0.0F, 1.0F).m_5752_();
        bufferbuilder.m_85982_(matrix, w * 3.0F, screenHeight / 2.0F + w, -90.0F).m_7421_(1.0F, 1.0F).m_5752_();
        bufferbuilder.m_85982_(matrix, w * 3.0F, screenHeight / 2.0F - w, -90.0F).m_7421_(1.0F, 0.0F).m_5752_();
        bufferbuilder.m_85982_(matrix, w, screenHeight / 2.0F - w, -90.0F).m_7421_(0.0F, 0.0F).m_5752_();
        tessellator.m_85914_();
        stack.m_85849_();
    }

    /**
     * textureDimension is passed as both texture sizes, so the texture is taken to be square.
     */
    public static void blitCentreRelative(PoseStack stack, Consumer<PoseStack> transforms, int textureDimension, int x, int y, int width, int height, float textureOffsetX, float textureOffsetY, int textureSizeX, int textureSizeY, float screenWidth, float screenHeight)
    {
        stack.m_85836_();
        transforms.accept(stack);
        GuiComponent.m_93160_(stack, x, y, width, height, textureOffsetX, textureOffsetY, textureSizeX, textureSizeY, textureDimension, textureDimension);
        stack.m_85849_();
    }

    /**
     * Scales about the screen centre rather than the origin, using the same
     * translate-scale-translate order as rotateRelative.
     */
    public static void scale(PoseStack stack, float scale, float screenWidth, float screenHeight)
    {
        float x = screenWidth / 2.0F;
        float y = screenHeight / 2.0F;
        stack.m_85837_(x, y, 0.0D);
        stack.m_85841_(scale, scale, scale);
        stack.m_85837_(-x, -y, 0.0D);
    }

    public static boolean leftMouseDown(Minecraft minecraft)
    {
        return mouseDown(minecraft, GLFW.GLFW_MOUSE_BUTTON_LEFT);
    }

    public static boolean middleMouseDown(Minecraft minecraft)
    {
        return mouseDown(minecraft, GLFW.GLFW_MOUSE_BUTTON_MIDDLE);
    }

    public static boolean rightMouseDown(Minecraft minecraft)
    {
        return mouseDown(minecraft, GLFW.GLFW_MOUSE_BUTTON_RIGHT);
    }

    /**
     * 1 is GLFW_PRESS, so this is true only while the button is held.
     */
    public static boolean mouseDown(Minecraft minecraft, int mouse)
    {
        return GLFW.glfwGetMouseButton(minecraft.m_91268_().m_85439_(), mouse) == 1;
    }

    /**
     * Samples the bob at the current tick and at the next tick, keeps only the translations,
     * scaled by -0.05, -0.05 and -0.075, and interpolates between the two samples by partialTicks.
     * The rotations that bob produces are thrown away.
     */
    public static void bobMatrixStack(PoseStack stack, Player player, float partialTicks)
    {
        Vector3f rotation = new Vector3f(0.0F, 0.0F, 0.0F);
        Vector3f translation = new Vector3f(0.0F, 0.0F, 0.0F);
        ModifiedGunModel.bob(rotation, translation, player.f_19797_);
        Perspective perspective = new Perspective(new Vector3f(0.0F, 0.0F, 0.0F), new Vector3f(translation.m_122239_() * -0.05F, translation.m_122269_() * -0.05F, translation.m_122260_() * -0.075F), new Vector3f(1.0F, 1.0F, 1.0F));

        rotation = new Vector3f(0.0F, 0.0F, 0.0F);
        translation = new Vector3f(0.0F, 0.0F, 0.0F);
        ModifiedGunModel.bob(rotation, translation, player.f_19797_ + 1);
        Perspective perspectiveLast = new Perspective(new Vector3f(0.0F, 0.0F, 0.0F), new Vector3f(translation.m_122239_() * -0.05F, translation.m_122269_() * -0.05F, translation.m_122260_() * -0.075F), new Vector3f(1.0F, 1.0F, 1.0F));

        transferStack(stack, perspectiveLast.getPerspectivePartial(perspective, partialTicks));
        // While m_20096_ is false and the jump-animation option is on, the stack is also shifted
        // by -0.05 on its third axis.
        if (!player.m_20096_() && AVAClientConfig.FP_JUMP_ANIMATION.get())
            stack.m_85837_(0.0D, 0.0D, -0.05F);
    }

    /**
     * degree must hold at least three entries. The rotations apply in a fixed order, which matters
     * because rotations do not commute.
     */
    public static void rotateStack(PoseStack stack, float[] degree)
    {
        stack.m_85845_(Vector3f.f_122223_.m_122240_(degree[0]));
        stack.m_85845_(Vector3f.f_122225_.m_122240_(degree[1]));
        stack.m_85845_(Vector3f.f_122227_.m_122240_(degree[2]));
    }

    /**
     * Translation comes first, then rotation, then scale, so the scale does not stretch the
     * translation.
     */
    public static void transferStack(PoseStack stack, Perspective perspective3f)
    {
        stack.m_85837_(perspective3f.translation.m_122239_(), perspective3f.translation.m_122260_(), perspective3f.translation.m_122269_());
        rotateStack(stack, perspective3f.getRotation());
        stack.m_85841_(perspective3f.scale.m_122239_(), perspective3f.scale.m_122260_(), perspective3f.scale.m_122269_());
    }

    /**
     * Only ICustomModel items are handled. getCustomModel receives the inventory model even when
     * it is null, and the registry entry is replaced only when both the old and new models are
     * non-null.
     */
    public static void replaceModel(ModelBakeEvent event, Item item)
    {
        if (item instanceof ICustomModel)
        {
            ModelResourceLocation loc = new ModelResourceLocation(item.getRegistryName() + "#inventory");
            BakedModel origin = event.getModelRegistry().get(loc);
            BakedModel newModel = ((ICustomModel) item).getCustomModel(origin);
            if (origin != null && newModel != null)
                event.getModelRegistry().put(loc, newModel);
        }
    }

    /**
     * Returns null for anything that is not a gun and otherwise builds the path from the master
     * gun's name. For example, a master path "rifle" gives "ava:rifle/rifle_simple#inventory".
     */
    @Nullable
    public static ModelResourceLocation getSimpleModelFor(Item item)
    {
        if (!(item instanceof AVAItemGun))
            return null;
        item = ((AVAItemGun) item).getMaster();
        String name = item.getRegistryName().m_135815_();
        return new ModelResourceLocation("ava:" + name + "/" + name + "_simple#inventory");
    }

    /**
     * Draws the item in a 16-pixel cell at x, y: it shifts by 8 to centre, flips the second axis
     * and scales by 16.
     */
    public static void renderItemStack(PoseStack stack, ItemStack item, int x, int y)
    {
        Minecraft minecraft = Minecraft.m_91087_();
        ItemRenderer renderer = minecraft.m_91291_();
        BakedModel bakedmodel = renderer.m_174264_(item, null, null, 0);
        stack.m_85836_();
        RenderSystem.m_157456_(0, TextureAtlas.f_118259_);
        minecraft.f_90987_.m_118506_(TextureAtlas.f_118259_).m_117960_(false, false);
        RenderSystem.m_69478_();
        RenderSystem.m_69408_(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
        stack.m_85837_((float) x, (float) y, 100.0F + renderer.f_115093_);
        stack.m_85837_(8.0D, 8.0D, 0.0D);
        stack.m_85841_(1.0F, -1.0F, 1.0F);
        stack.m_85841_(16.0F, 16.0F, 16.0F);
        MultiBufferSource.BufferSource buffer = Minecraft.m_91087_().m_91269_().m_110104_();
        // Models that are not side-lit switch lighting for this draw only, and the other lighting
        // call after drawing switches it back.
        boolean notSideLit = !bakedmodel.m_7547_();
        if (notSideLit)
            Lighting.m_84930_();
        renderer.m_115143_(item, ItemTransforms.TransformType.GUI, false, stack, buffer, 15728880, OverlayTexture.f_118083_, bakedmodel);
        // The buffer is flushed before the state is restored, so the draw happens with the
        // settings made above.
        buffer.m_109911_();
        RenderSystem.m_69482_();
        if (notSideLit)
            Lighting.m_84931_();
        stack.m_85849_();
    }

    /**
     * Builds the event from the last cached hand render and returns it after posting, so the
     * caller can read any changes listeners made.
     */
    public static AVARenderHandEvent.Transformation onHandsRenderTransformation(AVARenderHandEvent.Type type)
    {
        AVARenderHandEvent.Transformation event = new AVARenderHandEvent.Transformation(Cache.HAND, Cache.STACK, Cache.BUFFERS, Cache.LIGHT, Cache.PARTIAL_TICKS, Cache.PITCH, Cache.SWING, Cache.EQUIP_PROGRESS, Cache.ITEM, Cache.MASTER, type);
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    /**
     * Works like the transformation variant but posts an Animation event built from the same
     * cached values.
     */
    public static AVARenderHandEvent.Animation onHandsRenderAnimation(AVARenderHandEvent.Type type)
    {
        AVARenderHandEvent.Animation event = new AVARenderHandEvent.Animation(Cache.HAND, Cache.STACK, Cache.BUFFERS, Cache.LIGHT, Cache.PARTIAL_TICKS, Cache.PITCH, Cache.SWING, Cache.EQUIP_PROGRESS, Cache.ITEM, Cache.MASTER, type);
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    /**
     * The thresholds are checked in ascending order and the first match wins. Example: with red
     * 25, yellow 50 and green 75, a value of 40 is yellow and 80 is aqua; the number is appended
     * as coloured text and the same component is returned.
     */
    public static MutableComponent applyStyleForPercentage(MutableComponent component, float percentage, float red, float yellow, float green)
    {
        ChatFormatting colour = ChatFormatting.AQUA;
        if (percentage <= red)
            colour = ChatFormatting.RED;
        else if (percentage <= yellow)
            colour = ChatFormatting.YELLOW;
        else if (percentage <= green)
            colour = ChatFormatting.GREEN;
        return component.m_7220_(new TextComponent(String.valueOf(percentage)).m_6270_(Style.f_131099_.m_131157_(colour)));
    }

    /**
     * Each boot copies its leg's part, just like the leg armour, and visibility is synced last.
     */
    public static void copyArmourRotationFromBody(AVAArmourModel<?> model)
    {
        model.armorHead.m_104315_(model.f_102808_);
        model.armorBody.m_104315_(model.f_102810_);
        model.armorRightArm.m_104315_(model.f_102811_);
        model.armorLeftArm.m_104315_(model.f_102812_);
        model.armorRightLeg.m_104315_(model.f_102813_);
        model.armorLeftLeg.m_104315_(model.f_102814_);
        model.armorRightBoot.m_104315_(model.f_102813_);
        model.armorLeftBoot.m_104315_(model.f_102814_);
        model.copyVisibility();
    }

    /**
     * Static snapshot of the most recent hand render, shared by the two event builders; the fields
     * stay null or zero until the first cacheRenderHandEvent call.
     */
    public static class Cache
    {
        public static InteractionHand HAND;
        public static PoseStack STACK;
        public static MultiBufferSource BUFFERS;
        public static int LIGHT;
        public static float PARTIAL_TICKS;
        public static float PITCH;
        public static float SWING;
        public static float EQUIP_PROGRESS;
        public static ItemStack ITEM;
        public static AVAItemGun MASTER;

        /**
         * Overwrites every field at once, so the events built afterwards all see values from the
         * same render call.
         */
        public static void cacheRenderHandEvent(RenderHandEvent event, AVAItemGun master)
        {
            HAND = event.getHand();
            STACK = event.getMatrixStack();
            BUFFERS = event.getBuffers();
            LIGHT = event.getLight();
            PARTIAL_TICKS = event.getPartialTicks();
            PITCH = event.getInterpolatedPitch();
            SWING = event.getSwingProgress();
            EQUIP_PROGRESS = event.getEquipProgress();
            ITEM = event.getItemStack();
            MASTER = master;
        }
    }
}
