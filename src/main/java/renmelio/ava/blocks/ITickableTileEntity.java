package renmelio.ava.blocks;

/**
 * A block entity whose owning block hands the level a ticker that calls tick() every level tick.
 */
public interface ITickableTileEntity
{
	void tick();
}
