// Stand-in of the host (Minecraft 1.17.1 / Forge): a level holding block states, block entities and entities.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.scores.Scoreboard;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.event.entity.PlaySoundAtEntityEvent;

public abstract class Level extends CapabilityProvider<Level> implements BlockGetter
{
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registry.DIMENSION_REGISTRY, new ResourceLocation("overworld"));
    /** isClientSide */
    public final boolean f_46443_;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private long gameTime;
    private Difficulty difficulty = Difficulty.NORMAL;
    private final Scoreboard scoreboard = new Scoreboard();

    protected Level(boolean isClientSide)
    {
        super(Level.class);
        this.f_46443_ = isClientSide;
    }

    /** This host has only the overworld. */
    public ResourceKey<Level> dimension()
    {
        return OVERWORLD;
    }

    public boolean isClientSide()
    {
        return f_46443_;
    }

    public boolean m_5776_()
    {
        return isClientSide();
    }

    /** The client level's own scoreboard; a server level uses its server's. */
    public Scoreboard getScoreboard()
    {
        return scoreboard;
    }

    /** getGameTime */
    public long m_46467_()
    {
        return gameTime;
    }

    /** getDifficulty */
    public Difficulty m_46791_()
    {
        return difficulty;
    }

    @Override
    public BlockState m_8055_(BlockPos pos)
    {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    /** setBlock: a block that is an EntityBlock gets a new block entity; the old one goes. */
    public boolean setBlock(BlockPos pos, BlockState state, int flags)
    {
        // The flags are ignored here, so no neighbour updates, block updates or client
        // notifications happen, which the game drives from these flags.
        BlockState old = m_8055_(pos);
        if (state.m_60734_() == Blocks.AIR)
        {
            blocks.remove(pos);
        }
        else
        {
            blocks.put(pos, state);
        }
        if (old.m_60734_() != state.m_60734_())
        {
            blockEntities.remove(pos);
            if (state.m_60734_() instanceof EntityBlock block)
            {
                BlockEntity entity = block.m_142194_(pos, state);
                if (entity != null)
                {
                    entity.setLevel(this);
                    blockEntities.put(pos, entity);
                }
            }
        }
        // Always true here. The game returns false when the state is unchanged or the position is
        // outside the build height.
        return true;
    }

    /** Breaks the block; nothing drops here. */
    public boolean destroyBlock(BlockPos pos, boolean drop)
    {
        return removeBlock(pos, false);
    }

    public boolean removeBlock(BlockPos pos, boolean isMoving)
    {
        // This always leaves air and ignores isMoving. The game puts the block form of the
        // position's fluid there, so a waterlogged block leaves water.
        return setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
    }

    @Override
    @Nullable
    public BlockEntity m_7702_(BlockPos pos)
    {
        return blockEntities.get(pos);
    }

    /** addFreshEntity */
    public boolean m_7967_(Entity entity)
    {
        entity.f_19853_ = this;
        // The entity is always added here, even twice or with a UUID already present. The game
        // refuses an entity whose UUID it already holds and returns false.
        return entities.add(entity);
    }

    /** getEntity by id */
    @Nullable
    public Entity m_6815_(int id)
    {
        return entities.stream().filter(e -> e.m_142049_() == id).findFirst().orElse(null);
    }

    @Nullable
    public Entity getEntity(UUID uuid)
    {
        return entities.stream().filter(e -> e.m_142081_().equals(uuid)).findFirst().orElse(null);
    }

    public List<Entity> getAllEntities()
    {
        return entities;
    }

    /** getEntitiesOfClass */
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box)
    {
        return m_6443_(type, box, e -> true);
    }

    /** getEntitiesOfClass: live entities of the type whose box meets the given box and that pass the filter. */
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter)
    {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities)
        {
            if (type.isInstance(entity) && !entity.isRemoved() && entity.m_142469_().m_82381_(box) && filter.test(type.cast(entity)))
            {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    /** playSound at a position: Forge's PlaySoundAtEntityEvent is fired (with the player); no sound output here. */
    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch)
    {
        MinecraftForge.EVENT_BUS.post(new PlaySoundAtEntityEvent(player, sound, source, volume, pitch));
    }

    /** playSound at an entity: Forge's PlaySoundAtEntityEvent is fired; no sound output here. */
    public void m_6269_(@Nullable Player player, Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch)
    {
        MinecraftForge.EVENT_BUS.post(new PlaySoundAtEntityEvent(entity, sound, source, volume, pitch));
    }

    public void playSound(@Nullable Player player, Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch)
    {
        m_6269_(player, entity, sound, source, volume, pitch);
    }

    /** Blocks are never broken here, whatever the interaction. */
    public Explosion explode(@Nullable Entity source, double x, double y, double z, float radius, Explosion.BlockInteraction interaction)
    {
        Explosion explosion = new Explosion(this, source, x, y, z, radius);
        explosion.explode();
        return explosion;
    }

    /** One tick: game time, ticking block entities (through their block's ticker), then entities; removed entities are dropped. */
    public void tick(BooleanSupplier hasTimeLeft)
    {
        gameTime++;
        // Block entities tick before entities here. The game's server level ticks entities first
        // and block entities after them, so code that depends on that order can behave
        // differently.
        tickBlockEntities();
        for (Entity entity : new ArrayList<>(entities))
        {
            if (!entity.isRemoved())
            {
                entity.tick();
            }
        }
        entities.removeIf(Entity::isRemoved);
    }

    protected void tickBlockEntities()
    {
        for (BlockEntity entity : new ArrayList<>(blockEntities.values()))
        {
            tickBlockEntity(entity);
        }
    }

    private <T extends BlockEntity> void tickBlockEntity(T entity)
    {
        BlockState state = m_8055_(entity.m_58899_());
        if (state.m_60734_() instanceof EntityBlock block)
        {
            @SuppressWarnings("unchecked")
            BlockEntityTicker<T> ticker = block.getTicker(this, state, (BlockEntityType<T>) entity.getType());
            if (ticker != null)
            {
                ticker.tick(this, entity.m_58899_(), state, entity);
            }
        }
    }
}
