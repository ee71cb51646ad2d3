// Stand-in of the host (Minecraft 1.17.1 / Forge): a loaded texture. Renders nothing.
package net.minecraft.client.renderer.texture;

/**
 * setFilter does nothing here, unlike the game.
 */
public class AbstractTexture
{
    // setFilter(blur, mipmap)
    public void m_117960_(boolean blur, boolean mipmap)
    {
    }
}
