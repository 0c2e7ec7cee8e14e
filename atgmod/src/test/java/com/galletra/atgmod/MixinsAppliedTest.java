/*
 * Checks two mixin effects through the game's own entity methods. Setting the warlock's health
 * writes into the pool WarlockHealth reads, and the immortal accepts a forced stage while refusing
 * the flag call that a warlock still accepts.
 */
package com.galletra.atgmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;


import com.eeeab.eeeabsmobs.sever.entity.mob.corpse.EntityCorpseWarlock;
import com.eeeab.eeeabsmobs.sever.entity.mob.immortal.EntityImmortalBoss;
import com.eeeab.eeeabsmobs.sever.entity.mob.immortal.ImmortalStage;
import com.eeeab.eeeabsmobs.sever.init.EntityInit;
import com.galletra.atgmod.immortal.ImmortalStageAccess;
import com.galletra.atgmod.warlock.WarlockHealth;

import org.junit.jupiter.api.Test;

/** The mixins reached through the game's own calls (the loader has checked that all twenty applied). */
class MixinsAppliedTest extends LoadedGame {
    @Test
    void warlockSetHealthWritesItsCustomPool() {
        EntityCorpseWarlock warlock = EntityInit.CORPSE_WARLOCK.get().m_20615_(level);
        level.m_7967_(warlock);
        // The warlock starts at 300, so asking for 200 is a 100-point drop, of which 20 lands,
        // giving 280.
        assertEquals(300.0F, warlock.m_21233_());
        warlock.m_21153_(200.0F);
        // One hit is capped at 20 and lands in the pool that getHealth reads.
        assertEquals(280.0F, WarlockHealth.get(warlock));
        assertEquals(280.0F, warlock.m_21223_());
    }

    @Test
    void immortalStageCanBeSetAndNoAiIsRefused() {
        EntityImmortalBoss immortal = EntityInit.IMMORTAL.get().m_20615_(level);
        level.m_7967_(immortal);
        ((ImmortalStageAccess) immortal).atg$setStage(ImmortalStage.STAGE2);
        assertEquals(ImmortalStage.STAGE2, immortal.getStage());
        // The flag call on the immortal reads back false, while the same call on a warlock reads
        // back true, so the refusal belongs to the immortal alone.
        immortal.m_21557_(true);
        assertFalse(immortal.m_21525_());
        EntityCorpseWarlock warlock = EntityInit.CORPSE_WARLOCK.get().m_20615_(level);
        warlock.m_21557_(true);
        assertTrue(warlock.m_21525_());
    }
}
