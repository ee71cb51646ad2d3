// Stand-in of the host (Minecraft 1.17.1 / Forge): a command argument for a position "x y z" (numbers or ~ relative to the source).
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.phys.Vec3;

public class Vec3Argument implements ArgumentType<Vec3Argument.Coordinates>
{
	/**
	 * Each axis is a value, relative to the source when marked with ~.
	 */
	public record Coordinates(double x, boolean rx, double y, boolean ry, double z, boolean rz)
	{
		public Vec3 getPosition(CommandSourceStack source)
		{
			Vec3 at = source.getPosition();
			return new Vec3(rx ? at.f_82479_ + x : x, ry ? at.f_82480_ + y : y, rz ? at.f_82481_ + z : z);
		}
	}

	/** vec3: whole x and z values are centred on their block */
	public static Vec3Argument m_120841_()
	{
		return new Vec3Argument();
	}

	/** getVec3 */
	public static Vec3 m_120844_(CommandContext<CommandSourceStack> context, String name)
	{
		return context.getArgument(name, Coordinates.class).getPosition(context.getSource());
	}

	@Override
	public Coordinates parse(StringReader reader) throws CommandSyntaxException
	{
		int start = reader.getCursor();
		double[] values = new double[3];
		boolean[] relative = new boolean[3];
		for (int i = 0; i < 3; i++)
		{
			if (i > 0)
			{
				if (!reader.canRead() || reader.peek() != ' ')
				{
					reader.setCursor(start);
					throw reader.error("Incomplete (expected 3 coordinates)", start);
				}
				reader.skip();
			}
			// The game also accepts ^ local coordinates; this stub does not.
			relative[i] = reader.canRead() && reader.peek() == '~';
			if (relative[i])
				reader.skip();
			int at = reader.getCursor();
			if (relative[i] && (!reader.canRead() || reader.peek() == ' '))
				continue;
			values[i] = reader.readDouble();
			boolean whole = reader.getString().substring(at, reader.getCursor()).indexOf('.') < 0;
			if (!relative[i] && i != 1 && whole)
				values[i] += 0.5D;
		}
		return new Coordinates(values[0], relative[0], values[1], relative[1], values[2], relative[2]);
	}
}
