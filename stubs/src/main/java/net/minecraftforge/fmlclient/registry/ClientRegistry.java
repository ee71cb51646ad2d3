// Stand-in of the host (Minecraft 1.17.1 / Forge): client registrations.
package net.minecraftforge.fmlclient.registry;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;

import org.apache.commons.lang3.ArrayUtils;

public class ClientRegistry
{
    // Adds the key to the options' key mappings.
    public static void registerKeyBinding(KeyMapping key)
    {
        Minecraft.m_91087_().f_91066_.keyMappings = ArrayUtils.add(Minecraft.m_91087_().f_91066_.keyMappings, key);
    }
}
