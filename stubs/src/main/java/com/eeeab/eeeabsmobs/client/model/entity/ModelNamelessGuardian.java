// Stand-in for EEEAB's Mobs' com.eeeab.eeeabsmobs.client.model.entity.ModelNamelessGuardian.
package com.eeeab.eeeabsmobs.client.model.entity;

import com.eeeab.animate.client.model.ModHierarchicalModel;
import com.eeeab.eeeabsmobs.sever.entity.mob.relicron.EntityNamelessGuardian;

import net.minecraft.client.model.geom.ModelPart;

/** The guardian's bone tree; its own animations are not rebuilt, so setupAnim puts every bone at rest. */
public class ModelNamelessGuardian extends ModHierarchicalModel<EntityNamelessGuardian> {
    private final ModelPart root;

    public ModelNamelessGuardian(ModelPart root) {
        this.root = root;
    }

    /** The bones the mod names: body, head, arms (the right one down to the axe's blade), legs. */
    public static ModelPart createBodyLayer() {
        ModelPart root = new ModelPart(0.0F, 24.0F, 0.0F);
        ModelPart body = root.addChild("upper", 0.0F, -20.0F, 0.0F).addChild("body", 0.0F, -8.0F, 0.0F);
        body.addChild("head", 0.0F, -10.0F, 0.0F);
        body.addChild("leftArm", 9.0F, -8.0F, 0.0F).addChild("leftArmUnder", 0.0F, 11.0F, 0.0F);
        body.addChild("rightArm", -9.0F, -8.0F, 0.0F).addChild("rightArmUnder", 0.0F, 11.0F, 0.0F)
                .addChild("axe", 0.0F, 10.0F, 0.0F).addChild("blade", 0.0F, -20.0F, 0.0F);
        ModelPart lower = root.addChild("lower", 0.0F, -20.0F, 0.0F);
        lower.addChild("rightLeg", -4.0F, 0.0F, 0.0F).addChild("rightLegUnder", 0.0F, 10.0F, 0.0F);
        lower.addChild("leftLeg", 4.0F, 0.0F, 0.0F).addChild("leftLegUnder", 0.0F, 10.0F, 0.0F);
        return root;
    }

    @Override
    public ModelPart root() {
        return root;
    }

    @Override
    public void setupAnim(EntityNamelessGuardian entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        root.m_171331_().forEach(ModelPart::m_233569_);
    }
}
