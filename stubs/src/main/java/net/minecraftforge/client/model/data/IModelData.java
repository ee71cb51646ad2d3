// Stand-in of the host (Minecraft 1.17.1 / Forge): extra data a model may be asked with.
package net.minecraftforge.client.model.data;

/**
 * Declares no methods, unlike Forge's, which gets and sets model properties.
 */
public interface IModelData
{
}
