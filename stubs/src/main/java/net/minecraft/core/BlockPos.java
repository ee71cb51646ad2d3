// Stand-in of the host (Minecraft 1.17.1 / Forge): a block position.
package net.minecraft.core;

public class BlockPos extends Vec3i
{
    public BlockPos(int x, int y, int z)
    {
        super(x, y, z);
    }

    public BlockPos(double x, double y, double z)
    {
        this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public BlockPos above()
    {
        return new BlockPos(m_123341_(), m_123342_() + 1, m_123343_());
    }
}
