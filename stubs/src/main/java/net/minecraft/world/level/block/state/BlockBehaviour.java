// Stand-in of the host (Minecraft 1.17.1 / Forge): the behaviour a block type gives its states.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class BlockBehaviour extends ForgeRegistryEntry<Block>
{
    protected final Material material;
    protected final boolean hasCollision;
    protected final boolean canOcclude;
    protected final boolean isAir;

    public BlockBehaviour(BlockBehaviour.Properties properties)
    {
        this.material = properties.material;
        this.hasCollision = properties.hasCollision;
        this.canOcclude = properties.canOcclude;
        this.isAir = properties.isAir;
    }

    /** entityInside: called each tick for an entity whose box is in this block. */
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity)
    {
    }

    /** use: a player right-clicks the block. */
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit)
    {
        return InteractionResult.PASS;
    }

    /** A projectile hit this block. */
    public void onProjectileHit(Level level, BlockState state, BlockHitResult hit, Projectile projectile)
    {
    }

    /** getVisualShape */
    public VoxelShape m_5909_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        return this.m_5939_(state, level, pos, context);
    }

    /** getCollisionShape */
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        // Gives a full cube when colliding, where the real block uses its own outline shape.
        return hasCollision ? Shapes.m_83144_() : Shapes.m_83040_();
    }

    public static class Properties
    {
        private final Material material;
        private boolean hasCollision = true;
        private boolean canOcclude = true;
        private boolean isAir;

        private Properties(Material material)
        {
            this.material = material;
        }

        /** of */
        public static BlockBehaviour.Properties m_60939_(Material material)
        {
            return new BlockBehaviour.Properties(material);
        }

        /** noCollission: entities pass through; it no longer hides its neighbours. */
        public BlockBehaviour.Properties m_60910_()
        {
            this.hasCollision = false;
            this.canOcclude = false;
            return this;
        }

        /** strength: blocks are not mined or blown up here. */
        public BlockBehaviour.Properties m_60978_(float strength)
        {
            return this;
        }

        /** noDrops: blocks drop nothing here anyway. */
        public BlockBehaviour.Properties m_60993_()
        {
            return this;
        }

        public BlockBehaviour.Properties air()
        {
            this.isAir = true;
            return this;
        }
    }
}
