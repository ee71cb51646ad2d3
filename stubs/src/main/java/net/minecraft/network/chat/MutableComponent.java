// Stand-in of the host (Minecraft 1.17.1 / Forge): a chat text that can be styled and extended.
package net.minecraft.network.chat;

public interface MutableComponent extends Component
{
	/** setStyle */
	MutableComponent m_6270_(Style style);

	/** append */
	MutableComponent m_7220_(Component sibling);
}
