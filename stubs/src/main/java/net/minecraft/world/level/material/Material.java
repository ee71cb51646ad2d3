// Stand-in of the host (Minecraft 1.17.1 / Forge): what a block is made of; each constant is its own material.
package net.minecraft.world.level.material;

/**
 * The constants carry none of the properties the real Material has, such as its map colour, push
 * reaction, or whether it is solid, liquid or flammable; here they differ only by identity.
 */
public final class Material
{
    public static final Material AIR = new Material();
    public static final Material METAL = new Material();
    public static final Material f_76270_ = new Material();
    public static final Material f_76271_ = new Material();
    public static final Material f_76272_ = new Material();
    public static final Material f_76274_ = new Material();
    public static final Material f_76275_ = new Material();
    public static final Material GLASS = f_76275_;
    public static final Material f_76276_ = new Material();
    public static final Material f_76277_ = new Material();
    public static final Material f_76278_ = new Material();
    public static final Material f_76279_ = new Material();
    public static final Material f_76280_ = new Material();
    public static final Material f_76281_ = new Material();
    public static final Material f_76282_ = new Material();
    public static final Material f_76283_ = new Material();
    public static final Material f_76287_ = new Material();
    public static final Material f_76298_ = new Material();
    public static final Material f_76299_ = new Material();
    public static final Material f_76300_ = new Material();
    public static final Material f_76301_ = new Material();
    public static final Material f_76302_ = new Material();
    public static final Material f_76303_ = new Material();
    public static final Material f_76304_ = new Material();
    public static final Material f_76305_ = new Material();
    public static final Material f_76308_ = new Material();
    public static final Material f_76310_ = new Material();
    public static final Material f_76311_ = new Material();
    public static final Material f_76313_ = new Material();
    public static final Material f_76314_ = new Material();
    public static final Material f_76315_ = new Material();
    public static final Material f_76316_ = new Material();
    public static final Material f_76317_ = new Material();
    public static final Material f_76318_ = new Material();
    public static final Material f_76319_ = new Material();
    public static final Material f_76320_ = new Material();
    public static final Material f_76321_ = new Material();
}
