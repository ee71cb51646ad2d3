/*
 * Registers teamspawn with three sibling subcommands. The add subcommand stores a position,
 * rotation and radius for a team in the source level's WorldData capability. The remove subcommand
 * clears that team's entry. The spawnRestricted subcommand sets the SPAWN_RESTRICTION server
 * config value. Add and remove act only on the source's level, unlike the other commands that loop
 * over every level.
 */
package renmelio.ava.misc.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.TeamArgument;
import net.minecraft.commands.arguments.coordinates.Vec3Argument;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.phys.Vec3;

import renmelio.ava.misc.PositionWithRotation;
import renmelio.ava.misc.cap.IWorldData;
import renmelio.ava.misc.cap.WorldData;
import renmelio.ava.misc.config.AVAServerConfig;

public class TeamSpawnpointCommand
{
    public static ArgumentBuilder<CommandSourceStack, LiteralArgumentBuilder<CommandSourceStack>> register(CommandDispatcher<CommandSourceStack> dispatcher)
    {
        LiteralArgumentBuilder<CommandSourceStack> builder = Commands.m_82127_("teamspawn")
                .requires(x -> x.m_6761_(2));
        // The add arguments are nested in a single chain with the executor only on the radius
        // node, so team, pos, yaw, pitch and radius must all be given in that order. Yaw and pitch
        // are unbounded integers, and radius must be at least -1.
        builder.then(Commands.m_82127_("add").then(Commands.m_82129_("team", TeamArgument.m_112088_()).then(Commands.m_82129_("pos", Vec3Argument.m_120841_()).then(Commands.m_82129_("yaw", IntegerArgumentType.integer()).then(Commands.m_82129_("pitch", IntegerArgumentType.integer()).then(Commands.m_82129_("radius", IntegerArgumentType.integer(-1)).executes(ctx ->
        {
            IWorldData cap = WorldData.getCap(ctx.getSource().m_81372_());
            // Team spawns are stored under the ChatFormatting value obtained from the parsed team,
            // not under the team's name.
            ChatFormatting team = TeamArgument.m_112091_(ctx, "team").m_7414_();
            Vec3 pos = Vec3Argument.m_120844_(ctx, "pos");
            int radius = IntegerArgumentType.getInteger(ctx, "radius");
            // The rotation values are read straight from the context as whole numbers and passed
            // into PositionWithRotation together with pos and radius.
            cap.addTeamSpawn(team, new PositionWithRotation(pos, IntegerArgumentType.getInteger(ctx, "yaw"), IntegerArgumentType.getInteger(ctx, "pitch"), radius));
            ctx.getSource().m_81354_(new TextComponent("Set " + team.m_126666_() + " team's spawn to " + pos + " with radius " + radius), false);
            return 1;
        }))))))).then(Commands.m_82127_("remove").then(Commands.m_82129_("team", TeamArgument.m_112088_()).executes(ctx ->
        {
            IWorldData cap = WorldData.getCap(ctx.getSource().m_81372_());
            ChatFormatting team = TeamArgument.m_112091_(ctx, "team").m_7414_();
            // The remove subcommand takes only the team. It returns 1 and sends the same kind of
            // feedback whether or not a spawn was stored for that team.
            cap.removeTeamSpawn(team);
            ctx.getSource().m_81354_(new TextComponent("Remove " + team.m_126666_() + " team's spawn"), false);
            return 1;
        }))).then(Commands.m_82127_("spawnRestricted").then(Commands.m_82129_("value", BoolArgumentType.bool()).executes(context ->
        {
            // This writes the server config rather than world capability data, so it is not tied
            // to any level and gives no feedback.
            AVAServerConfig.SPAWN_RESTRICTION.set(BoolArgumentType.getBool(context, "value"));
            return 1;
        })));
        return builder;
    }
}
