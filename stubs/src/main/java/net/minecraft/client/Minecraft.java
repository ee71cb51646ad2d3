// Stand-in of the host (Minecraft 1.17.1 / Forge): the client: its player, level, open screen, options and renderers. No window is opened.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import javax.annotation.Nullable;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.eventbus.api.IEventBus;

public class Minecraft
{
    private static Minecraft instance;
    // player, level, screen, options, font, textureManager, hitResult
    @Nullable
    public LocalPlayer f_91074_;
    @Nullable
    public ClientLevel f_91073_;
    @Nullable
    public Screen f_91080_;
    public final Options f_91066_ = new Options();
    public final Font f_91062_ = new Font();
    public final TextureManager f_90987_ = new TextureManager();
    @Nullable
    public HitResult f_91077_;
    @Nullable
    public MultiPlayerGameMode gameMode;
    private final Window window = new Window();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final ItemInHandRenderer itemInHandRenderer = new ItemInHandRenderer();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final ModelManager modelManager = new ModelManager();
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private final EntityModelSet entityModels = new EntityModelSet();

    public Minecraft()
    {
        instance = this;
    }

    // getInstance
    public static Minecraft m_91087_()
    {
        return instance;
    }

    // The resource load at start: special models are registered, the block atlas is stitched, the
    // models are baked (each item's inventory model and each special model), entity renderers made.
    public void loadResources(IEventBus modBus, Iterable<Item> items)
    {
        modBus.post(new ModelRegistryEvent());
        TextureAtlas blocks = new TextureAtlas(TextureAtlas.f_118259_);
        Set<ResourceLocation> sprites = new HashSet<>();
        modBus.post(new TextureStitchEvent.Pre(blocks, sprites));
        blocks.stitch(sprites);
        f_90987_.register(TextureAtlas.f_118259_, blocks);
        ModelLoader.bake(items, modelManager, modBus);
        Map<EntityType<?>, EntityRendererProvider<?>> providers = new HashMap<>();
        modBus.post(new EntityRenderersEvent.RegisterRenderers(providers));
        entityRenderDispatcher.createRenderers(providers, new EntityRendererProvider.Context(entityModels));
    }

    // setScreen: the old screen goes, the new one is initialised at the window's size
    public void setScreen(@Nullable Screen screen)
    {
        // The old screen's removed() is not called, unlike the game's setScreen.
        f_91080_ = screen;
        if (screen != null)
            screen.init(this, window.m_85445_(), window.m_85446_());
    }

    // getWindow
    public Window m_91268_()
    {
        return window;
    }

    // isWindowActive: the client counts as focused
    public boolean m_91302_()
    {
        return true;
    }

    // getFrameTime: no frames are drawn, so every read falls on a tick boundary
    public float m_91296_()
    {
        return 0.0F;
    }

    // getCameraEntity
    @Nullable
    public Entity m_91288_()
    {
        // Always the local player here. The game returns its camera entity, which can be another
        // entity while spectating.
        return f_91074_;
    }

    // getItemRenderer
    public ItemRenderer m_91291_()
    {
        return itemRenderer;
    }

    // getItemInHandRenderer
    public ItemInHandRenderer m_91292_()
    {
        return itemInHandRenderer;
    }

    // getEntityRenderDispatcher
    public EntityRenderDispatcher m_91290_()
    {
        return entityRenderDispatcher;
    }

    // getModelManager
    public ModelManager m_91304_()
    {
        return modelManager;
    }

    // getTextureAtlas
    public Function<ResourceLocation, TextureAtlasSprite> m_91258_(ResourceLocation location)
    {
        return ((TextureAtlas) f_90987_.m_118506_(location))::getSprite;
    }

    // renderBuffers
    public RenderBuffers m_91269_()
    {
        return renderBuffers;
    }

    // getEntityModels
    public EntityModelSet m_167973_()
    {
        return entityModels;
    }
}
