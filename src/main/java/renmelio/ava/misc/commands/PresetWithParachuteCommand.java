/*
 * Registers the presetWithParachute command, which takes one boolean argument and stores it
 * straight into the PRESET_WITH_PARACHUTE server config value. It gives no chat feedback.
 */
package renmelio.ava.misc.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;

import renmelio.ava.misc.config.AVAServerConfig;

public class PresetWithParachuteCommand
{
    public static ArgumentBuilder<CommandSourceStack, LiteralArgumentBuilder<CommandSourceStack>> register(CommandDispatcher<CommandSourceStack> dispatcher)
    {
        LiteralArgumentBuilder<CommandSourceStack> builder = Commands.m_82127_("presetWithParachute")
                .requires((player) -> player.m_6761_(2));
        // The boolean node is the command's only child, so the bare literal with no value has no
        // executor. Each run overwrites the config value and returns 1.
        builder.then(Commands.m_82129_("value", BoolArgumentType.bool()).executes(context -> {
            AVAServerConfig.PRESET_WITH_PARACHUTE.set(BoolArgumentType.getBool(context, "value"));
            return 1;
        }));
        return builder;
    }

}
