/*
 * A thrown smoke grenade. Once it has landed, it counts smoke ticks on both sides. The server
 * plays the item's sound on the first landed tick and, for a toxic item, deals damage every 20
 * ticks. fadeAnimation is worked out on both sides from the same count. The item and its colour
 * reach the client through spawn data. The save keeps the item and the count.
 */
package renmelio.ava.entities.throwables;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.IndirectEntityDamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.fmllegacy.common.registry.IEntityAdditionalSpawnData;
import net.minecraftforge.registries.ForgeRegistries;

import renmelio.ava.entities.ProjectileEntity;
import renmelio.ava.items.throwables.SmokeGrenadeItem;

/**
 * Smokes for SMOKE_TICKS after landing. fadeAnimation, which SmokeRenderer draws the cloud by,
 * grows by 4 a tick to 160 and shrinks back to 0 over the last 40 ticks.
 */
public class SmokeGrenadeEntity extends ProjectileEntity implements IEntityAdditionalSpawnData
{
    /**
     * 400 ticks is twenty seconds.
     */
    public static final int SMOKE_TICKS = 400;
    public int fadeAnimation;
    /**
     * Grey until setItem takes the item's colour.
     */
    public int[] rgb = {160, 160, 160};
    private SmokeGrenadeItem item;
    private int smoke;

    public SmokeGrenadeEntity(EntityType<? extends SmokeGrenadeEntity> type, Level world)
    {
        super(type, world);
    }

    public SmokeGrenadeEntity(EntityType<? extends SmokeGrenadeEntity> type, Level world, LivingEntity shooter, double velocity, SmokeGrenadeItem item)
    {
        super(type, world, shooter, velocity);
        setItem(item);
    }

    /**
     * Every place that sets the item goes through here, so the colour always matches it.
     */
    private void setItem(SmokeGrenadeItem item)
    {
        this.item = item;
        this.rgb = item.getRGB();
    }

    @Override
    public void tick()
    {
        super.tick();
        if (!landed)
            return;
        boolean server = !f_19853_.m_5776_();
        // smoke is 0 only before the first landed increment, so the sound plays once. A cloud
        // loaded with a saved count does not replay it.
        if (smoke == 0 && server)
            f_19853_.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), item.getSound(), SoundSource.PLAYERS, 1.0F, 1.0F);
        smoke++;
        // At smoke 10 this gives 40, and by 40 it reaches the 160 cap. At 380 it gives min(380,
        // 20) × 4 = 80, and at 400 it gives 0.
        fadeAnimation = Math.min(160, Math.min(smoke, SMOKE_TICKS - smoke) * 4);
        // Toxic gas hurts everything inside the cloud once a second, thrower included, less at the
        // edge.
        if (server && item.getToxicDamage() > 0 && smoke % 20 == 0)
            HandGrenadeEntity.hurtAround(this, item.getRadius(), new IndirectEntityDamageSource("ava.toxic_gas", this, shooter), item.getToxicDamage(), 0);
        // Both sides remove it at 400.
        if (smoke >= SMOKE_TICKS)
            discard();
    }

    @Override
    public void writeSpawnData(FriendlyByteBuf buffer)
    {
        buffer.writeUtf(item.getRegistryName().toString());
    }

    @Override
    public void readSpawnData(FriendlyByteBuf additionalData)
    {
        setItem((SmokeGrenadeItem) ForgeRegistries.ITEMS.getValue(new ResourceLocation(additionalData.m_130136_(Short.MAX_VALUE))));
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag compound)
    {
        super.readAdditionalSaveData(compound);
        setItem((SmokeGrenadeItem) ForgeRegistries.ITEMS.getValue(new ResourceLocation(compound.m_128461_("item"))));
        // fadeAnimation is not saved. The next tick recomputes it from the restored count.
        smoke = compound.m_128451_("smoke");
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag compound)
    {
        super.addAdditionalSaveData(compound);
        compound.m_128359_("item", item.getRegistryName().toString());
        compound.m_128405_("smoke", smoke);
    }
}
