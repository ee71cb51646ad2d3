/*
 * Declares the two capability types and attaches a fresh provider to each Player entity and each
 * Level as Forge raises attach events. The two resource locations are the keys under which those
 * providers are stored on their objects.
 */
package renmelio.ava.misc.cap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "ava")
public class AVACapabilities
{
    /**
     * Key for the player provider; the attach handler checks it before adding, so one object never
     * gets two providers.
     */
    public static final ResourceLocation PLAYER_ACTION_CAP = new ResourceLocation("ava", "player_action");
    public static final ResourceLocation WORLD_DATA_CAP = new ResourceLocation("ava", "world_data");

    /**
     * Not a subscriber itself, so it only takes effect where it is called with the registration
     * event.
     */
    public static void registerAll(RegisterCapabilitiesEvent event)
    {
        event.register(IPlayerAction.class);
        event.register(IWorldData.class);
    }

    @SubscribeEvent
    public static void attachEntityCapability(AttachCapabilitiesEvent<Entity> event)
    {
        // Other entity types are skipped, and an existing provider under the same key is left in
        // place.
        if (event.getObject() instanceof Player && !event.getCapabilities().containsKey(PLAYER_ACTION_CAP))
            event.addCapability(PLAYER_ACTION_CAP, new PlayerAction());
    }

    @SubscribeEvent
    public static void attachWorldCapability(AttachCapabilitiesEvent<Level> event)
    {
        // Every non-null level, client or server, gets its own WorldData.
        if (event.getObject() != null && !event.getCapabilities().containsKey(WORLD_DATA_CAP))
            event.addCapability(WORLD_DATA_CAP, new WorldData());
    }
}
