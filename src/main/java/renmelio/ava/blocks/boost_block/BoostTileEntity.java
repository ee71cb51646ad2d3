/*
 * A ticking block entity that raises one of two boost values, attack damage or health, in a nearby
 * player's PlayerAction capability by one level. Each tick it counts down per-player cooldowns and
 * collects players inside the box above the block who are not on cooldown. For each success it
 * calls m_6749_(-1), sends a chat message, spawns particles and plays a sound. The boost type and
 * pending cooldowns are saved to NBT and read back.
 */
package renmelio.ava.blocks.boost_block;

import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import renmelio.ava.blocks.ITickableTileEntity;
import renmelio.ava.events.CommonModEventBus;
import renmelio.ava.misc.AVASounds;
import renmelio.ava.misc.cap.IPlayerAction;
import renmelio.ava.misc.cap.PlayerAction;

public class BoostTileEntity extends BlockEntity implements ITickableTileEntity
{
	/**
	 * Chooses which capability value tick() raises: true means attack damage and false means
	 * health.
	 */
	private boolean isAttackDamageBoost;
	/**
	 * Remaining ticks for each player UUID; a player with an entry is left out of the query in
	 * tick() until the entry is removed.
	 */
	private final HashMap<UUID, AtomicInteger> playerTriggerCD = new HashMap<>();

	public BoostTileEntity(BlockPos pos, BlockState state)
	{
		this(pos, state, true);
	}
	
	public BoostTileEntity(BlockPos pos, BlockState state, boolean isAttackDamageBoost)
	{
		super(CommonModEventBus.BOOST_TE, pos, state);
		this.isAttackDamageBoost = isAttackDamageBoost;
	}
	
	@Override
	public void tick()
	{
		if (this.f_58857_ != null && !this.f_58857_.m_5776_())
		{
			// Decrementing before removing means an entry set to 25 reaches 0 on the 25th later
			// tick and is dropped that same tick, so the player can trigger again on that tick.
			playerTriggerCD.forEach((id, cd) -> cd.getAndDecrement());
			playerTriggerCD.entrySet().removeIf(entry -> entry.getValue().get() < 1);
			List<ServerPlayer> players = f_58857_.m_6443_(ServerPlayer.class, new AABB(f_58858_).m_82363_(0, 0.5, 0), player -> !playerTriggerCD.containsKey(player.m_142081_()));
			for (ServerPlayer player : players)
			{
				// Players whose f_36078_ is below 1 are skipped and get no cooldown, so they are
				// checked again on the next tick.
				if (player.f_36078_ < 1)
					continue;
				IPlayerAction cap = PlayerAction.getCap(player);
				boolean succeed = true;
				ParticleOptions particle;
				String type;
				int boostLevel;
				ChatFormatting colour;
				if (isAttackDamageBoost)
				{
					int boost = cap.getAttackDamageBoost();
					// The boost is capped at 20: a value of 19 goes to 20, while 20 or more fails
					// and sets no cooldown, so nothing is sent or shown.
					if (boost > 19)
						succeed = false;
					else
						cap.setAttackDamageBoost(cap.getAttackDamageBoost() + 1);
					particle = ParticleTypes.f_123797_;
					type = "attack damage";
					colour = ChatFormatting.RED;
					boostLevel = cap.getAttackDamageBoost();
				}
				else
				{
					int boost = cap.getHealthBoost();
					if (boost > 19)
						succeed = false;
					else
						cap.setHealthBoost(cap.getHealthBoost() + 1);
					particle = ParticleTypes.f_123748_;
					type = "health";
					colour = ChatFormatting.GREEN;
					boostLevel = cap.getHealthBoost();
				}
				if (succeed)
				{
					playerTriggerCD.put(player.m_142081_(), new AtomicInteger(25));
					player.m_6749_(-1);
					player.m_6352_(new TextComponent("your " + type + " boost is increased by 1, currently on level " + boostLevel).m_6270_(Style.f_131099_.m_131148_(TextColor.m_131270_(colour))), player.m_142081_());
					if (f_58857_ instanceof ServerLevel)
					{
						Random rand = new Random();
						// Fifteen particles land at random offsets from the player's position, 0
						// to 1 on x and z and 0 to 2 on y.
						for (int i = 0; i < 15; i++)
							((ServerLevel) f_58857_).m_8767_(particle, player.m_20185_() + rand.nextFloat(), player.m_20186_() + rand.nextFloat() * 2.0F, player.m_20189_() + rand.nextFloat(), 1, 0, 0, 0, 0);
					}
					f_58857_.m_6263_(null, f_58858_.m_123341_(), f_58858_.m_123342_(), f_58858_.m_123343_(), AVASounds.BLOCK_BOOSTS_PLAYER, SoundSource.BLOCKS, 1.0F, 1.0F);
				}
			}
		}
	}

	public CompoundTag m_6945_(CompoundTag compound)
	{
		compound.m_128379_("isattackboost", this.isAttackDamageBoost);
		// Keys and values are written in two passes; the i-th key and the i-th value line up
		// because both come from the same unchanged HashMap, and count records how many pairs
		// there are.
		int i = 0;
		for (UUID uuid : this.playerTriggerCD.keySet())
			compound.m_128359_("uuid" + i++, uuid.toString());
		i = 0;
		for (AtomicInteger value : this.playerTriggerCD.values())
			compound.m_128405_("cd" + i++, value.get());
		compound.m_128405_("count", i);
		return super.m_6945_(compound);
	}

	public void m_142466_(CompoundTag nbt)
	{
		this.isAttackDamageBoost = nbt.m_128471_("isattackboost");
		int count = nbt.m_128451_("count");
		// Reads count pairs of uuidN and cdN in the layout m_6945_ writes; a UUID that is already
		// in the map has its entry replaced.
		for (int i = 0; i < count; i++)
			playerTriggerCD.put(UUID.fromString(nbt.m_128461_("uuid" + i)), new AtomicInteger(nbt.m_128451_("cd" + i)));
		super.m_142466_(nbt);
	}
}
