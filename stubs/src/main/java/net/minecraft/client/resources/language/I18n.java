// Stand-in of the host (Minecraft 1.17.1 / Forge): translation. No language files are loaded, so a key stays itself.
package net.minecraft.client.resources.language;

public class I18n
{
    // get(key, args)
    public static String m_118938_(String key, Object... args)
    {
        // Args are ignored, unlike the game.
        return key;
    }
}
