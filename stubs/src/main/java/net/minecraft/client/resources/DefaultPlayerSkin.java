// Stand-in of the host (Minecraft 1.17.1 / Forge): the default skins, picked from the player's UUID.
package net.minecraft.client.resources;

import java.util.UUID;

public class DefaultPlayerSkin
{
    // getSkinModelName: odd UUID hash gives the slim model, as in the game
    public static String m_118629_(UUID uuid)
    {
        return (uuid.hashCode() & 1) == 1 ? "slim" : "default";
    }
}
