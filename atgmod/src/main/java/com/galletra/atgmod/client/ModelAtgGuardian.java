package com.galletra.atgmod.client;

import com.eeeab.animate.client.animation.AnimationDefinition;
import com.eeeab.animate.client.animation.KeyframeAnimations;
import com.eeeab.animate.client.model.ModHierarchicalModel;
import com.eeeab.eeeabsmobs.client.model.entity.ModelNamelessGuardian;
import com.eeeab.eeeabsmobs.sever.entity.mob.relicron.EntityNamelessGuardian;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The Nameless Guardian's model with its own animation kept as the base.
 *
 * Wherever {@link GuardianPoses} has a pose for the current animation, that pose
 * is played over the Guardian's own parts.
 */
@OnlyIn(Dist.CLIENT)
public class ModelAtgGuardian extends ModelNamelessGuardian {

    public ModelAtgGuardian(ModelPart part) {
        super(part);
    }

    @Override
    public void setupAnim(EntityNamelessGuardian entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // The base animation runs first; the pose below then overrides only the bones it names,
        // and every other bone keeps the base result.
        super.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        AnimationDefinition pose = GuardianPoses.poseFor(entity.getAnimation());
        // With no pose for this animation, the Guardian's own animation is left as it is.
        if (pose == null) {
            return;
        }
        // Reset every posed bone before the keyframes are applied to it.
        for (String bone : pose.boneAnimations().keySet()) {
            // A bone name the model lacks is skipped.
            getAnyDescendantWithName(bone).ifPresent(ModelPart::m_233569_);
        }
        float partialTicks = ageInTicks - entity.f_19797_;
        // 50 ms per tick: animation tick 10 plus a partial tick of 0.5 gives a playhead of 525 ms.
        long playheadMs = (long) ((entity.getAnimationTick() + partialTicks) * 50.0F);
        KeyframeAnimations.animate(this, pose, playheadMs, 1.0F, ModHierarchicalModel.ANIMATION_VECTOR_CACHE);
    }
}
