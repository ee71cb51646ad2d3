// Stand-in of the host (Minecraft 1.17.1 / Forge): takes narration text. The narrator speaks nothing here.
package net.minecraft.client.gui.narration;

public interface NarrationElementOutput
{
}
