// Stand-in of the host (Minecraft 1.17.1 / Forge): the vanilla items the mod names. Air is the empty item;
// the others are plain items named by their field.
package net.minecraft.world.item;

public class Items
{
    /** AIR */
    public static final Item f_41852_ = register("air", new Item.Properties());
    public static final Item f_41830_ = register("f_41830_", new Item.Properties());
    public static final Item f_41863_ = register("f_41863_", new Item.Properties());
    public static final Item f_41980_ = register("f_41980_", new Item.Properties());
    public static final Item f_41981_ = register("f_41981_", new Item.Properties());
    public static final Item f_41996_ = register("f_41996_", new Item.Properties());
    public static final Item f_42027_ = register("f_42027_", new Item.Properties());
    public static final Item f_42201_ = register("f_42201_", new Item.Properties());
    public static final Item f_42222_ = register("f_42222_", new Item.Properties());
    public static final Item f_42363_ = register("f_42363_", new Item.Properties());
    public static final Item f_42402_ = register("f_42402_", new Item.Properties());
    public static final Item f_42403_ = register("f_42403_", new Item.Properties());
    public static final Item f_42407_ = register("f_42407_", new Item.Properties());
    public static final Item f_42408_ = register("f_42408_", new Item.Properties());
    public static final Item f_42413_ = register("f_42413_", new Item.Properties());
    public static final Item f_42415_ = register("f_42415_", new Item.Properties());
    public static final Item f_42416_ = register("f_42416_", new Item.Properties());
    public static final Item f_42417_ = register("f_42417_", new Item.Properties());
    public static final Item f_42451_ = register("f_42451_", new Item.Properties());
    public static final Item f_42452_ = register("f_42452_", new Item.Properties());
    public static final Item f_42461_ = register("f_42461_", new Item.Properties());
    public static final Item f_42462_ = register("f_42462_", new Item.Properties());
    public static final Item f_42463_ = register("f_42463_", new Item.Properties());
    public static final Item f_42491_ = register("f_42491_", new Item.Properties());
    public static final Item f_42493_ = register("f_42493_", new Item.Properties());
    public static final Item f_42494_ = register("f_42494_", new Item.Properties());
    public static final Item f_42495_ = register("f_42495_", new Item.Properties());
    public static final Item f_42498_ = register("f_42498_", new Item.Properties());
    public static final Item f_42500_ = register("f_42500_", new Item.Properties());
    public static final Item f_42535_ = register("f_42535_", new Item.Properties());
    public static final Item f_42538_ = register("f_42538_", new Item.Properties());
    public static final Item f_42539_ = register("f_42539_", new Item.Properties());
    public static final Item f_42540_ = register("f_42540_", new Item.Properties());
    public static final Item f_42587_ = register("f_42587_", new Item.Properties());
    public static final Item f_42616_ = register("f_42616_", new Item.Properties());
    public static final Item f_42647_ = register("f_42647_", new Item.Properties());
    public static final Item f_42749_ = register("f_42749_", new Item.Properties());
    public static final Item f_42795_ = register("f_42795_", new Item.Properties());

    /**
     * Unlike the game's registration, this adds nothing to an item registry and only sets the
     * name. Every item keeps the default properties (64 per stack, no tab, no durability) whatever
     * the real item has, and air is a plain item with no block.
     */
    private static Item register(String name, Item.Properties properties)
    {
        Item item = new Item(properties);
        item.setRegistryName("minecraft", name);
        return item;
    }
}
