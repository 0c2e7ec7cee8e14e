package com.galletra.atgmod.command;

import com.galletra.atgmod.guardian.AtgGuardianSkill;
import com.galletra.atgmod.guardian.FinalJudgmentSkill;
import com.galletra.atgmod.guardian.GuardianStormPhase;
import com.galletra.atgmod.guardian.ThunderSmashSkill;
import com.galletra.atgmod.guardian.ThunderStormSkill;
import com.galletra.atgmod.guardian.WhirlSlashSkill;
import com.eeeab.eeeabsmobs.sever.entity.mob.relicron.EntityNamelessGuardian;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Function;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * {@code /atgthunder} - run one of the guardian's thunder skills for debugging, without
 * waiting for the AI to roll it, or toggle its thunder-storm phase.
 *
 * <p>A forced skill is started once and then ticked from the guardian's
 * {@code LivingTickEvent} until it stops, or the guardian dies or is removed.
 */
@Mod.EventBusSubscriber(modid = "atgmod")
public final class AtgThunderCommand {

    private static final double FIND_RANGE = 64;
    /** Guardians currently running a command-forced skill, ticked from {@link #onLivingTick}. */
    private static final Map<EntityNamelessGuardian, AtgGuardianSkill> FORCED =
            new WeakHashMap<>();

    private AtgThunderCommand() {
    }

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        // A bare /atgthunder runs thunder smash. Each literal child maps to one skill, or toggles
        // the storm phase.
        event.getDispatcher().register(Commands.m_82127_("atgthunder")
                .requires(source -> source.m_6761_(2))
                .executes(ctx -> force(ctx, "thunder smash", ThunderSmashSkill::new))
                .then(Commands.m_82127_("storm")
                        .executes(ctx -> force(ctx, "thunder storm", ThunderStormSkill::new)))
                .then(Commands.m_82127_("whirl")
                        .executes(ctx -> force(ctx, "whirl slash", WhirlSlashSkill::new)))
                .then(Commands.m_82127_("judgment")
                        .executes(ctx -> force(ctx, "final judgment", FinalJudgmentSkill::new)))
                .then(Commands.m_82127_("phase")
                        .executes(ctx -> phase(ctx, true)))
                .then(Commands.m_82127_("phaseoff")
                        .executes(ctx -> phase(ctx, false))));
    }

    /** Enters or clears the thunder-storm phase on the nearest guardian. */
    private static int phase(CommandContext<CommandSourceStack> ctx, boolean on) throws CommandSyntaxException {
        ServerPlayer player = ctx.getSource().m_81375_();
        EntityNamelessGuardian guardian = find(player);
        if (guardian == null) {
            ctx.getSource().m_81352_(Component.m_237113_("[ATG] 64 格内没有无名守卫者。"));
            return 0;
        }
        if (on) {
            GuardianStormPhase.force(guardian);
            ctx.getSource().m_288197_(() -> Component.m_237113_("[ATG] 雷暴阶段 → " + guardian.m_7755_().getString()), false);
        } else {
            GuardianStormPhase.clear(guardian);
            ctx.getSource().m_288197_(() -> Component.m_237113_("[ATG] 雷暴阶段已清除 → " + guardian.m_7755_().getString()), false);
        }
        return 1;
    }

    private static int force(CommandContext<CommandSourceStack> ctx, String name,
                             Function<EntityNamelessGuardian, AtgGuardianSkill> factory)
            throws CommandSyntaxException {
        ServerPlayer player = ctx.getSource().m_81375_();
        EntityNamelessGuardian guardian = find(player);
        if (guardian == null) {
            ctx.getSource().m_81352_(Component.m_237113_("[ATG] 64 格内没有无名守卫者。"));
            return 0;
        }
        AtgGuardianSkill skill = factory.apply(guardian);
        // The skill is started once here. After that it is only ticked from onLivingTick.
        skill.m_8056_();
        // A second force on the same guardian replaces the previous skill, which then stops being
        // ticked.
        FORCED.put(guardian, skill);
        ctx.getSource().m_288197_(() -> Component.m_237113_("[ATG] " + name + " → " + guardian.m_7755_().getString()), false);
        return 1;
    }

    private static EntityNamelessGuardian find(ServerPlayer player) {
        ServerLevel level = player.m_284548_();
        return level.m_45976_(EntityNamelessGuardian.class, player.m_20191_().m_82400_(FIND_RANGE))
                .stream().min((a, b) -> Double.compare(a.m_20280_(player), b.m_20280_(player))).orElse(null);
    }

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        // Client copies are skipped: in a single-player game they tick on the client thread, while
        // the map is server state. This event fires for every living entity, so the empty check
        // keeps the cost near zero when nothing is forced.
        if (event.getEntity().m_9236_().f_46443_ || FORCED.isEmpty()) {
            return;
        }
        // Removal goes through the iterator, which avoids a ConcurrentModificationException while
        // the map is being walked.
        Iterator<Map.Entry<EntityNamelessGuardian, AtgGuardianSkill>> it = FORCED.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<EntityNamelessGuardian, AtgGuardianSkill> entry = it.next();
            EntityNamelessGuardian guardian = entry.getKey();
            AtgGuardianSkill skill = entry.getValue();
            // Retire the slot once the guardian is dead or removed, or the skill can no longer continue.
            if (!guardian.m_6084_() || guardian.m_213877_() || !skill.m_8045_()) {
                it.remove();
                continue;
            }
            // The skill advances only on its own guardian's tick, so it moves once per guardian
            // tick and not once per entity ticked.
            if (event.getEntity() == guardian) {
                skill.m_8037_();
            }
        }
    }
}
