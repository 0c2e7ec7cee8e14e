// Stand-in for EEEAB's Mobs' com.eeeab.animate.client.model.ModHierarchicalModel.
package com.eeeab.animate.client.model;

import java.util.Optional;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

import org.joml.Vector3f;

/** A model that is one bone tree under {@link #root()}; bones are found by name for keyframe animation. */
public abstract class ModHierarchicalModel<E extends Entity> extends EntityModel<E> {
    /** Scratch vector keyframe animation writes each value into. */
    public static final Vector3f ANIMATION_VECTOR_CACHE = new Vector3f();

    public abstract ModelPart root();

    /** "root" is the root itself; any other name is the first bone of that name under it. */
    public Optional<ModelPart> getAnyDescendantWithName(String name) {
        if (name.equals("root")) return Optional.of(root());
        return root().m_171331_().filter(part -> part.m_233562_(name)).findFirst().map(part -> part.m_171324_(name));
    }

    public abstract void setupAnim(E entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch);

    /** Minecraft's setupAnim, answered by the model's own setupAnim. */
    @Override
    public void m_6973_(E entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
    }

    @Override
    public void m_7695_(PoseStack stack, VertexConsumer consumer, int light, int overlay,
                        float red, float green, float blue, float alpha) {
        root().m_104306_(stack, consumer, light, overlay, red, green, blue, alpha);
    }
}
