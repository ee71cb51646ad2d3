/*
 * Opens one Forge SimpleChannel named ava:main and registers each message type on it with an
 * encoder, a decoder and a handler. The counter starts at 0 and each registration takes the next
 * value. So SyncCapabilityDataMessage gets 0, InteractionCompletionMessage 7 and
 * FlashAndHurtMessage 14, fifteen messages in all.
 */
package renmelio.ava.misc.packets;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fmllegacy.network.NetworkRegistry;
import net.minecraftforge.fmllegacy.network.simple.SimpleChannel;

/**
 * The mod's one network channel. Each message is registered with its own index, in the same
 * order on both sides.
 */
public class AVAPackets
{
	/**
	 * Every predicate accepts a peer only when its version string equals this one exactly.
	 * Changing the value makes sides that still hold the old string refuse each other's channel.
	 */
	private static final String PROTOCOL_VERSION = "1";
	public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(new ResourceLocation("ava", "main"), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

	public static void registerAll(boolean register)
	{
		// Indices are handed out by position. Inserting or reordering a line renumbers every
		// message after it, while appending a line at the end keeps the existing numbers.
		int index = 0;
		INSTANCE.registerMessage(index++, SyncCapabilityDataMessage.class, SyncCapabilityDataMessage::encode, SyncCapabilityDataMessage::decode, SyncCapabilityDataMessage::handle);
		INSTANCE.registerMessage(index++, ParachuteMessage.class, ParachuteMessage::encode, ParachuteMessage::decode, ParachuteMessage::handle);
		INSTANCE.registerMessage(index++, C4SetMessage.class, C4SetMessage::encode, C4SetMessage::decode, C4SetMessage::handle);
		INSTANCE.registerMessage(index++, PresetMessage.class, PresetMessage::encode, PresetMessage::decode, PresetMessage::handle);
		INSTANCE.registerMessage(index++, MouseActionMessage.class, MouseActionMessage::encode, MouseActionMessage::decode, MouseActionMessage::handle);
		INSTANCE.registerMessage(index++, CraftMessage.class, CraftMessage::encode, CraftMessage::decode, CraftMessage::handle);
		INSTANCE.registerMessage(index++, PaintMessage.class, PaintMessage::encode, PaintMessage::decode, PaintMessage::handle);
		INSTANCE.registerMessage(index++, InteractionCompletionMessage.class, InteractionCompletionMessage::encode, InteractionCompletionMessage::decode, InteractionCompletionMessage::handle);
		INSTANCE.registerMessage(index++, KillTipMessage.class, KillTipMessage::encode, KillTipMessage::decode, KillTipMessage::handle);
		INSTANCE.registerMessage(index++, AttemptToFireMessage.class, AttemptToFireMessage::encode, AttemptToFireMessage::decode, AttemptToFireMessage::handle);
		INSTANCE.registerMessage(index++, AttemptToReloadMessage.class, AttemptToReloadMessage::encode, AttemptToReloadMessage::decode, AttemptToReloadMessage::handle);
		INSTANCE.registerMessage(index++, AimMessage.class, AimMessage::encode, AimMessage::decode, AimMessage::handle);
		INSTANCE.registerMessage(index++, FiringMessage.class, FiringMessage::encode, FiringMessage::decode, FiringMessage::handle);
		INSTANCE.registerMessage(index++, PlaySoundMessage.class, PlaySoundMessage::encode, PlaySoundMessage::decode, PlaySoundMessage::handle);
		INSTANCE.registerMessage(index++, FlashAndHurtMessage.class, FlashAndHurtMessage::encode, FlashAndHurtMessage::decode, FlashAndHurtMessage::handle);
	}
}
