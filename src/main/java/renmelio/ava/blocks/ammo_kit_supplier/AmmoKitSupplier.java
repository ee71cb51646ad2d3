package renmelio.ava.blocks.ammo_kit_supplier;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import renmelio.ava.blocks.IInteractable;
import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.misc.AVASounds;

/**
 * Holding the right button on it for a second fills the gun in the main hand, without magazines.
 */
public class AmmoKitSupplier extends Block implements IInteractable<BlockHitResult>
{
	public AmmoKitSupplier(BlockBehaviour.Properties properties)
	{
		super(properties);
	}

	@Override
	public int getDuration()
	{
		// 20 ticks of holding. With IInteractable's extra tick, the use completes on the 21st.
		return 20;
	}

	@Override
	public void interact(Level level, BlockHitResult result, @Nullable BlockPos pos, Vec3 hit, Player player)
	{
		ItemStack stack = player.m_21205_();
		// With anything but an AVAItemGun in the main hand, the use does nothing and no sound
		// plays.
		if (stack.m_41720_() instanceof AVAItemGun gun)
		{
			// This runs on both sides, since interact is called on the client and on the server.
			gun.forceReload(stack);
			// The server's sound reaches every nearby client, the interacting one included.
			if (!level.m_5776_())
				level.m_6263_(null, hit.f_82479_, hit.f_82480_, hit.f_82481_, AVASounds.AMMO_KIT_SUPPLIER_CONSUME, SoundSource.BLOCKS, 1.0F, 1.0F);
		}
	}
}
