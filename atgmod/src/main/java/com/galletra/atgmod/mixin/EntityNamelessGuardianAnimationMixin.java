package com.galletra.atgmod.mixin;

import com.galletra.atgmod.AtgMod;
import com.galletra.atgmod.guardian.GuardianSkills;
import com.eeeab.animate.server.animation.Animation;
import com.eeeab.eeeabsmobs.sever.entity.mob.relicron.EntityNamelessGuardian;

import java.util.Arrays;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Appends the guardian skills to the entity's animation table.
 *
 * Appending rather than inserting keeps every existing index where it was. This does not trust the
 * table to be the expected size - it looks at what is actually in it first.
 *
 * Getting the index wrong is not cosmetic: the client plays whatever animation sits at the number it
 * was sent.
 */
@Mixin(EntityNamelessGuardian.class)
public abstract class EntityNamelessGuardianAnimationMixin {

    /**
     * How many animations the game declares in its own static block.
     */
    private static final int ATG$VANILLA_ANIMATIONS = 25;

    @Shadow
    @Final
    @Mutable
    private static Animation[] ANIMATIONS;

    @Inject(method = "<clinit>", at = @At("TAIL"))
    private static void atg$widenAnimationTable(CallbackInfo ci) {
        Animation[] base = ANIMATIONS;
        if (base == null) {
            return;
        }
        // Used as is, so the order of GuardianSkills.ALL fixes the indices the skills get.
        Animation[] tail = GuardianSkills.ALL;
        int carried = atg$carried(base, tail);

        // Already fully present, so running again never duplicates entries.
        if (carried == tail.length) {
            return;
        }
        if (carried >= 0) {
            // Keeps what is already at the end of the table and adds only the missing part of the
            // tail.
            ANIMATIONS = atg$append(base, Arrays.copyOfRange(tail, carried, tail.length));
            atg$announce(base.length, ANIMATIONS.length);
            return;
        }
        /*
         * Not ours. Safe to append only if that is provably what the game ships; otherwise the
         * animations that follow would be played by the wrong index on the client.
         */
        if (base.length != ATG$VANILLA_ANIMATIONS) {
            AtgMod.LOGGER.error("[atgmod] guardian skills disabled: expected {} animations in"
                            + " EntityNamelessGuardian, found {}. Appending anyway would shift animation"
                            + " indices on the client.",
                    ATG$VANILLA_ANIMATIONS, base.length);
            // The table stays as shipped, so no guardian skill gets an index.
            return;
        }
        // With 25 base entries the first guardian skill lands at index 25.
        ANIMATIONS = atg$append(base, tail);
        atg$announce(base.length, ANIMATIONS.length);
    }

    private static void atg$announce(int before, int after) {
        AtgMod.LOGGER.info("[atgmod] guardian animation table widened {} -> {}", before, after);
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
                // E.g. a table ending in [X, Y] against a tail [X, Y, Z] matches at length 2, so
                // only Z is appended.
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

    private static Animation[] atg$append(Animation[] base, Animation[] extra) {
        // A new array; anything holding the old table keeps the old contents.
        Animation[] out = Arrays.copyOf(base, base.length + extra.length);
        System.arraycopy(extra, 0, out, base.length, extra.length);
        return out;
    }
}
