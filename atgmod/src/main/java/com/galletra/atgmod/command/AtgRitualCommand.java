package com.galletra.atgmod.command;

import com.galletra.atgmod.AtgMod;
import com.galletra.atgmod.warlock.NecroRitualManager;
import com.eeeab.eeeabsmobs.sever.entity.mob.corpse.EntityCorpseWarlock;
import com.eeeab.eeeabsmobs.sever.init.EntityInit;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Comparator;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * {@code /atgritual} - open a ritual for debugging.
 *
 * <p>Spawns a fresh {@link EntityCorpseWarlock} a few blocks ahead of the caster and
 * opens the ritual on it immediately. It aims the {@link NecroRitualManager} at the nearest
 * living entity in range; only when nothing is around does it spawn a dummy to aim at.
 */
@Mod.EventBusSubscriber(modid = "atgmod")
public final class AtgRitualCommand {

    /** How far in front of the caster the warlock is placed, in blocks. */
    private static final double SPAWN_DISTANCE = 7.0;
    /** How far around the caster an existing entity is searched for, in blocks. */
    private static final double TARGET_RANGE = 48.0;
    /** How far in front of the caster a spawned dummy stands, in blocks. */
    private static final double DUMMY_DISTANCE = 14.0;

    private AtgRitualCommand() {
    }

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        event.getDispatcher().register(Commands.m_82127_("atgritual")
                .requires(source -> source.m_6761_(2))
                .executes(AtgRitualCommand::open));
    }

    private static int open(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        ServerPlayer player = ctx.getSource().m_81375_();
        ServerLevel level = player.m_284548_();
        Vec3 facing = player.m_20154_();

        // No warlock means nothing has been spawned yet, so returning here changes nothing in the
        // world.
        EntityCorpseWarlock warlock = EntityInit.CORPSE_WARLOCK.get().m_20615_(level);
        if (warlock == null) {
            ctx.getSource().m_81352_(Component.m_237113_("[atgmod] could not create a warlock"));
            return 0;
        }
        // Only the x and z parts of facing are used and Y is taken from the player. With a flat
        // unit-length facing the warlock lands 7 blocks out; a facing with horizontal length 0.5
        // puts it 3.5 blocks out.
        double warlockX = player.m_20185_() + facing.f_82479_ * SPAWN_DISTANCE;
        double warlockZ = player.m_20189_() + facing.f_82481_ * SPAWN_DISTANCE;
        // Adding 180 to the player's yaw turns the warlock back toward the caster.
        warlock.m_7678_(warlockX, player.m_20186_(), warlockZ, player.m_146908_() + 180f, 0.0f);
        // The warlock is in the world before the target search runs, so nearestTarget has to
        // exclude it explicitly.
        level.m_7967_(warlock);

        // Prefer an existing entity in range; fall back to a spawned dummy.
        LivingEntity target = nearestTarget(level, player, warlock);
        boolean spawnedDummy = false;
        if (target == null) {
            target = spawnDummy(level, player, facing);
            // The flag is set only when a dummy was actually created, so the message never claims
            // a dummy that failed to appear.
            spawnedDummy = target != null;
        }
        // When this returns, the warlock spawned above stays in the world.
        if (target == null) {
            ctx.getSource().m_81352_(Component.m_237113_("[atgmod] no target available"));
            return 0;
        }

        NecroRitualManager.open(warlock, target);
        AtgMod.LOGGER.info("[atgmod] ritual opened at {} {} {} aimed at {}",
                warlock.m_20185_(), warlock.m_20186_(), warlock.m_20189_(), target.m_7755_().getString());
        // These are effectively final copies for the lambda, since target and spawnedDummy are
        // reassigned above.
        LivingEntity aiming = target;
        boolean dummied = spawnedDummy;
        ctx.getSource().m_288197_(() -> Component.m_237113_("[atgmod] ritual raised, aimed at "
                        + aiming.m_7755_().getString() + (dummied ? " (spawned dummy)" : "")),
                false);
        return 1;
    }

    /** The nearest living entity within {@link #TARGET_RANGE}, or {@code null} when there is none. */
    private static LivingEntity nearestTarget(ServerLevel level, ServerPlayer player,
                                              EntityCorpseWarlock warlock) {
        AABB box = player.m_20191_().m_82400_(TARGET_RANGE);
        List<LivingEntity> candidates = level.m_45976_(LivingEntity.class, box);
        // Non-mob living entities pass the second filter unconditionally. Only Mob instances are
        // tested there.
        return candidates.stream()
                .filter(entity -> entity != player && entity != warlock)
                .filter(entity -> !(entity instanceof Mob mob) || mob.m_6084_())
                .filter(entity -> !warlock.m_7307_(entity))
                .min(Comparator.comparingDouble(entity -> entity.m_20280_(player)))
                .orElse(null);
    }

    /** Spawns a vanilla mob to aim at, for when no real target is in range. */
    private static LivingEntity spawnDummy(ServerLevel level, ServerPlayer player, Vec3 facing) {
        Mob dummy = EntityType.f_20501_.m_20615_(level);
        if (dummy == null) {
            return null;
        }
        // The dummy is placed twice as far out as the warlock, along the same horizontal facing,
        // at the player's height.
        dummy.m_7678_(player.m_20185_() + facing.f_82479_ * DUMMY_DISTANCE, player.m_20186_(),
                player.m_20189_() + facing.f_82481_ * DUMMY_DISTANCE, 0.0f, 0.0f);
        level.m_7967_(dummy);
        return dummy;
    }
}
