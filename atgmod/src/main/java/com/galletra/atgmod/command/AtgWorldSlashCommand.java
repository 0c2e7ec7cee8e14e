package com.galletra.atgmod.command;

import com.galletra.atgmod.AtgMod;
import com.galletra.atgmod.entity.EntityAtgWorldSlash;
import com.galletra.atgmod.immortal.ImmortalPhaseTwo;
import com.galletra.atgmod.immortal.ImmortalStageAccess;
import com.galletra.atgmod.immortal.UltimateSkills;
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
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Debug command to throw the immortal's ultimate ("world slash") on demand.
 *
 * <p>Behaviour depends on whether there's currently an {@code EntityImmortalBoss} loaded near
 * the player:
 * <ul>
 *   <li><b>Immortal present</b> → the immortal is forced into phase 2 and its ultimate is
 *       started ({@link ImmortalPhaseTwo#forceUltimate}).</li>
 *   <li><b>No immortal</b> → a standalone {@link EntityAtgWorldSlash} is spawned in front of
 *       the player's eyes.</li>
 * </ul>
 */
@Mod.EventBusSubscriber(modid = "atgmod")
public final class AtgWorldSlashCommand {

    /** Search radius when locating an immortal. */
    private static final double FIND_RANGE = 64.0D;

    /** Forward distance the standalone slash spawns from the player's eyes. */
    private static final double THROW_DISTANCE = 3.0D;

    private AtgWorldSlashCommand() {}

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        event.getDispatcher().register(Commands.m_82127_("atgworldslash")
                // Requires permission level 2.
                .requires(src -> src.m_6761_(2))
                .executes(AtgWorldSlashCommand::run));
    }

    /**
     * Result 1 means a slash was forced on an immortal or thrown standalone. Result 0 means the
     * nearest immortal was already in WORLD_SLASH, and nothing was changed.
     */
    private static int run(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        ServerPlayer player = ctx.getSource().m_81375_();
        ServerLevel level = player.m_284548_();

        // This is null when no immortal in the search box passes both checks. The command then
        // throws the standalone cut instead of failing.
        EntityImmortalBoss immortal = nearestImmortal(level, player);
        if (immortal == null) {
            throwStandalone(ctx, player);
            return 1;
        }

        // Bail if it's already mid-ultimate.
        if (immortal.getAnimation() == UltimateSkills.WORLD_SLASH) {
            ctx.getSource().m_81352_(Component.m_237113_(
                    "[atgmod] that immortal is already mid-ultimate"));
            return 0;
        }

        // Force phase two, then start the ultimate.
        ((ImmortalStageAccess) immortal).atg$setStage(ImmortalStage.STAGE2);
        immortal.setHoldKatana(true);
        immortal.playAnimation(UltimateSkills.WORLD_SLASH);
        // Runs last, so forceUltimate sees the immortal already in STAGE2, holding the katana and
        // playing WORLD_SLASH. The cast to ImmortalStageAccess throws ClassCastException unless
        // EntityImmortalBoss implements it at runtime.
        ImmortalPhaseTwo.forceUltimate(immortal);

        AtgMod.LOGGER.info("[atgmod] world slash forced on immortal at {} {} {}",
                immortal.m_20185_(), immortal.m_20186_(), immortal.m_20189_());
        // The distance is rounded to whole blocks, so 12.6 is shown as "13".
        ctx.getSource().m_288197_(() -> Component.m_237113_(
                "[atgmod] world slash, swung by the immortal " + String.format("%.0f", player.m_20270_(immortal))
                        + " blocks away"), false);
        return 1;
    }

    /** No immortal in range: throw one standalone cut from the player's eyes. */
    private static void throwStandalone(CommandContext<CommandSourceStack> ctx, ServerPlayer player) {
        ServerLevel level = player.m_284548_();
        Vec3 look = player.m_20154_();
        Vec3 at = player.m_146892_().m_82549_(look.m_82490_(THROW_DISTANCE));
        EntityAtgWorldSlash slash = new EntityAtgWorldSlash(
                level, player, at.f_82479_, at.f_82480_, at.f_82481_, player.m_146908_());
        level.m_7967_(slash);
        ctx.getSource().m_288197_(() -> Component.m_237113_(
                "[atgmod] no immortal in range; threw the cut from your own eyes instead"), false);
    }

    /**
     * Keeps bosses that pass m_6084_ and are not m_213877_, then picks the one with the smallest
     * m_20280_ to the player. Returns null when none qualify.
     */
    private static EntityImmortalBoss nearestImmortal(ServerLevel level, ServerPlayer player) {
        AABB box = player.m_20191_().m_82400_(FIND_RANGE);
        return level.m_45976_(EntityImmortalBoss.class, box).stream()
                .filter(b -> b.m_6084_() && !b.m_213877_())
                .min(Comparator.comparingDouble(b -> b.m_20280_(player)))
                .orElse(null);
    }
}
