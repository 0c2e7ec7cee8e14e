package com.galletra.atgmod.command;

import com.galletra.atgmod.AtgConfig;
import com.galletra.atgmod.immortal.ImmortalPhaseTwo;
import com.galletra.atgmod.immortal.ImmortalStageAccess;
import com.galletra.atgmod.immortal.UltimateSkills;
import com.galletra.atgmod.immortal.domain.DomainPerformance;
import com.eeeab.eeeabsmobs.sever.entity.mob.immortal.EntityImmortalBoss;
import com.eeeab.eeeabsmobs.sever.entity.mob.immortal.ImmortalStage;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Comparator;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * {@code /atgdomain} - open the immortal's domain expansion for debugging.
 *
 * <p>Opens the domain on the nearest immortal, forcing it into stage two first, or, if there is
 * none inside range, opens one over the caster. Permission level 2.
 */
@Mod.EventBusSubscriber(modid = "atgmod")
public final class AtgDomainCommand {

    /** How far around the caster an immortal is sought before the command falls back to a self-cast. */
    private static final double FIND_RANGE = 64.0;

    private AtgDomainCommand() {
    }

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        event.getDispatcher().register(Commands.m_82127_("atgdomain")
                .requires(source -> source.m_6761_(2))
                .executes(AtgDomainCommand::run));
    }

    private static int run(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        ServerPlayer player = ctx.getSource().m_81375_();
        ServerLevel level = player.m_284548_();
        EntityImmortalBoss boss = nearestImmortal(level, player);

        // A self-cast still counts as success and returns 1.
        if (boss == null) {
            // No immortal in range, so raise a domain over the caster instead.
            openOnCaster(ctx, player);
            return 1;
        }

        // Stops a second command from restarting a domain that is already in progress.
        if (boss.getAnimation() == UltimateSkills.DOMAIN) {
            ctx.getSource().m_81352_(Component.m_237113_(
                    "[atgmod] that immortal is already opening a domain"));
            return 0;
        }

        // Force it into stage two before starting the domain animation and ultimate.
        ((ImmortalStageAccess) boss).atg$setStage(ImmortalStage.STAGE2);
        boss.setHoldKatana(true);
        boss.playAnimation(UltimateSkills.DOMAIN);
        ImmortalPhaseTwo.forceUltimate(boss);

        // The distance is formatted with no decimals, so 12.6 blocks is shown as 13.
        ctx.getSource().m_288197_(() -> Component.m_237113_(
                "[atgmod] domain expansion, cast by the immortal "
                        + String.format("%.0f", player.m_20270_(boss)) + " blocks away"), false);
        return 1;
    }

    /** Raises a domain over the caster itself, for when no immortal is close enough. */
    private static void openOnCaster(CommandContext<CommandSourceStack> ctx, ServerPlayer player) {
        DomainPerformance.spawn(player.m_284548_(), player, player.m_20182_());
        ctx.getSource().m_288197_(() -> Component.m_237113_(
                "[atgmod] no immortal in range; opened a "
                        + String.format("%.0f", AtgConfig.immortalDomainRadius)
                        + " block domain over you instead"), false);
    }

    private static EntityImmortalBoss nearestImmortal(ServerLevel level, ServerPlayer player) {
        AABB box = player.m_20191_().m_82400_(FIND_RANGE);
        // Candidates that fail the filter are skipped, so a closer one that fails cannot win over
        // a farther one that passes.
        return level.m_45976_(EntityImmortalBoss.class, box).stream()
                .filter(boss -> boss.m_6084_() && !boss.m_213877_())
                .min(Comparator.comparingDouble(boss -> boss.m_20280_(player)))
                .orElse(null);
    }
}
