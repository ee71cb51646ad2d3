// Stand-in of the host (Minecraft 1.17.1 / Forge): one advancement criterion, as written to JSON.
package net.minecraft.advancements;

import java.util.Map;

/**
 * Returns a Map and takes no argument, unlike the game's, which takes a serialization context and
 * returns a JsonObject.
 */
public interface CriterionTriggerInstance
{
    /** The criterion's JSON: its trigger and conditions. */
    Map<String, Object> serializeToJson();
}
