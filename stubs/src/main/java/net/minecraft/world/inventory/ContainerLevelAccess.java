// Stand-in of the host (Minecraft 1.17.1 / Forge): where a menu was opened (a level and a position), if anywhere.
package net.minecraft.world.inventory;

import java.util.Optional;
import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public interface ContainerLevelAccess
{
    /** NULL: opened nowhere. */
    ContainerLevelAccess f_39287_ = new ContainerLevelAccess()
    {
        @Override
        public <T> Optional<T> evaluate(BiFunction<Level, BlockPos, T> function)
        {
            return Optional.empty();
        }
    };

    /** create */
    static ContainerLevelAccess m_39289_(Level level, BlockPos pos)
    {
        return new ContainerLevelAccess()
        {
            @Override
            public <T> Optional<T> evaluate(BiFunction<Level, BlockPos, T> function)
            {
                return Optional.of(function.apply(level, pos));
            }
        };
    }

    <T> Optional<T> evaluate(BiFunction<Level, BlockPos, T> function);

    /** evaluate, with a default */
    default <T> T evaluate(BiFunction<Level, BlockPos, T> function, T otherwise)
    {
        return this.evaluate(function).orElse(otherwise);
    }
}
