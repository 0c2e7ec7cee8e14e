/*
 * Registers /atgcharge, which has an optional energy argument and requires permission level 2.
 * Both branches locate the nearest nameless guardian around the command source's position through
 * nearest, then wrap it with GuardianCharge.of. With no argument, the command reports the stored
 * energy and tier against the three configured thresholds. With an argument, it overwrites the
 * stored energy. Because nearest throws when no guardian is found, report and set never receive
 * null.
 */
package com.galletra.atgmod.command;

import com.galletra.atgmod.AtgConfig;
import com.galletra.atgmod.guardian.GuardianCharge;
import com.eeeab.eeeabsmobs.sever.entity.mob.relicron.EntityNamelessGuardian;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Comparator;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * {@code /atgcharge} - inspect or set the guardian charge.
 *
 * <p>{@code /atgcharge} with no argument reports the energy and the resulting tier of the nearest
 * guardian. {@code /atgcharge <n>} overwrites its stored energy. Permission level 2.
 */
@Mod.EventBusSubscriber(modid = "atgmod")
public final class AtgChargeCommand {

    /**
     * Added to every side of a zero-size box at the source position, giving a 128-block cube
     * centred on it.
     */
    private static final double SEARCH_RANGE = 64;

    private AtgChargeCommand() {
    }

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        event.getDispatcher().register(Commands.m_82127_("atgcharge")
                .requires(source -> source.m_6761_(2))
                .executes(AtgChargeCommand::report)
                .then(Commands.m_82129_("energy", IntegerArgumentType.integer(0, 1000))
                        .executes(AtgChargeCommand::set)));
    }

    private static int report(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        EntityNamelessGuardian guardian = nearest(ctx);
        GuardianCharge charge = GuardianCharge.of(guardian);
        ctx.getSource().m_288197_(() -> Component.m_237113_("[atgmod] guardian energy "
                + charge.energy() + "/" + AtgConfig.guardianChargeLevel3 + ", tier " + charge.level()
                + " (tiers at " + AtgConfig.guardianChargeLevel1 + "/" + AtgConfig.guardianChargeLevel2
                + "/" + AtgConfig.guardianChargeLevel3 + ")"), false);
        // The result is the energy itself, so a guardian with 0 energy yields the same result
        // value as a failed command.
        return charge.energy();
    }

    private static int set(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        EntityNamelessGuardian guardian = nearest(ctx);
        int value = IntegerArgumentType.getInteger(ctx, "energy");
        GuardianCharge charge = GuardianCharge.of(guardian);
        // Only the energy is written here; the tier is not recomputed in this handler.
        charge.setEnergy(value);
        ctx.getSource().m_288197_(() -> Component.m_237113_("[atgmod] guardian energy set to "
                + value + " (tier resolves on the next tick)"), false);
        return value;
    }

    private static EntityNamelessGuardian nearest(CommandContext<CommandSourceStack> ctx)
            throws CommandSyntaxException {
        CommandSourceStack source = ctx.getSource();
        ServerLevel level = source.m_81372_();
        // Uses the source position rather than a player entity, so the search is centred wherever
        // the command runs.
        Vec3 origin = source.m_81371_();
        EntityNamelessGuardian guardian = level.m_45976_(EntityNamelessGuardian.class,
                        new AABB(origin, origin).m_82400_(SEARCH_RANGE)).stream()
                .min(Comparator.comparingDouble(candidate -> candidate.m_20238_(origin)))
                .orElse(null);
        // The specific message is sent first, because the thrown exception aborts the command with
        // Brigadier's generic unknown-command error, which the caller then also sees.
        if (guardian == null) {
            source.m_81352_(Component.m_237113_("[atgmod] no nameless guardian within " + (int) SEARCH_RANGE + " blocks"));
            throw CommandSyntaxException.BUILT_IN_EXCEPTIONS
                    .dispatcherUnknownCommand().create();
        }
        return guardian;
    }
}
