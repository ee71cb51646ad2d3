// Stand-in of the host (Minecraft 1.17.1 / Forge): the entity renderers by type (players by skin model), and the camera's orientation. Renders nothing.
package net.minecraft.client.renderer.entity;

import com.mojang.math.Quaternion;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderDispatcher
{
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    private final Map<String, PlayerRenderer> playerRenderers = new HashMap<>();
    /**
     * Fixed at the identity here; the game updates it from the camera every frame.
     */
    private final Quaternion cameraOrientation = new Quaternion(0.0F, 0.0F, 0.0F, 1.0F);

    // Creates the renderers from the registered providers (the host's resource load).
    public void createRenderers(Map<EntityType<?>, EntityRendererProvider<?>> providers, EntityRendererProvider.Context context)
    {
        providers.forEach((type, provider) -> renderers.put(type, provider.create(context)));
        playerRenderers.put("default", new PlayerRenderer(context, false));
        playerRenderers.put("slim", new PlayerRenderer(context, true));
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> getRenderer(T entity)
    {
        if (entity instanceof AbstractClientPlayer player)
            return (EntityRenderer<? super T>) playerRenderers.get(DefaultPlayerSkin.m_118629_(player.m_142081_()));
        return (EntityRenderer<? super T>) renderers.get(entity.m_6095_());
    }

    // cameraOrientation
    public Quaternion m_114470_()
    {
        return cameraOrientation;
    }
}
