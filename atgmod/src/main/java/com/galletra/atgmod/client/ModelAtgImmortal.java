/*
 * Layers a keyframe pose over the Immortal boss model. The inherited setupAnim runs first, then
 * KatanaPoses picks a pose from the entity and its current animation. When one exists, the bones
 * it names are reset and the keyframes are played at a time derived from the animation tick.
 */
package com.galletra.atgmod.client;

import com.eeeab.animate.client.animation.AnimationDefinition;
import com.eeeab.animate.client.animation.KeyframeAnimations;
import com.eeeab.animate.client.model.ModHierarchicalModel;
import com.eeeab.eeeabsmobs.client.model.entity.ModelImmortal;
import com.eeeab.eeeabsmobs.sever.entity.mob.immortal.EntityImmortalBoss;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The Immortal's model with {@link KatanaPoses} played over its own animation.
 */
@OnlyIn(Dist.CLIENT)
public class ModelAtgImmortal extends ModelImmortal {

    public ModelAtgImmortal(ModelPart part) {
        super(part);
    }

    @Override
    public void setupAnim(EntityImmortalBoss entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        super.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // A null pose leaves the inherited animation untouched.
        AnimationDefinition pose = KatanaPoses.poseFor(entity, entity.getAnimation());
        if (pose == null) return;
        KatanaPoses.resetPosedBones(this, pose);
        float partialTicks = ageInTicks - entity.f_19797_;
        // The playhead is in milliseconds at 50 per tick. For example, animation tick 10 plus a
        // partialTicks of 0.5 (ageInTicks minus f_19797_) gives 525.
        long playheadMs = (long) ((entity.getAnimationTick() + partialTicks) * 50.0F);
        KeyframeAnimations.animate(this, pose, playheadMs, 1.0F, ModHierarchicalModel.ANIMATION_VECTOR_CACHE);
    }
}
