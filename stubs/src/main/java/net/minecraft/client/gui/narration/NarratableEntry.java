// Stand-in of the host (Minecraft 1.17.1 / Forge): something the narrator can read out.
package net.minecraft.client.gui.narration;

public interface NarratableEntry
{
    // updateNarration
    void m_142291_(NarrationElementOutput output);
}
