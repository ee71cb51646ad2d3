/*
 * Drives the local player's heads-up overlays: a hurt-direction marker, a nearby-grenade warning,
 * a preset panel, a UAV notice, a zombie proximity beeper and a hold-to-interact progress bar.
 * tick is meant to run once per client tick and render once per frame, and both walk the same
 * fixed indicator instances through forEach. Each indicator keeps its state in static fields that
 * its tick writes and its render reads, so a frame shows what the latest tick found. render draws
 * an indicator only when its own gates pass, all inside one transparency toggle.
 */
package renmelio.ava.misc.renderers;

import com.google.common.collect.ImmutableSet;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.math.Matrix4f;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

import renmelio.ava.blocks.IInteractable;
import renmelio.ava.competitive_mode.CompetitiveModeClient;
import renmelio.ava.entities.throwables.HandGrenadeEntity;
import renmelio.ava.misc.AVASounds;
import renmelio.ava.misc.AVAWeaponUtil;
import renmelio.ava.misc.HurtInfo;
import renmelio.ava.misc.cap.IPlayerAction;
import renmelio.ava.misc.config.AVAClientConfig;
import renmelio.ava.misc.packets.AVAPackets;
import renmelio.ava.misc.packets.InteractionCompletionMessage;
import renmelio.ava.util.AVAClientUtil;
import renmelio.ava.util.AVACommonUtil;

public class HUDIndicators
{
    /**
     * Each indicator is one shared instance, and the set fixes the order in which tick and render
     * visit them.
     */
    private static final ImmutableSet<IIndicator> INDICATORS = ImmutableSet.of(new Hurt(), new Projectile(), new Preset(), new UAVReconnaissance(), new BioIndicator(), new Interaction());

    public static void tick(Minecraft minecraft, Player player)
    {
        forEach(indicator -> indicator.tick(minecraft, player));
    }

    @SuppressWarnings("deprecation")
    public static void render(Minecraft minecraft, Player player, PoseStack stack, IPlayerAction capability, float screenWidth, float screenHeight)
    {
        // Transparency is switched on once for the whole pass and off after it, so an indicator
        // that turns it on itself is still reset here.
        AVAClientUtil.drawTransparent(true);
        forEach(indicator ->
        {
            // All three gates must pass: canRender, the view check when firstPersonOnly is true,
            // and isFullEquipped when requiredFullyEquipped is true. With the defaults, as in
            // Hurt, all three apply, while Preset and Interaction skip the equipment check.
            if (indicator.canRender(minecraft, player) && (!indicator.firstPersonOnly() || minecraft.f_91066_.m_92176_().m_90612_()) && (!indicator.requiredFullyEquipped() || AVACommonUtil.isFullEquipped(player)))
                indicator.render(minecraft, player, stack, capability, screenWidth, screenHeight);
        });
        AVAClientUtil.drawTransparent(false);
    }

    public static void forEach(Consumer<IIndicator> consumer)
    {
        ImmutableSet.copyOf(INDICATORS).forEach(consumer);
    }

    /**
     * Contract for one overlay. By default tick does nothing, the indicator is always renderable,
     * it is first-person only and it needs full equipment, so an implementation overrides only
     * what differs.
     */
    public interface IIndicator
    {
        default void tick(Minecraft minecraft, Player player)
        {

        }

        default boolean canRender(Minecraft minecraft, Player player)
        {
            return true;
        }

        default boolean firstPersonOnly()
        {
            return true;
        }

        default boolean requiredFullyEquipped()
        {
            return true;
        }

        void render(Minecraft minecraft, Player player, PoseStack stack, IPlayerAction capability, float screenWidth, float screenHeight);
    }

    /**
     * Draws one textured quad per hurt entry, each rotated toward that entry's attacker position
     * by rotateRelative. The loop walks a new list built from the capability's entries.
     */
    @SuppressWarnings("deprecation")
    static class Hurt implements IIndicator
    {
        private static final ResourceLocation HURT_INDICATOR = new ResourceLocation("ava:textures/overlay/hurt_indicator.png");

        @Override
        public void render(Minecraft minecraft, Player player, PoseStack stack, IPlayerAction capability, float screenWidth, float screenHeight)
        {
            RenderSystem.m_157456_(0, HURT_INDICATOR);
            for (HurtInfo.Info info : new ArrayList<>(capability.getHurtInfo().getInfo()))
            {
                stack.m_85836_();
                AVAClientUtil.rotateRelative(player, info.attackerPos, stack, screenWidth, screenHeight, 1);
                Matrix4f matrix = stack.m_85850_().m_85861_();

                Tesselator tessellator = Tesselator.m_85913_();
                BufferBuilder bufferbuilder = tessellator.m_85915_();
                bufferbuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);
                // The quad spans half the screen width and is centred: with screenWidth 400, w is
                // 100, so x runs from 100 to 300 and y from screenHeight / 2 - 100 to screenHeight
                // / 2 + 100.
                float w = screenWidth / 4;
                // Vertices go bottom-left, bottom-right, top-right, top-left, each with the
                // matching texture corner.
                bufferbuilder.m_85982_(matrix, w, screenHeight / 2 + w, -90).m_7421_(0, 1).m_5752_();
                bufferbuilder.m_85982_(matrix, w * 3, screenHeight / 2 + w, -90).m_7421_(1, 1).m_5752_();
                bufferbuilder.m_85982_(matrix, w * 3, screenHeight / 2 - w, -90).m_7421_(1, 0).m_5752_();
                bufferbuilder.m_85982_(matrix, w, screenHeight / 2 - w, -90).m_7421_(0, 0).m_5752_();
                tessellator.m_85914_();
                stack.m_85849_();
            }
        }
    }

    public static class Preset implements IIndicator
    {
        /**
         * Public tick countdown for the preset panel: the panel shows only while it is above 0,
         * and each tick lowers it by one, never below 0.
         */
        public static int PRESET_SET_DISPLAY = 0;

        @Override
        public void tick(Minecraft minecraft, Player player)
        {
            if (PRESET_SET_DISPLAY > 0)
                PRESET_SET_DISPLAY--;
        }

        @Override
        public boolean canRender(Minecraft minecraft, Player player)
        {
            return PRESET_SET_DISPLAY > 0;
        }

        @Override
        public void render(Minecraft minecraft, Player player, PoseStack stack, IPlayerAction capability, float screenWidth, float screenHeight)
        {
            RenderSystem.m_157429_(1, 1, 1, 1);
            // The three fill calls stack bands end to end along one axis: 80 + 10 = 90 and 90 + 70
            // = 160, so the panel runs from 80 to 170 with a lighter strip at each edge.
            AVAClientUtil.fill(stack, (int) screenWidth, (int) screenHeight, 0, 80, 120, 10, 0xBFE6FFF5);
            AVAClientUtil.fill(stack, (int) screenWidth, (int) screenHeight, 0, 90, 120, 70, 0xBF99FFE6);
            AVAClientUtil.fill(stack, (int) screenWidth, (int) screenHeight, 0, 160, 120, 10, 0xBFE6FFF5);
            stack.m_85836_();
            float scale = 5F;
            stack.m_85841_(scale, scale, scale);
            // Builds the stack from the preset weapon at index 0 of the current preset choice.
            ItemStack mainWeapon = new ItemStack(CompetitiveModeClient.getPresetWeapon(CompetitiveModeClient.getCurrentPresetChoice(), 0));
            // The position is divided by the 5x scale so it lands near the centre once scaled:
            // with screenWidth 400, x is 200 / 5 - 8 = 32.
            minecraft.m_91291_().m_115123_(mainWeapon, (int) ((screenWidth / 2) / scale - 8), (int) ((screenHeight / 2) / scale + 3));
            stack.m_85849_();
            // The weapon name is drawn 70 below the screen centre, outside the scaled section so
            // it keeps normal size.
            GuiComponent.m_93208_(stack, minecraft.f_91062_, mainWeapon.m_41786_().getString(), (int) (screenWidth / 2), (int) (screenHeight / 2) + 70, 0xFF000000);
        }

        @Override
        public boolean requiredFullyEquipped()
        {
            return false;
        }
    }

    /**
     * Tracks one hand grenade whose reach covers the player and points an arrow at it, with its
     * icon and distance.
     */
    @SuppressWarnings("deprecation")
    static class Projectile implements IIndicator
    {
        private static final ResourceLocation PROJECTILE_INDICATOR = new ResourceLocation("ava:textures/overlay/projectile_indicator.png");
        /**
         * Shared by tick and render; null means nothing to show. It is kept across ticks, so the
         * same grenade stays selected while it stays alive and in range.
         */
        private static HandGrenadeEntity PROJECTILE_ENTITY = null;

        @Override
        public void tick(Minecraft minecraft, Player player)
        {
            if (AVAClientConfig.ENABLE_PROJECTILE_INDICATOR.get())
            {
                AABB projectileDetection = player.m_142469_().m_82400_(20);
                // Drops the tracked grenade once it no longer reaches the player or fails its live
                // check, so a new search can run in the same tick.
                if (PROJECTILE_ENTITY != null && (!isProjectileInRange(player, PROJECTILE_ENTITY) || !PROJECTILE_ENTITY.m_6084_()))
                    PROJECTILE_ENTITY = null;
                if (PROJECTILE_ENTITY == null)
                {
                    List<HandGrenadeEntity> list = player.f_19853_.m_45976_(HandGrenadeEntity.class, projectileDetection);
                    list.removeIf(entity -> !isProjectileInRange(player, entity));
                    // Takes whichever in-range grenade the list yields first; unlike BioIndicator,
                    // no nearest-first sort is done.
                    PROJECTILE_ENTITY = list.stream().findFirst().orElse(null);
                }
            }
        }

        /**
         * Tests the grenade's box, combined with getAffectingRadiusForEntity for that grenade,
         * against the player's box, so grenades with larger radii count from further away.
         */
        private static boolean isProjectileInRange(Player player, HandGrenadeEntity entity)
        {
            return entity.m_142469_().m_82400_(AVAWeaponUtil.getAffectingRadiusForEntity(entity)).m_82381_(player.m_142469_());
        }

        @Override
        public boolean canRender(Minecraft minecraft, Player player)
        {
            // The config is checked here too because tick stops updating while the option is off,
            // which would otherwise leave an old grenade on screen.
            return AVAClientConfig.ENABLE_PROJECTILE_INDICATOR.get() && PROJECTILE_ENTITY != null;
        }

        @Override
        public void render(Minecraft minecraft, Player player, PoseStack stack, IPlayerAction capability, float screenWidth, float screenHeight)
        {
            int x = (int) (screenWidth / 2);
            int y = (int) (screenHeight / 2);
            RenderSystem.m_157456_(0, PROJECTILE_INDICATOR);
            AVAClientUtil.blitCentreRelative(stack, matrix ->
            {
                // The arrow is offset 50 on y from the centre and then rotated toward the grenade
                // at a scale factor of 0.125.
                stack.m_85837_(0, 50, 0);
                AVAClientUtil.rotateRelative(player, PROJECTILE_ENTITY.m_20182_(), stack, screenWidth, screenHeight, 0.125F);
            }, screenWidth, screenHeight);

            float scale = 2.0F;
            stack.m_85836_();
            // Shifting by (x, y), scaling, then shifting by (-x, -y) makes the 2x scale act around
            // the screen centre instead of the origin.
            stack.m_85837_(x, y, 0.0D);
            stack.m_85841_(scale, scale, 1.0F);
            stack.m_85837_(-x, -y, 0.0D);
            ItemStack item = new ItemStack(PROJECTILE_ENTITY.getIcon());
            minecraft.m_91291_().m_115123_(item, x - 8, y + 17);
            stack.m_85849_();

            stack.m_85836_();
            scale = 0.875F;
            stack.m_85841_(scale, scale, scale);
            // Distance is rounded to two decimals: 3.14159 gives round(314.159) = 314, then 3.14,
            // shown as "3.14m". Dividing the position by 0.875 cancels the text scale.
            GuiComponent.m_93208_(stack, minecraft.f_91062_, Math.round((player.m_20182_().m_82554_(PROJECTILE_ENTITY.m_20182_())) * 100) / 100F + "m", (int) (x / scale), (int) (y / scale) + 63, 0xFFFF9700);
            stack.m_85849_();
        }
    }

    /**
     * Shows a fixed notice at five sixths of the screen height while isCaughtByUAV holds.
     */
    static class UAVReconnaissance implements IIndicator
    {
        @Override
        public boolean canRender(Minecraft minecraft, Player player)
        {
            return AVAClientUtil.isCaughtByUAV(player);
        }

        @Override
        public void render(Minecraft minecraft, Player player, PoseStack stack, IPlayerAction capability, float screenWidth, float screenHeight)
        {
            GuiComponent.m_93208_(stack, minecraft.f_91062_, "UAV Reconnaissance: Position revealed!", (int) (screenWidth / 2), (int) (screenHeight / 6 * 5), 0xFFFF9700);
        }
    }

    /**
     * Beeps for the nearest zombie within distance 20 and shows its distance; beeping starts only
     * within 10, and closer zombies beep faster and at a higher pitch.
     */
    static class BioIndicator implements IIndicator
    {
        private static final ResourceLocation BIO_INDICATOR = new ResourceLocation("ava:textures/overlay/bio_indicator.png");
        private static final ResourceLocation BIO_INDICATOR_LIT = new ResourceLocation("ava:textures/overlay/bio_indicator_lit.png");

        /**
         * -1 means no zombie in range; both drawing and beeping need a value above 0.
         */
        private static float DISTANCE = -1;
        /**
         * Ticks left until the next beep, and -1 when no zombie is near. A value of 0 marks the
         * beep tick, which render shows with the lit texture.
         */
        private static int FLASH_INTERVAL = 0;

        @Override
        public void tick(Minecraft minecraft, Player player)
        {
            if (AVAClientConfig.ENABLE_BIO_INDICATOR.get())
            {
                AABB zombieDetection = player.m_142469_().m_82400_(20);
                List<Zombie> list = player.f_19853_.m_45976_(Zombie.class, zombieDetection);
                // The box search can return zombies in its corners beyond 20, so these are removed
                // by true distance.
                list.removeIf(entity -> !(entity.m_20182_().m_82554_(player.m_20182_()) <= 20));
                // Nearest first, so the first entry is the closest zombie.
                list.sort(Comparator.comparingDouble(entity -> entity.m_20182_().m_82554_(player.m_20182_())));
                Entity entity = list.stream().findFirst().orElse(null);
                if (entity != null)
                    DISTANCE = (float) entity.m_20182_().m_82554_(player.m_20182_());
                else
                {
                    DISTANCE = -1;
                    FLASH_INTERVAL = -1;
                }
                // Counting down only happens under distance 10; otherwise the counter is reset to
                // the rounded distance each tick. Trace at distance 6: 6 falls to 0 over six
                // ticks, the tick that reaches 0 beeps, and the next tick resets it to 6, so there
                // is a beep every 7 ticks.
                if (FLASH_INTERVAL > 0  && DISTANCE < 10)
                    FLASH_INTERVAL--;
                else if (DISTANCE > 0)
                    FLASH_INTERVAL = Math.round(DISTANCE);
                // At distance exactly 10 the counter is reset every tick and never reaches 0, so
                // there is no beep; beeps also need the two client-state checks to pass.
                if (FLASH_INTERVAL < 1 && DISTANCE > 0 && DISTANCE <= 10 && minecraft.m_91302_() && minecraft.f_91080_ == null)
                    player.m_6330_(AVASounds.BIO_INDICATOR_BEEP, SoundSource.PLAYERS, 0.8F, 1F + ((10F - DISTANCE) / 20));
            }
        }

        @Override
        public boolean canRender(Minecraft minecraft, Player player)
        {
            return AVAClientConfig.ENABLE_BIO_INDICATOR.get() && DISTANCE > 0;
        }

        @Override
        public void render(Minecraft minecraft, Player player, PoseStack stack, IPlayerAction capability, float screenWidth, float screenHeight)
        {
            int x = (int) (screenWidth / 2);
            int y = (int) (screenHeight / 2);
            RenderSystem.m_157456_(0, FLASH_INTERVAL == 0 ? BIO_INDICATOR_LIT : BIO_INDICATOR);
            // Turns transparency on again; HUDIndicators.render switches it off after the loop.
            AVAClientUtil.drawTransparent(true);
            AVAClientUtil.blitCentreRelative(stack, matrix ->
            {
                stack.m_85837_(0, 75, 0);
                AVAClientUtil.scale(stack, 0.125F, screenWidth, screenHeight);
            }, screenWidth, screenHeight);

            stack.m_85836_();
            float scale = 0.875F;
            stack.m_85841_(scale, scale, scale);
            GuiComponent.m_93208_(stack, minecraft.f_91062_, Math.round(DISTANCE * 100) / 100F + "m", (int) (x / scale), (int) (y / scale) + 96, 0xFFFF9700);
            stack.m_85849_();
        }
    }

    /**
     * Hold-to-interact: while rightMouseDown holds and the crosshair hit is an IInteractable block
     * or entity that canInteract allows, PRESSED counts up each tick. When it reaches the target's
     * duration, the interaction runs locally and a completion message is sent to the server. Any
     * tick without such a target resets the progress.
     */
    public static class Interaction implements IIndicator
    {
        private static final ResourceLocation INTERACTION_INDICATOR = new ResourceLocation("ava:textures/overlay/interaction_indicator.png");
        private static final ResourceLocation INTERACTION_INDICATOR_PROGRESS = new ResourceLocation("ava:textures/overlay/interaction_indicator_progress.png");

        /**
         * Ticks held so far, compared against the target's getDuration.
         */
        private static int PRESSED = 0;
        /**
         * Target being held on; render reads its duration, so it is set on every tick that raises
         * PRESSED.
         */
        private static IInteractable<?> TARGET = null;

        /**
         * Pixel size of the square indicator textures; 67 in the code below is half of it.
         */
        private static final int TEXTURE_DIMENSION = 134;

        @Override
        public void tick(Minecraft minecraft, Player player)
        {
            AVAClientUtil.isAiming(player);
            if (AVAClientUtil.rightMouseDown(minecraft))
            {
                HitResult result = minecraft.f_91077_;
                if (result != null)
                {
                    // Block hits use the block at the hit position as the candidate and entity
                    // hits use the hit entity. A true result means the tick was used, so the reset
                    // below is skipped.
                    if (result.m_6662_() == HitResult.Type.BLOCK && interact(player, (BlockHitResult) result, blockResult -> player.f_19853_.m_8055_(blockResult.m_82425_()).m_60734_(), (interactable, blockResult) -> interactable.interact(player.f_19853_, blockResult, blockResult.m_82425_(), blockResult.m_82450_(), player), blockResult -> new InteractionCompletionMessage(blockResult.m_82425_())))
                        return;
                    if (result.m_6662_() == HitResult.Type.ENTITY && interact(player, (EntityHitResult) result, entityResult -> entityResult.m_82443_(), (interactable, entityResult) -> interactable.interact(player.f_19853_, entityResult, null, entityResult.m_82450_(), player), entityResult -> new InteractionCompletionMessage(entityResult.m_82443_().m_142049_())))
                        return;
                }
            }
            // Reached when the button is up, there is no hit, or the target is not interactable or
            // not allowed, so letting go restarts progress from zero.
            TARGET = null;
            PRESSED = 0;
        }

        private static <R extends HitResult, T> boolean interact(Player player, R result, Function<R, T> objectGetter, BiConsumer<IInteractable<R>, R> interacter, Function<R, InteractionCompletionMessage> messageGetter)
        {
            T target = objectGetter.apply(result);
            if (target instanceof IInteractable<?>)
            {
                @SuppressWarnings("unchecked")
                IInteractable<R> interactable = (IInteractable<R>) target;
                if (IInteractable.canInteract(player, interactable, result.m_82450_(), AVAWeaponUtil.getEyePositionFor(player)))
                {
                    int duration = interactable.getDuration();
                    // With duration 40, PRESSED climbs from 1 to 40 over 40 ticks; on the 41st
                    // tick it is no longer below 40, so the interaction fires. A duration of 0
                    // fires on the first tick.
                    if (PRESSED < duration)
                    {
                        PRESSED++;
                        TARGET = interactable;
                        return true;
                    }
                    else
                    {
                        // Progress is cleared before firing, so holding on starts a fresh cycle.
                        // TARGET keeps its old value, but interacting() stays false until PRESSED
                        // rises again.
                        PRESSED = 0;
                        interacter.accept(interactable, result);
                        AVAPackets.INSTANCE.sendToServer(messageGetter.apply(result));
                        return true;
                    }
                }
            }
            return false;
        }

        public static boolean interacting()
        {
            return PRESSED > 0 && TARGET != null;
        }

        @Override
        public boolean canRender(Minecraft minecraft, Player player)
        {
            return interacting();
        }

        @Override
        public void render(Minecraft minecraft, Player player, PoseStack stack, IPlayerAction capability, float screenWidth, float screenHeight)
        {
            int y = (int) (screenHeight / 2 - 67);
            stack.m_85836_();
            stack.m_85837_(0, 0, -100);
            blit(minecraft, INTERACTION_INDICATOR, stack, y, 0, TEXTURE_DIMENSION, screenWidth, screenHeight);
            // Filled height is proportional to progress: PRESSED 20 of 40 gives 0.5 * 134 = 67, so
            // gap is 67. The progress texture is drawn from texture row gap at screen y + gap, so
            // it fills from the bottom up.
            int progress = Math.round((((float) PRESSED) / TARGET.getDuration()) * TEXTURE_DIMENSION);
            int gap = TEXTURE_DIMENSION - progress;
            blit(minecraft, INTERACTION_INDICATOR_PROGRESS, stack, y + gap, gap, progress, screenWidth, screenHeight);
            stack.m_85849_();
        }

        @SuppressWarnings({"SameParameterValue", "deprecation"})
        private static void blit(Minecraft minecraft, ResourceLocation texture, PoseStack stack, int y, int textureOffsetY, int textureSizeY, float screenWidth, float screenHeight)
        {
            RenderSystem.m_157456_(0, texture);
            // Subtracting 67, half of 134, centres the texture horizontally.
            int x = Math.round((screenWidth / 2) - 67);
            AVAClientUtil.blitCentreRelative(stack, stack2 ->
            {
                AVAClientUtil.scale(stack2, 0.325F, screenWidth, screenHeight);
            }, TEXTURE_DIMENSION, x, y, TEXTURE_DIMENSION, textureSizeY, 0, textureOffsetY, TEXTURE_DIMENSION, textureSizeY, screenWidth, screenHeight);
        }

        @Override
        public boolean requiredFullyEquipped()
        {
            return false;
        }
    }
}
