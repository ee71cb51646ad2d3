/*
 * Per-level state provider holding world rules, UAV countdowns and team spawns. On the server,
 * timers are kept by UUID; write turns them into an entity-ID map that a client rebuilds with
 * read, and tick counts down whichever map belongs to the current side. serializeNBT saves rules
 * and team spawns but no UAV timers. getCap resolves the instance from a level and throws if
 * absent.
 */
package renmelio.ava.misc.cap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

import renmelio.ava.misc.PositionWithRotation;
import renmelio.ava.misc.commands.RecoilRefundTypeCommand;

public class WorldData implements ICapabilitySerializable<CompoundTag>, IWorldData
{

    @CapabilityInject(IWorldData.class)
    public static Capability<IWorldData> WORLD_CAPABILITY = null;

    /**
     * As in PlayerAction, getCapability exposes a separate inner instance built on first use. It
     * is that object whose fields are saved and ticked.
     */
    private final LazyOptional<IWorldData> lazyOptional = LazyOptional.of(WorldData::new);
    private boolean shouldRenderCrosshair = true;
    private boolean friendlyFire = true;
    private boolean reducedFriendlyFire = true;
    private boolean doGlassBreak = true;
    private float mobDropsKitsChance = 0.2F;
    /**
     * Server-side UAV timers keyed by entity UUID, in ticks remaining.
     */
    private HashMap<UUID, Integer> uavS = new HashMap<>();
    /**
     * Client-side UAV timers keyed by entity ID, filled by read or the int overload of updateUAV.
     */
    private HashMap<Integer, Integer> uavC = new HashMap<>();
    private RecoilRefundTypeCommand.RefundType recoilRefundType = RecoilRefundTypeCommand.RefundType.EXPONENTIAL;
    private final HashMap<ChatFormatting, PositionWithRotation> teamSpawns = new HashMap<>();

    /**
     * A reduced tag for the client: four flags, the recoil refund type and UAV timers converted to
     * entity IDs. Its key names differ from serializeNBT ("reducedfriendlyfire" against
     * "friendlyreduced").
     */
    @Override
    public CompoundTag write(ServerLevel world)
    {
        CompoundTag compound = new CompoundTag();
        compound.putBoolean("crosshair", shouldRenderCrosshair);
        compound.putBoolean("friendlyfire", friendlyFire);
        compound.putBoolean("reducedfriendlyfire", reducedFriendlyFire);
        compound.putBoolean("glassbreak", doGlassBreak);
        compound.putString("recoilrefundtype", recoilRefundType.toString());
        // Pruning comes first so that getEntity on the next line finds a living entity for each
        // remaining UUID instead of returning null. This mutates the server map itself.
        uavS.keySet().removeIf(uuid -> !(world.getEntity(uuid) instanceof LivingEntity));
        List<Integer> keys = new ArrayList<>();
        // Keys and values come from the same unmodified HashMap, so both arrays list entries in
        // the same order and index i pairs an ID with its ticks.
        uavS.keySet().forEach(uuid -> keys.add(world.getEntity(uuid).getId()));
        compound.putIntArray("uavkeys", keys);
        compound.putIntArray("uavvalues", new ArrayList<>(uavS.values()));
        return compound;
    }

    @Override
    public void read(CompoundTag compound)
    {
        shouldRenderCrosshair = compound.getBoolean("crosshair");
        friendlyFire = compound.getBoolean("friendlyfire");
        reducedFriendlyFire = compound.getBoolean("reducedfriendlyfire");
        doGlassBreak = compound.getBoolean("glassbreak");
        // valueOf throws if the stored name is not a RefundType constant.
        recoilRefundType = RecoilRefundTypeCommand.RefundType.valueOf(compound.getString("recoilrefundtype"));
        // Entries are added into uavC without clearing it first, so IDs absent from this tag keep
        // counting down until they expire.
        int[] keys = compound.getIntArray("uavkeys");
        int[] values = compound.getIntArray("uavvalues");
        for (int i = 0; i < keys.length; i++)
            uavC.put(keys[i], values[i]);
    }

    @Override
    public void addTeamSpawn(ChatFormatting team, PositionWithRotation spawn)
    {
        teamSpawns.put(team, spawn);
    }

    @Override
    public void removeTeamSpawn(ChatFormatting team)
    {
        teamSpawns.remove(team);
    }

    @Override
    public void tick(Level world)
    {
        if (world.isClientSide())
            decreaseAndRemove(uavC);
        else
            decreaseAndRemove(uavS);
    }

    /**
     * Subtracts one tick from each entry and drops entries that reach zero or below. For example,
     * {A=3, B=1} becomes {A=2}.
     */
    private <K> void decreaseAndRemove(HashMap<K, Integer> map)
    {
        List<K> toRemove = new ArrayList<>();
        HashMap<K, Integer> toAdd = new HashMap<>();
        // Changes are collected and applied after the loop, because removing keys while iterating
        // with forEach would throw ConcurrentModificationException.
        map.forEach((key, ticks) ->
        {
            int next = ticks - 1;
            if (next <= 0)
                toRemove.add(key);
            else
                toAdd.put(key, next);
        });
        toRemove.forEach(map.keySet()::remove);
        map.putAll(toAdd);
    }

    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side)
    {
        return cap == WORLD_CAPABILITY ? lazyOptional.cast() : LazyOptional.empty();
    }

    public static IWorldData getCap(Level world)
    {
        return world.getCapability(WORLD_CAPABILITY).orElseThrow(() -> new NullPointerException("getting capability"));
    }

    @Override
    public CompoundTag serializeNBT()
    {
        // Unlike write, this also stores the drop chance and team spawns, uses the key
        // "friendlyreduced", and leaves out UAV timers.
        IWorldData instance = this.getCapability(WORLD_CAPABILITY).orElseThrow(() -> new NullPointerException("An error has occur during writing Player Capability"));
        CompoundTag compound = new CompoundTag();
        compound.putBoolean("crosshair", instance.shouldRenderCrosshair());
        compound.putBoolean("friendlyfire", instance.isFriendlyFireAllowed());
        compound.putBoolean("friendlyreduced", instance.isFriendlyFireReduced());
        compound.putBoolean("glassbreak", instance.isGlassDestroyable());
        compound.putFloat("dropskits", instance.getMobDropsKitsChance());
        compound.putString("recoilrefundtype", instance.getRecoilRefundType().toString());
        ListTag list = new ListTag();
        for (Map.Entry<ChatFormatting, PositionWithRotation> entry : instance.getTeamSpawns().entrySet())
        {
            CompoundTag teamSpawn = new CompoundTag();
            // The team is stored by its ChatFormatting ID and restored on load with getById.
            teamSpawn.putInt("team", entry.getKey().getId());
            teamSpawn.put("spawn", entry.getValue().serializeNBT());
            list.add(teamSpawn);
        }
        compound.put("teamspawns", list);
        return compound;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt)
    {
        IWorldData instance = this.getCapability(WORLD_CAPABILITY).orElseThrow(() -> new NullPointerException("An error has occur during writing Player Capability"));
        instance.setShouldRenderCrosshair(nbt.getBoolean("crosshair"));
        instance.setFriendlyFire(nbt.getBoolean("friendlyfire"));
        instance.setReducedFriendlyFire(nbt.getBoolean("friendlyreduced"));
        instance.setGlassDestroyable(nbt.getBoolean("glassbreak"));
        instance.setMobDropsKitsChance(nbt.getFloat("dropskits"));
        instance.setRecoilRefundType(RecoilRefundTypeCommand.RefundType.valueOf(nbt.getString("recoilrefundtype")));

        // Spawns are added to the existing map, which is not cleared first.
        ListTag list = nbt.getList("teamspawns", 10);
        for (Tag nbt2 : list)
        {
            CompoundTag compound2 = (CompoundTag) nbt2;
            instance.addTeamSpawn(ChatFormatting.getById(compound2.getInt("team")), new PositionWithRotation(compound2.getCompound("spawn")));
        }
    }

    @Override
    public void setShouldRenderCrosshair(boolean value)
    {
        this.shouldRenderCrosshair = value;
    }

    @Override
    public void setFriendlyFire(boolean value)
    {
        this.friendlyFire = value;
    }

    @Override
    public void setReducedFriendlyFire(boolean value)
    {
        this.reducedFriendlyFire = value;
    }

    @Override
    public void setGlassDestroyable(boolean value)
    {
        this.doGlassBreak = value;
    }

    @Override
    public void setMobDropsKitsChance(float chance)
    {
        // Clamps to 0..1: for example 1.5 is stored as 1, and -0.2 as 0.
        this.mobDropsKitsChance = Math.max(0, Math.min(1, chance));
    }

    @Override
    public void setRecoilRefundType(RecoilRefundTypeCommand.RefundType type)
    {
        this.recoilRefundType = type;
    }

    @Override
    public void updateUAV(int entityID, int duration)
    {
        this.uavC.put(entityID, duration);
    }

    @Override
    public void updateUAV(UUID uuid, int duration)
    {
        this.uavS.put(uuid, duration);
    }

    @Override
    public boolean shouldRenderCrosshair()
    {
        return shouldRenderCrosshair;
    }

    @Override
    public boolean isFriendlyFireAllowed()
    {
        return friendlyFire;
    }

    @Override
    public boolean isFriendlyFireReduced()
    {
        return reducedFriendlyFire;
    }

    @Override
    public boolean isGlassDestroyable()
    {
        return doGlassBreak;
    }

    @Override
    public float getMobDropsKitsChance()
    {
        return mobDropsKitsChance;
    }

    @Override
    public RecoilRefundTypeCommand.RefundType getRecoilRefundType()
    {
        return recoilRefundType;
    }

    @Override
    public HashMap<Integer, Integer> getUAVC()
    {
        return this.uavC;
    }

    @Override
    public HashMap<UUID, Integer> getUAVS()
    {
        return this.uavS;
    }

    /**
     * Returns a copy, so edits to the result do not change stored spawns; use addTeamSpawn and
     * removeTeamSpawn instead.
     */
    @Override
    public HashMap<ChatFormatting, PositionWithRotation> getTeamSpawns()
    {
        return new HashMap<>(teamSpawns);
    }

    @Nullable
    @Override
    public PositionWithRotation getTeamSpawn(ChatFormatting team)
    {
        return teamSpawns.getOrDefault(team, null);
    }
}
