// Stand-in for EEEAB's Mobs' com.eeeab.eeeabsmobs.client.model.entity.ModelImmortal.
package com.eeeab.eeeabsmobs.client.model.entity;

import com.eeeab.animate.client.model.ModHierarchicalModel;
import com.eeeab.eeeabsmobs.sever.entity.mob.immortal.EntityImmortalBoss;

import net.minecraft.client.model.geom.ModelPart;

/** The immortal's bone tree; its own animations are not rebuilt, so setupAnim puts every bone at rest. */
public class ModelImmortal extends ModHierarchicalModel<EntityImmortalBoss> {
    private final ModelPart root;

    public ModelImmortal(ModelPart root) {
        this.root = root;
    }

    /** The bones the mod names: body, both arms down to the katana blades, head, spine, legs. */
    public static ModelPart createBodyLayer() {
        // Builds and returns the bone tree itself, with only a name and an offset for each bone.
        // The mod's real model, like vanilla entity models, returns a LayerDefinition from this
        // method, and that is baked into the part tree later.
        ModelPart root = new ModelPart(0.0F, 24.0F, 0.0F);
        ModelPart upper = root.addChild("upper", 0.0F, -22.0F, 0.0F);
        ModelPart spine1 = upper.addChild("spine1", 0.0F, -2.0F, 0.0F);
        spine1.addChild("spine2", 0.0F, -4.0F, 0.0F);
        ModelPart body = upper.addChild("body", 0.0F, -8.0F, 0.0F);
        body.addChild("core", 0.0F, -4.0F, -3.0F);
        body.addChild("head", 0.0F, -12.0F, 0.0F).addChild("jaw", 0.0F, -1.0F, -2.0F);
        for (String side : new String[]{"right", "left"}) {
            float x = side.equals("right") ? -9.0F : 9.0F;
            String cap = side.equals("right") ? "Right" : "Left";
            body.addChild(side + "Pauldrons", x, -10.0F, 0.0F);
            body.addChild("mini" + cap + "Arm", x * 0.6F, -4.0F, 2.0F).addChild("mini" + cap + "ArmUnder", 0.0F, 6.0F, 0.0F);
            body.addChild(side + "Arm", x, -9.0F, 0.0F)
                    .addChild(side + "ArmUnder", 0.0F, 12.0F, 0.0F)
                    .addChild(side + "Fist", 0.0F, 12.0F, 0.0F)
                    .addChild(side + "Katana", 0.0F, 2.0F, 0.0F)
                    .addChild(side.equals("right") ? "blade" : "blade2", 0.0F, 0.0F, 0.0F);
        }
        ModelPart lower = root.addChild("lower", 0.0F, -22.0F, 0.0F);
        lower.addChild("rightLeg", -5.0F, 0.0F, 0.0F).addChild("rightLegUnder", 0.0F, 11.0F, 0.0F);
        lower.addChild("leftLeg", 5.0F, 0.0F, 0.0F).addChild("leftLegUnder", 0.0F, 11.0F, 0.0F);
        return root;
    }

    @Override
    public ModelPart root() {
        return root;
    }

    @Override
    public void setupAnim(EntityImmortalBoss entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        root.m_171331_().forEach(ModelPart::m_233569_);
    }
}
