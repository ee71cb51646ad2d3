/*
 * Holds one keyframe, a Perspective reached at targetTicks, and moves rotation, translation and
 * scale in a straight line from it toward the next keyframe as ticks advance.
 */
package renmelio.ava.misc.renderers;

import com.mojang.math.Vector3f;

public class Animation
{
	public final int targetTicks;
	public final Perspective target3f;
	
	public Animation(int targetTicks, Perspective target3f)
	{
		this.targetTicks = targetTicks;
		this.target3f = target3f;
	}
	
	/**
	 * Ticks at or before this keyframe return its pose unchanged. For example, with this keyframe
	 * at tick 10, the next at tick 20 and rotation X going from 0 to 90, tick 15 gives 90 / 10 * 5
	 * = 45. Nothing clamps the result past the next keyframe, so tick 25 gives 135.
	 */
	public Perspective getPerspectiveInBetween(Animation nextAnimation, int currentTicks)
	{
		if (currentTicks <= targetTicks)
		{
			return target3f;
		}
		Perspective t3f = nextAnimation.target3f;
		Vector3f rotation = new Vector3f(0, 0, 0), translation = new Vector3f(0, 0, 0), scale = new Vector3f(1, 1, 1);
		int ticksDiff = nextAnimation.targetTicks - targetTicks;
		// Equal keyframe ticks would divide by zero, so the next pose is returned directly.
		if (ticksDiff == 0)
		{
			return nextAnimation.target3f;
		}
		int progress = currentTicks - targetTicks;
		rotation.setX(target3f.rotation.m_122239_() + (t3f.rotation.m_122239_() - target3f.rotation.m_122239_()) / ticksDiff * progress);
		rotation.setY(target3f.rotation.m_122260_() + (t3f.rotation.m_122260_() - target3f.rotation.m_122260_()) / ticksDiff * progress);
		rotation.setZ(target3f.rotation.m_122269_() + (t3f.rotation.m_122269_() - target3f.rotation.m_122269_()) / ticksDiff * progress);
		
		translation.setX(target3f.translation.m_122239_() + (t3f.translation.m_122239_() - target3f.translation.m_122239_()) / ticksDiff * progress);
		translation.setY(target3f.translation.m_122260_() + (t3f.translation.m_122260_() - target3f.translation.m_122260_()) / ticksDiff * progress);
		translation.setZ(target3f.translation.m_122269_() + (t3f.translation.m_122269_() - target3f.translation.m_122269_()) / ticksDiff * progress);
		
		scale.setX(target3f.scale.m_122239_() + (t3f.scale.m_122239_() - target3f.scale.m_122239_()) / ticksDiff * progress);
		scale.setY(target3f.scale.m_122260_() + (t3f.scale.m_122260_() - target3f.scale.m_122260_()) / ticksDiff * progress);
		scale.setZ(target3f.scale.m_122269_() + (t3f.scale.m_122269_() - target3f.scale.m_122269_()) / ticksDiff * progress);
		return new Perspective(rotation, translation, scale);
	}
}
