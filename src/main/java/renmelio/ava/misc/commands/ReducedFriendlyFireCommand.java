/*
 * Registers enableReducedAllyDamage, which takes a boolean and writes it into the reduced friendly
 * fire flag of every level's WorldData capability. Afterwards it posts an enabled or disabled
 * notice to the players in the command source's level. No sync packet is sent here.
 */
package renmelio.ava.misc.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;

import renmelio.ava.misc.cap.WorldData;

public class ReducedFriendlyFireCommand
{
    public static ArgumentBuilder<CommandSourceStack, LiteralArgumentBuilder<CommandSourceStack>> register(CommandDispatcher<CommandSourceStack> dispatcher)
    {
        LiteralArgumentBuilder<CommandSourceStack> builder = Commands.m_82127_("enableReducedAllyDamage")
                .requires((player) -> player.m_6761_(3));
        builder.then(Commands.m_82129_("value", BoolArgumentType.bool()).executes(context -> {
            boolean bool = BoolArgumentType.getBool(context, "value");
            // Applying the flag on all levels keeps the setting the same in every dimension.
            for (ServerLevel world : context.getSource().m_81377_().m_129785_())
            {
                WorldData.getCap(world).setReducedFriendlyFire(bool);
            }
            // Only players in the source's level get the message, even though every level was
            // changed.
            for (Player entry : context.getSource().m_81372_().m_6907_())
            {
                entry.m_6352_(new TextComponent("Server admin" + (bool ? " enabled" : " disabled") + " reduced ally damage"), entry.m_142081_());

            }
            // The result mirrors the new flag, for example true gives 1 and false gives 0.
            return bool ? 1 : 0;
        }));
        return builder;
    }

}
