// Stand-in of the host (Minecraft 1.17.1 / Forge): the vanilla blocks used.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;

public class Blocks
{
    public static final Block AIR = new Block(BlockBehaviour.Properties.m_60939_(Material.AIR).m_60910_().m_60993_().air());
}
