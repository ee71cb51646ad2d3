package renmelio.ava.blocks;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * A block or entity used by holding the right button on it for getDuration() + 1 ticks. interact
 * runs on the client when the hold completes, and again on the server through
 * InteractionCompletionMessage.
 */
public interface IInteractable<R extends HitResult>
{
	/**
	 * Hold length in ticks. The use completes after getDuration() + 1 ticks, so 20 gives 21.
	 */
	int getDuration();

	/**
	 * pos is null when the interactable is an entity.
	 */
	void interact(Level level, R result, @Nullable BlockPos pos, Vec3 hit, Player player);

	/**
	 * A spectator cannot, anyone else within 3 blocks of the eyes can.
	 */
	static <R extends HitResult> boolean canInteract(Player player, IInteractable<R> interactable, Vec3 hit, Vec3 eyePos)
	{
		// Distance runs from the eyes to the hit point and is inclusive: exactly 3.0 still counts.
		return !player.m_5833_() && eyePos.m_82554_(hit) <= 3.0D;
	}
}
