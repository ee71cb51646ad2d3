// Stand-in of the host (Minecraft 1.17.1 / Forge): a block in one of its states.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;

public class BlockState
{
    private final Block owner;

    /**
     * One state per block here, with no properties; the real class holds property values, so one
     * block can have many states.
     */
    public BlockState(Block owner)
    {
        this.owner = owner;
    }

    /** getBlock */
    public Block m_60734_()
    {
        return owner;
    }

    /** getMaterial */
    public Material m_60767_()
    {
        return owner.material;
    }

    /** isAir */
    public boolean m_60795_()
    {
        return owner.isAir;
    }

    /** canOcclude */
    public boolean m_60815_()
    {
        return owner.canOcclude;
    }
    public InteractionResult use(Level level, Player player, InteractionHand hand, BlockHitResult hit)
    {
        return owner.m_6227_(this, level, hit.m_82425_(), player, hand, hit);
    }

    public void onProjectileHit(Level level, BlockState state, BlockHitResult hit, Projectile projectile)
    {
        owner.onProjectileHit(level, state, hit, projectile);
    }
    public void entityInside(Level level, BlockPos pos, Entity entity)
    {
        owner.m_7892_(this, level, pos, entity);
    }
}
