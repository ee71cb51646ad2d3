/*
 * Per-level settings shared by the game: crosshair, friendly fire, glass breaking, kit drop chance
 * and recoil refund type. It also holds UAV countdowns, kept once by UUID and once by entity ID,
 * and team spawn points. Persistent saving is done by the implementation's NBT methods, while
 * write and read move a smaller tag to clients.
 */
package renmelio.ava.misc.cap;

import java.util.HashMap;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

import renmelio.ava.misc.PositionWithRotation;
import renmelio.ava.misc.commands.RecoilRefundTypeCommand;

public interface IWorldData {

    void setShouldRenderCrosshair(boolean renderCrosshair);

    void setFriendlyFire(boolean allowed);

    void setReducedFriendlyFire(boolean reduced);

    void setGlassDestroyable(boolean destroyable);

    void setMobDropsKitsChance(float mobDropsKitsChance);

    void setRecoilRefundType(RecoilRefundTypeCommand.RefundType type);

    /**
     * The int-keyed map is the one WorldData counts down on the client, and the UUID-keyed map is
     * the one it counts down on the server.
     */
    void updateUAV(int entityID, int duration);
    void updateUAV(UUID uuid, int duration);

    /**
     * Counts down one of the two UAV maps per call, depending on the level's side.
     */
    void tick(Level world);

    CompoundTag write(ServerLevel world);

    void read(CompoundTag compound);

    void addTeamSpawn(ChatFormatting team, PositionWithRotation spawn);

    void removeTeamSpawn(ChatFormatting team);

    boolean shouldRenderCrosshair();

    boolean isFriendlyFireAllowed();

    boolean isFriendlyFireReduced();

    boolean isGlassDestroyable();

    float getMobDropsKitsChance();

    RecoilRefundTypeCommand.RefundType getRecoilRefundType();

    /**
     * WorldData returns its live maps here, so callers' changes affect the timers directly.
     */
    HashMap<Integer, Integer> getUAVC();

    HashMap<UUID, Integer> getUAVS();

    HashMap<ChatFormatting, PositionWithRotation> getTeamSpawns();

    /**
     * Null when no spawn is set for the team.
     */
    @Nullable
    PositionWithRotation getTeamSpawn(ChatFormatting team);
}
