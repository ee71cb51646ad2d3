/*
 * A grenade that counts server ticks from the throw. At FUSE ticks it plays its item's sound,
 * hurts and blinds what is around it, and is removed. The item reaches the client through spawn
 * data. The item and tick count are saved, so a reloaded grenade resumes its fuse. hurtAround and
 * explosion are shared with the launcher projectile and the smoke grenade.
 */
package renmelio.ava.entities.throwables;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.IndirectEntityDamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraftforge.fmllegacy.common.registry.IEntityAdditionalSpawnData;
import net.minecraftforge.fmllegacy.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;

import renmelio.ava.entities.ProjectileEntity;
import renmelio.ava.items.throwables.HandGrenadeItem;
import renmelio.ava.misc.cap.PlayerAction;
import renmelio.ava.misc.packets.AVAPackets;
import renmelio.ava.misc.packets.FlashAndHurtMessage;

/**
 * A live grenade. It goes off FUSE ticks after the throw, landed or not.
 */
public class HandGrenadeEntity extends ProjectileEntity implements IEntityAdditionalSpawnData
{
    /**
     * 60 ticks is three seconds at twenty ticks a second.
     */
    public static final int FUSE = 60;
    /**
     * Stays unset when built from the type alone until readSpawnData or readAdditionalSaveData
     * fills it. tick, the icon and the radius all read it.
     */
    private HandGrenadeItem item;
    private int ticks;

    public HandGrenadeEntity(EntityType<? extends HandGrenadeEntity> type, Level world)
    {
        super(type, world);
    }

    public HandGrenadeEntity(EntityType<? extends HandGrenadeEntity> type, Level world, LivingEntity shooter, double velocity, HandGrenadeItem item)
    {
        super(type, world, shooter, velocity);
        this.item = item;
    }

    @Override
    public void tick()
    {
        super.tick();
        // The pre-increment makes the first server tick count 1, so the blast comes on the 60th
        // tick. The client never counts.
        if (!f_19853_.m_5776_() && ++ticks >= FUSE)
        {
            // A null player means every nearby listener hears it, the thrower included.
            f_19853_.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), item.getSound(), SoundSource.PLAYERS, 3.0F, 1.0F);
            hurtAround(this, item.getRadius(), explosion(this, shooter), item.getDamage(true), item.getFlash());
            discard();
        }
    }

    /**
     * Hurts every living entity whose feet are within radius of source, from full damage at the
     * centre to half at the edge, and blinds it for flash ticks the same way: players through
     * their flash duration, which their client is sent, mobs through the "ava:blind" tag.
     */
    public static void hurtAround(Entity source, float radius, DamageSource damageSource, float damage, int flash)
    {
        // The grown box is a cube around the source's bounding box. The distance check below trims
        // it to a sphere.
        for (LivingEntity entity : source.f_19853_.m_45976_(LivingEntity.class, source.m_142469_().m_82400_(radius)))
        {
            // The distance is measured between the entity's feet and the source's position, not
            // between their boxes.
            double distance = entity.m_20182_().m_82554_(source.m_20182_());
            if (distance > radius)
                continue;
            // With radius 6, an entity 3 blocks away gets 1 - 0.5 / 2 = 0.75. One exactly at the
            // edge gets 0.5.
            float scale = 1.0F - (float) (distance / radius) / 2.0F;
            if (flash > 0)
            {
                if (entity instanceof Player player)
                {
                    // With flash 100 and scale 0.75, both server and client get 75 ticks.
                    PlayerAction.getCap(player).setFlashDuration(Math.round(flash * scale));
                    AVAPackets.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) player), new FlashAndHurtMessage(Math.round(flash * scale), null));
                }
                else if (entity instanceof Mob)
                    entity.getPersistentData().m_128405_("ava:blind", Math.round(flash * scale));
            }
            // Zero damage skips the hurt call entirely, so a flash-only blast deals no damage.
            if (damage > 0)
                entity.m_6469_(damageSource, damage * scale);
        }
    }

    public static DamageSource explosion(Entity source, @Nullable Entity owner)
    {
        // The explosion flag lets armour and effects that treat explosion damage differently
        // apply. The owner, which may be null, is credited with the damage.
        return new IndirectEntityDamageSource("ava.explosion", source, owner).setExplosion();
    }

    public Item getIcon()
    {
        return item;
    }

    public float getRadius()
    {
        return item.getRadius();
    }

    @Override
    public void writeSpawnData(FriendlyByteBuf buffer)
    {
        // Only the registry name is sent. readSpawnData looks the item back up and casts it.
        buffer.writeUtf(item.getRegistryName().toString());
    }

    @Override
    public void readSpawnData(FriendlyByteBuf additionalData)
    {
        item = (HandGrenadeItem) ForgeRegistries.ITEMS.getValue(new ResourceLocation(additionalData.m_130136_(Short.MAX_VALUE)));
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag compound)
    {
        super.readAdditionalSaveData(compound);
        // The keys must match addAdditionalSaveData. The cast expects the saved name to be a
        // HandGrenadeItem.
        item = (HandGrenadeItem) ForgeRegistries.ITEMS.getValue(new ResourceLocation(compound.m_128461_("item")));
        ticks = compound.m_128451_("ticks");
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag compound)
    {
        super.addAdditionalSaveData(compound);
        compound.m_128359_("item", item.getRegistryName().toString());
        compound.m_128405_("ticks", ticks);
    }
}
