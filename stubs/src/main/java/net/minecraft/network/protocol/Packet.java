// Stand-in of the host (Minecraft 1.17.1 / Forge): a packet, handled in this process by what it is sent to.
package net.minecraft.network.protocol;

public interface Packet<T>
{
	void handle(T listener);
}
