package com.galletra.atgmod.mixin;

import com.galletra.atgmod.AtgConfig;
import com.galletra.atgmod.AtgMod;
import com.galletra.atgmod.immortal.AtgImmortalAdaptation;
import com.galletra.atgmod.immortal.ImmortalStageAccess;
import com.galletra.atgmod.immortal.RageSkills;
import com.galletra.atgmod.immortal.SwordSkills;
import com.galletra.atgmod.immortal.UltimateSkills;
import com.eeeab.animate.server.animation.Animation;
import com.eeeab.eeeabsmobs.sever.entity.mob.immortal.EntityImmortalBoss;
import com.eeeab.eeeabsmobs.sever.entity.mob.immortal.ImmortalStage;
import com.eeeab.eeeabsmobs.sever.entity.util.damage.DamageAdaptation;
import com.eeeab.eeeabsmobs.sever.handler.ModConfigHandler;

import java.util.Arrays;

import net.minecraft.network.syncher.EntityDataAccessor;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Immortal phase two support: widens the animation table and exposes a stage setter; it also hands
 * the boss the mod's damage adaptation.
 */
@Mixin(EntityImmortalBoss.class)
public abstract class EntityImmortalBossStageMixin implements ImmortalStageAccess {

    /**
     * How many animations the game declares in its own static block.
     */
    private static final int ATG$VANILLA_ANIMATIONS = 25;

    /**
     * Mutable lets the final static table be replaced by the widened copy.
     */
    @Shadow
    @Final
    @Mutable
    private static Animation[] ANIMATIONS;

    @Shadow
    @Final
    private static EntityDataAccessor<Byte> DATA_STAGE;

    /**
     * Appends the stage switch animation and the sword, rage and ultimate skills to the table.
     *
     * Appending rather than inserting keeps every existing index where it was. This does not trust
     * the table to be the expected size - it looks at what is actually in it first.
     */
    @Inject(method = "<clinit>", at = @At("TAIL"))
    private static void atg$widenAnimationTable(CallbackInfo ci) {
        // A null table is left alone.
        Animation[] base = ANIMATIONS;
        if (base == null) {
            return;
        }
        // Tail order is fixed: switch animation, then sword, rage and ultimate skills; new indices
        // follow this order.
        Animation[] tail = atg$tail();
        int carried = atg$carried(base, tail);

        // Already fully present, so running again never duplicates entries.
        if (carried == tail.length) {
            return;
        }
        // carried is never 0 here; it is either -1 or at least 1.
        if (carried >= 0) {
            /*
             * Part of the tail is already at the end of the table; append only the rest.
             */
            ANIMATIONS = append(base, Arrays.copyOfRange(tail, carried, tail.length));
            atg$announce(base.length, ANIMATIONS.length);
            return;
        }
        /*
         * Not ours. Safe to append only if that is provably what the game ships; otherwise the
         * animations that follow would be played by the wrong index on the client.
         */
        if (base.length != ATG$VANILLA_ANIMATIONS) {
            AtgMod.LOGGER.error("[atgmod] immortal phase two disabled: expected {} animations in"
                            + " EntityImmortalBoss, found {}. This build targets EEEAB's Mobs 0.98.1; appending"
                            + " anyway would shift animation indices on the client.",
                    ATG$VANILLA_ANIMATIONS, base.length);
            // The table stays as shipped, so none of the tail gets an index.
            return;
        }
        // With 25 base entries the switch animation lands at index 25 and the first sword skill at
        // 26.
        ANIMATIONS = append(base, tail);
        atg$announce(base.length, ANIMATIONS.length);
    }

    private static void atg$announce(int before, int after) {
        AtgMod.LOGGER.info("[atgmod] immortal animation table widened {} -> {}", before, after);
    }

    private static Animation[] atg$tail() {
        // One slot for the switch animation plus each skill list, e.g. 3 sword, 2 rage and 1
        // ultimate give 7.
        Animation[] tail = new Animation[1 + SwordSkills.ALL.length
                + RageSkills.ALL.length + UltimateSkills.ALL.length];
        tail[0] = EntityImmortalBoss.SWITCH_STAGE_ANIMATION;
        int at = 1;
        System.arraycopy(SwordSkills.ALL, 0, tail, at, SwordSkills.ALL.length);
        at += SwordSkills.ALL.length;
        System.arraycopy(RageSkills.ALL, 0, tail, at, RageSkills.ALL.length);
        at += RageSkills.ALL.length;
        System.arraycopy(UltimateSkills.ALL, 0, tail, at, UltimateSkills.ALL.length);
        return tail;
    }

    /**
     * The longest suffix of the table that is an exact prefix of what this mod appends, or -1 when
     * none of it is ours yet.
     */
    private static int atg$carried(Animation[] base, Animation[] tail) {
        int most = Math.min(tail.length, base.length);
        // Longest first, so the largest overlap wins; entries are compared by identity, not
        // equals.
        for (int length = most; length > 0; length--) {
            boolean match = true;
            for (int i = 0; i < length; i++) {
                // E.g. a table ending in [S, A] against a tail [S, A, B] matches at length 2, so
                // only B is appended.
                if (base[base.length - length + i] != tail[i]) {
                    match = false;
                    break;
                }
            }
            if (match) {
                return length;
            }
        }
        return -1;
    }

    private static Animation[] append(Animation[] base, Animation[] extra) {
        // A new array; anything holding the old table keeps the old contents.
        Animation[] out = Arrays.copyOf(base, base.length + extra.length);
        System.arraycopy(extra, 0, out, base.length, extra.length);
        return out;
    }

    /**
     * With immortalAdaptation.keepAcrossAnimations on, the boss's damage adaptation is the mod's, whose
     * clearCache keeps what it adapted to when an animation starts.
     */
    @Redirect(method = "<init>", at = @At(value = "NEW",
            target = "com/eeeab/eeeabsmobs/sever/entity/util/damage/DamageAdaptation"))
    private DamageAdaptation atg$keepAdaptation(ModConfigHandler.DamageSourceAdaptConfig config) {
        return AtgConfig.immortalAdaptationKeep ? new AtgImmortalAdaptation(config) : new DamageAdaptation(config);
    }

    /**
     * Only writes stage.id to DATA_STAGE; no switch animation or other side effect happens here.
     */
    @Override
    public void atg$setStage(ImmortalStage stage) {
        ((EntityImmortalBoss) (Object) this).m_20088_().m_135381_(DATA_STAGE, stage.id);
    }
}
