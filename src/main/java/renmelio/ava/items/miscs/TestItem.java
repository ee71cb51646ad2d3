package renmelio.ava.items.miscs;

import net.minecraft.world.item.Item;

/**
 * A plain item for trying things out; it does nothing.
 */
public class TestItem extends Item
{
    public TestItem()
    {
        // Default properties: no creative tab, and it stacks to 64.
        super(new Item.Properties());
    }
}
