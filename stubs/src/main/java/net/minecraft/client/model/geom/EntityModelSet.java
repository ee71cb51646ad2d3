// Stand-in of the host (Minecraft 1.17.1 / Forge): bakes model layers. No layer definitions are loaded: every layer bakes to a humanoid part tree.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EntityModelSet
{
    private static final String[] HUMANOID_PARTS = { "head", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg", "left_sleeve", "right_sleeve" };

    // bakeLayer
    public ModelPart m_171103_(ModelLayerLocation layer)
    {
        // Unknown layers bake here too; the game throws for them.
        Map<String, ModelPart> children = new HashMap<>();
        for (String name : HUMANOID_PARTS)
            children.put(name, new ModelPart(List.of(), Map.of()));
        return new ModelPart(List.of(), children);
    }
}
