// Stand-in of the host (Minecraft 1.17.1 / Forge): no model data.
package net.minecraftforge.client.model.data;

public enum EmptyModelData implements IModelData
{
    INSTANCE
}
