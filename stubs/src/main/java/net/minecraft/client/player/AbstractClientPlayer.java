// Stand-in of the host (Minecraft 1.17.1 / Forge): a player as the client sees it, with its skin.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public abstract class AbstractClientPlayer extends Player
{
    public AbstractClientPlayer(ClientLevel level)
    {
        super(level);
    }

    // getSkinTextureLocation: no skins are downloaded, so the default skin of the player's model
    public ResourceLocation m_108560_()
    {
        return new ResourceLocation("slim".equals(DefaultPlayerSkin.m_118629_(m_142081_())) ? "textures/entity/alex.png" : "textures/entity/steve.png");
    }
}
