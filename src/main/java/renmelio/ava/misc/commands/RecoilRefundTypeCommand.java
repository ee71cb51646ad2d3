/*
 * Builds the setRecoilRefundType command from the RefundType enum, with one literal subcommand per
 * constant. Running a subcommand writes that type into the WorldData capability of every level the
 * server iterates. It then broadcasts a SyncCapabilityDataMessage to all clients and tells the
 * players in the command source's level in chat.
 */
package renmelio.ava.misc.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.fmllegacy.network.PacketDistributor;

import renmelio.ava.misc.cap.WorldData;
import renmelio.ava.misc.packets.AVAPackets;
import renmelio.ava.misc.packets.SyncCapabilityDataMessage;

public class RecoilRefundTypeCommand
{
    public static ArgumentBuilder<CommandSourceStack, LiteralArgumentBuilder<CommandSourceStack>> register(CommandDispatcher<CommandSourceStack> dispatcher)
    {
        LiteralArgumentBuilder<CommandSourceStack> builder = Commands.m_82127_("setRecoilRefundType")
                .requires((player) -> player.m_6761_(3));
        // A constant added to RefundType automatically gains a matching subcommand. Its literal is
        // the lowercase enum name, for example "exponential".
        for (RefundType type : RefundType.values())
        {
            builder.then(Commands.m_82127_(type.toString().toLowerCase()).executes(context -> {
                // The type is set on every level, not only the source's one, so all dimensions
                // agree.
                for (Level world : context.getSource().m_81377_().m_129785_())
                {
                    WorldData.getCap(world).setRecoilRefundType(type);
                }
                // The sync runs after the loop so the capability it is built from already holds
                // the new type. It is built from the source's level but sent to every connected
                // client.
                AVAPackets.INSTANCE.send(PacketDistributor.ALL.noArg(), new SyncCapabilityDataMessage(context.getSource().m_81372_()));
                for (Player player1 : context.getSource().m_81372_().m_6907_())
                {
                    player1.m_6352_(new TextComponent("Server admin has set all players' recoil type to " + type.toString().toLowerCase()), player1.m_142081_());
                }
                // The command result is the constant's position in the enum: NONE gives 0, LINEAR
                // 1 and EXPONENTIAL 2.
                return type.ordinal();
            }));
        }
        return builder;
    }

    public enum RefundType
    {
        NONE,
        LINEAR,
        EXPONENTIAL;
    }
}
