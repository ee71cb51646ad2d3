// Stand-in of the host (Minecraft 1.17.1 / Forge): the built-in model layers the mod names.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayers
{
    public static final ModelLayerLocation PLAYER = new ModelLayerLocation(new ResourceLocation("minecraft", "player"), "main");
    public static final ModelLayerLocation PLAYER_SLIM = new ModelLayerLocation(new ResourceLocation("minecraft", "player_slim"), "main");
    // PLAYER_INNER_ARMOR, PLAYER_OUTER_ARMOR, PLAYER_SLIM_INNER_ARMOR, PLAYER_SLIM_OUTER_ARMOR
    public static final ModelLayerLocation f_171164_ = new ModelLayerLocation(new ResourceLocation("minecraft", "player"), "inner_armor");
    public static final ModelLayerLocation f_171165_ = new ModelLayerLocation(new ResourceLocation("minecraft", "player"), "outer_armor");
    public static final ModelLayerLocation f_171167_ = new ModelLayerLocation(new ResourceLocation("minecraft", "player_slim"), "inner_armor");
    public static final ModelLayerLocation f_171168_ = new ModelLayerLocation(new ResourceLocation("minecraft", "player_slim"), "outer_armor");
}
