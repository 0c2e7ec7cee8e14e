/*
 * A render layer on the Nameless Guardian that draws nothing. During the whirl slash it passes the
 * model root's f_104204_ value to the whirl effect. During the thunder smash and the storm ritual
 * it finds where the axe is in the world and passes that to the thunder or ritual effect. To do so
 * it replays the bone transforms down a fixed chain onto a copy of the current pose, takes that
 * chain's origin, and maps it back through the inverse WorldFrame matrix.
 */
package com.galletra.atgmod.client.render;

import com.galletra.atgmod.client.GuardianRitualFx;
import com.galletra.atgmod.client.GuardianThunderFx;
import com.galletra.atgmod.client.GuardianWhirlFx;
import com.galletra.atgmod.client.WorldFrame;
import com.galletra.atgmod.guardian.GuardianSkills;
import com.eeeab.animate.server.animation.Animation;
import com.eeeab.eeeabsmobs.client.model.entity.ModelNamelessGuardian;
import com.eeeab.eeeabsmobs.sever.entity.mob.relicron.EntityNamelessGuardian;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.joml.Vector3f;
import org.joml.Vector4f;

/** Track-only: feeds the animated axe position to the thunder and ritual effects, and the spin to the whirl. */
@OnlyIn(Dist.CLIENT)
public class LayerGuardianAxeAnchor extends RenderLayer<EntityNamelessGuardian, ModelNamelessGuardian> {

    /**
     * Walked in order from the root; each name is looked up as a child of the previous part.
     */
    private static final String[] AXE_PATH = { "upper", "body", "rightArm", "rightArmUnder", "axe" };

    public LayerGuardianAxeAnchor(RenderLayerParent<EntityNamelessGuardian, ModelNamelessGuardian> renderer) {
        super(renderer);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, EntityNamelessGuardian guardian, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        if (guardian.m_20145_()) {
            return;
        }

        if (guardian.getAnimation() == GuardianSkills.WHIRL_SLASH) {
            // Keyed by entity id. No axe position is computed during this animation.
            GuardianWhirlFx.trackSpin(guardian.m_19879_(), m_117386_().root().f_104204_);
            return;
        }

        Animation animation = guardian.getAnimation();
        boolean ritual = animation == GuardianSkills.STORM_RITUAL;

        if (!ritual && animation != GuardianSkills.THUNDER_SMASH) {
            return;
        }

        // A separate stack seeded with the current matrix, so applying bone transforms here leaves
        // the renderer's own pose untouched.
        PoseStack stack = new PoseStack();
        stack.m_85850_().m_252922_().set(poseStack.m_85850_().m_252922_());

        ModelPart part = m_117386_().root();
        part.m_104299_(stack);

        for (String bone : AXE_PATH) {
            part = part.m_171324_(bone);
            part.m_104299_(stack);
        }

        /* During the ritual the anchor goes one bone further, to the blade. */
        if (ritual) {
            part = part.m_171324_("blade");
            part.m_104299_(stack);
        }

        // Transforming the origin with w 1 gives the final bone's position in the pose's space.
        Vector4f out = new Vector4f(0.0F, 0.0F, 0.0F, 1.0F).mul(stack.m_85850_().m_252922_());
        // The inverse of the WorldFrame matrix maps that point back to world coordinates.
        Vector3f world = WorldFrame.get().invert()
                .transformPosition(new Vector3f(out.x, out.y, out.z));

        Vec3 position = new Vec3(world.x, world.y, world.z);

        if (ritual) {
            /* The ritual effect only tracks from animation tick 32 on. */
            if (guardian.getAnimationTick() >= 32) {
                GuardianRitualFx.track(guardian.m_19879_(), position);
            }
        } else {
            // Unlike the ritual, the thunder smash is tracked on every frame of its animation.
            GuardianThunderFx.track(guardian.m_19879_(), position);
        }
    }
}
