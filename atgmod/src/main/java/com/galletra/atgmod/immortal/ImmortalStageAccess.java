/*
 * Lets code set the ImmortalStage on a boss that implements this interface.
 */
package com.galletra.atgmod.immortal;

import com.eeeab.eeeabsmobs.sever.entity.mob.immortal.ImmortalStage;

public interface ImmortalStageAccess {
    void atg$setStage(ImmortalStage stage);
}
