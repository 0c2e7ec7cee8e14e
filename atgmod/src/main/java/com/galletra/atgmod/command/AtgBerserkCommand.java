/*
 * Registers a permission-level-2 command that finds the immortal boss nearest the calling player
 * and forces it into berserk through ImmortalBerserk.force. The handler checks two things in
 * order: a boss must be found, and then the config switch must be on. If either check fails, it
 * sends an error and returns 0 without touching the boss. An inactive boss is switched active
 * before berserk is forced, and the success message mentions that wake-up and reports the
 * configured duration in ticks.
 */
package com.galletra.atgmod.command;

import com.galletra.atgmod.AtgConfig;
import com.galletra.atgmod.immortal.ImmortalBerserk;
import com.eeeab.eeeabsmobs.sever.entity.mob.immortal.EntityImmortalBoss;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Comparator;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * {@code /atgberserk} - test hook for the immortal's berserk.
 *
 * <p>Stand near an immortal and run the command to push the nearest one into berserk with the
 * configured duration. An inactive immortal is activated first.
 */
@Mod.EventBusSubscriber(modid = "atgmod")
public final class AtgBerserkCommand {

    /**
     * Half-width added to each side of the player's bounding box, so the search area is a box
     * rather than a sphere; the cast in the error message prints it as 64.
     */
    private static final double SEARCH_RANGE = 64;

    private AtgBerserkCommand() {
    }

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        event.getDispatcher().register(Commands.m_82127_("atgberserk")
                .requires(source -> source.m_6761_(2))
                .executes(AtgBerserkCommand::open));
    }

    private static int open(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        ServerPlayer player = ctx.getSource().m_81375_();
        ServerLevel level = player.m_284548_();
        // Picks the candidate with the smallest distance value; an empty result list falls through
        // to null instead of throwing.
        EntityImmortalBoss immortal = level.m_45976_(EntityImmortalBoss.class,
                        player.m_20191_().m_82400_(SEARCH_RANGE)).stream()
                .min(Comparator.comparingDouble(candidate -> candidate.m_20280_(player)))
                .orElse(null);
        if (immortal == null) {
            ctx.getSource().m_81352_(Component.m_237113_(
                    "[atgmod] no immortal within " + (int) SEARCH_RANGE + " blocks"));
            return 0;
        }
        // This check comes after the search, so with no boss nearby the range message wins even
        // when the feature is disabled.
        if (!AtgConfig.enableImmortalBerserk) {
            ctx.getSource().m_81352_(Component.m_237113_(
                    "[atgmod] immortalBerserk.enabled is false"));
            return 0;
        }

        boolean wakeup = false;
        if (!immortal.isActive()) {
            immortal.setActive(true);
            wakeup = true;
        }
        ImmortalBerserk.force(immortal);
        String name = immortal.m_7755_().getString();
        // A final copy of wakeup, because the reassigned local cannot be captured by the message
        // lambda.
        boolean activated = wakeup;
        ctx.getSource().m_288197_(() -> Component.m_237113_("[atgmod] berserk started on "
                + name + " for " + AtgConfig.immortalBerserkDuration + " ticks"
                + (activated ? " (the immortal was inactive; it has been activated)" : "")), false);
        return 1;
    }
}
