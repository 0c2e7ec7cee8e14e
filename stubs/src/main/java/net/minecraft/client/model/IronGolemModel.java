// Stand-in for Minecraft 1.20.1's net.minecraft.client.model.IronGolemModel.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.animal.IronGolem;

/** The golem's six parts, left in their rest pose. */
public class IronGolemModel<T extends IronGolem> extends EntityModel<T> {
    private final ModelPart root = new ModelPart(0.0F, 0.0F, 0.0F);

    public IronGolemModel() {
        root.addChild("head", 0.0F, -7.0F, -2.0F);
        root.addChild("body", 0.0F, -7.0F, 0.0F);
        root.addChild("right_arm", 0.0F, -7.0F, 0.0F);
        root.addChild("left_arm", 0.0F, -7.0F, 0.0F);
        root.addChild("right_leg", -4.0F, 11.0F, 0.0F);
        root.addChild("left_leg", 5.0F, 11.0F, 0.0F);
    }

    /**
     * Does nothing, so every part keeps its rest pose; vanilla turns the head and swings the legs
     * here.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }

    @Override
    public void m_7695_(PoseStack stack, VertexConsumer consumer, int light, int overlay,
                        float red, float green, float blue, float alpha) {
        root.m_104306_(stack, consumer, light, overlay, red, green, blue, alpha);
    }
}
