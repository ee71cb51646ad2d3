/*
 * Holds the client's kill feed as one ArrayList in arrival order. The class has no add method, so
 * rows are appended through the live list that getTips returns, and remove drops the row at index
 * 0, which is the oldest.
 */
package renmelio.ava.misc;

import java.util.ArrayList;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;

/**
 * The client's kill feed: the oldest tip first.
 */
public class KillTips
{
	private final ArrayList<KillTip> tips = new ArrayList<>();
	
	public ArrayList<KillTip> getTips()
	{
		return tips;
	}
	
	/**
	 * Drops the head row. ArrayList.remove(0) throws IndexOutOfBoundsException on an empty list,
	 * so call this only while at least one tip is present.
	 */
	public void remove()
	{
		tips.remove(0);
	}
	
	/**
	 * One row: who died, by whose hand (if anyone's) and with what.
	 */
	public static class KillTip
	{
		private final KillTipObject target;
		@Nullable
		private final KillTipObject killer;
		private final Item weapon;
		
		public KillTip(KillTipObject target, @Nullable KillTipObject killer, Item weapon)
		{
			this.target = target;
			this.killer = killer;
			this.weapon = weapon;
		}
		
		public KillTipObject getTarget()
		{
			return target;
		}
		
		/**
		 * The killer field may be null; wrapping it in Optional makes every reader handle a row
		 * that has no killer.
		 */
		public Optional<KillTipObject> getKiller()
		{
			return Optional.ofNullable(killer);
		}
		
		public Item getWeapon()
		{
			return weapon;
		}
	}
	
	/**
	 * The name and colour for one side of a row. Both fields are public and mutable.
	 */
	public static class KillTipObject
	{
		public Component name;
		public int colour;
		
		public KillTipObject(Component name, int colour)
		{
			this.name = name;
			this.colour = colour;
		}
	}
}
