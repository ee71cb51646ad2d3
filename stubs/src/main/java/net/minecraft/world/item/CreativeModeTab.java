// Stand-in of the host (Minecraft 1.17.1 / Forge): a creative inventory tab. Renders nothing.
package net.minecraft.world.item;

public abstract class CreativeModeTab
{
    private final String langId;

    public CreativeModeTab(String label)
    {
        this.langId = label;
    }

    /** makeIcon */
    public abstract ItemStack m_6976_();

    public String getRecipeFolderName()
    {
        return langId;
    }
}
