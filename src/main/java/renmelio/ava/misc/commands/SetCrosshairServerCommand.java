/*
 * Registers enableCrossHair, which takes a boolean for whether crosshairs should render. It stores
 * the value in each level's WorldData capability, then pushes a SyncCapabilityDataMessage to every
 * client. Last, it announces the change to players in the command source's level. The order
 * matters: the packet is built only after all capabilities have been updated.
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
import net.minecraftforge.fmllegacy.network.PacketDistributor;

import renmelio.ava.misc.cap.WorldData;
import renmelio.ava.misc.packets.AVAPackets;
import renmelio.ava.misc.packets.SyncCapabilityDataMessage;

public class SetCrosshairServerCommand
{
    public static ArgumentBuilder<CommandSourceStack, LiteralArgumentBuilder<CommandSourceStack>> register(CommandDispatcher<CommandSourceStack> dispatcher)
    {
        LiteralArgumentBuilder<CommandSourceStack> builder = Commands.m_82127_("enableCrossHair")
                .requires((player) -> player.m_6761_(3));
        builder.then(Commands.m_82129_("value", BoolArgumentType.bool()).executes(context -> {
            boolean bool = BoolArgumentType.getBool(context, "value");
            // Every level the server iterates gets the same value.
            for (ServerLevel world : context.getSource().m_81377_().m_129785_())
            {
                WorldData.getCap(world).setShouldRenderCrosshair(bool);
            }
            // The message is built from the source's level alone and sent to every connected
            // client, so clients learn the new setting right after the command.
            AVAPackets.INSTANCE.send(PacketDistributor.ALL.noArg(), new SyncCapabilityDataMessage(context.getSource().m_81372_()));
            // Only the source level's players see the chat notice.
            for (Player entry : context.getSource().m_81372_().m_6907_())
            {
                entry.m_6352_(new TextComponent("Server admin" + (bool ? " enabled" : " disabled") + " all players' gun crosshairs"), entry.m_142081_());
            }
            // Returns 1 when crosshairs were enabled and 0 when disabled.
            return bool ? 1 : 0;
        }));
        return builder;
    }
}
