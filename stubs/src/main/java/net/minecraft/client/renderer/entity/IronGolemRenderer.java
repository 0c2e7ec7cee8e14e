// Stand-in for Minecraft 1.20.1's net.minecraft.client.renderer.entity.IronGolemRenderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.IronGolemModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.IronGolem;

public class IronGolemRenderer extends LivingEntityRenderer<IronGolem, IronGolemModel<IronGolem>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("minecraft", "textures/entity/iron_golem/iron_golem.png");

    public IronGolemRenderer(EntityRendererProvider.Context context) {
        // Adds no layers, unlike vanilla, which adds the crackiness and flower layers.
        super(context, new IronGolemModel<>(), 0.7F);
    }

    @Override
    public ResourceLocation m_5478_(IronGolem golem) {
        return TEXTURE;
    }
}
