/*
 * Registers setMobDropKitChance, which takes a float chance and writes it into the WorldData
 * capability of every level the server iterates. It sends no chat feedback and no sync packet.
 */
package renmelio.ava.misc.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;

import renmelio.ava.misc.cap.WorldData;

public class SetMobDropsKitsCommand
{
    public static ArgumentBuilder<CommandSourceStack, LiteralArgumentBuilder<CommandSourceStack>> register(CommandDispatcher<CommandSourceStack> dispatcher)
    {
        LiteralArgumentBuilder<CommandSourceStack> builder = Commands.m_82127_("setMobDropKitChance")
                .requires((player) -> player.m_6761_(3));
        // floatArg(0, 1) makes the parser reject any value below 0 or above 1 before the executor
        // runs. The stored chance therefore always lies in that range, for example 0.25.
        builder.then(Commands.m_82129_("value", FloatArgumentType.floatArg(0, 1)).executes(context -> {
            float chance = FloatArgumentType.getFloat(context, "value");
            for (ServerLevel world : context.getSource().m_81377_().m_129785_())
            {
                WorldData.getCap(world).setMobDropsKitsChance(chance);
            }
            // Returns 1 for any accepted value, including 0.
            return 1;
        }));
        return builder;
    }
}
