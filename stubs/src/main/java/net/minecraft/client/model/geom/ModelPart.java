// Stand-in for Minecraft 1.20.1's net.minecraft.client.model.geom.ModelPart.
package net.minecraft.client.model.geom;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import org.joml.Quaternionf;

/**
 * A bone: a pivot (in sixteenths of a block), a rotation (radians), a scale, children by name. Each
 * part draws one box. Parts are built with {@link #addChild} here instead of from a layer definition.
 */
public final class ModelPart {
    /** x, y, z */
    public float f_104200_, f_104201_, f_104202_;
    /** xRot, yRot, zRot */
    public float f_104203_, f_104204_, f_104205_;
    /** xScale, yScale, zScale */
    public float f_233553_ = 1.0F, f_233554_ = 1.0F, f_233555_ = 1.0F;
    /** visible */
    public boolean f_104207_ = true;
    private final float initialX, initialY, initialZ;
    private final Map<String, ModelPart> children = new LinkedHashMap<>();
    /** The corners (bit 0 x, bit 1 y, bit 2 z) of a box's six faces, four per face. */
    private static final int[] BOX_FACES = {0, 1, 3, 2, 4, 6, 7, 5, 0, 4, 5, 1, 2, 3, 7, 6, 0, 2, 6, 4, 1, 5, 7, 3};

    public ModelPart(float x, float y, float z) {
        this.initialX = x;
        this.initialY = y;
        this.initialZ = z;
        m_233569_();
    }

    /** Adds a child bone with its pivot and returns it. */
    public ModelPart addChild(String name, float x, float y, float z) {
        ModelPart child = new ModelPart(x, y, z);
        children.put(name, child);
        return child;
    }

    /** getChild */
    public ModelPart m_171324_(String name) {
        ModelPart child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    /** hasChild */
    public boolean m_233562_(String name) {
        return children.containsKey(name);
    }

    /** getAllParts: this part and every descendant. */
    public Stream<ModelPart> m_171331_() {
        return Stream.concat(Stream.of(this), children.values().stream().flatMap(ModelPart::m_171331_));
    }

    /** resetPose: back to the pivot it was built with, unrotated and unscaled. */
    public void m_233569_() {
        f_104200_ = initialX;
        f_104201_ = initialY;
        f_104202_ = initialZ;
        f_104203_ = f_104204_ = f_104205_ = 0.0F;
        f_233553_ = f_233554_ = f_233555_ = 1.0F;
    }

    /** translateAndRotate: moves the stack to this part's pivot, then rotates (Z, Y, X) and scales. */
    public void m_104299_(PoseStack stack) {
        stack.m_252880_(f_104200_ / 16.0F, f_104201_ / 16.0F, f_104202_ / 16.0F);
        if (f_104203_ != 0.0F || f_104204_ != 0.0F || f_104205_ != 0.0F) {
            stack.m_252781_(new Quaternionf().rotationZYX(f_104205_, f_104204_, f_104203_));
        }
        if (f_233553_ != 1.0F || f_233554_ != 1.0F || f_233555_ != 1.0F) {
            stack.m_85841_(f_233553_, f_233554_, f_233555_);
        }
    }

    /** render: a visible part draws its box (6 faces, 24 vertices), then its children. */
    public void m_104306_(PoseStack stack, VertexConsumer consumer, int light, int overlay,
                          float red, float green, float blue, float alpha) {
        if (!f_104207_) return;
        stack.m_85836_();
        m_104299_(stack);
        for (int corner : BOX_FACES) {
            consumer.m_252986_(stack.m_85850_().m_252922_(), (corner & 1) * 0.25F, (corner >> 1 & 1) * 0.25F, (corner >> 2 & 1) * 0.25F)
                    .m_85950_(red, green, blue, alpha).m_7421_(0.0F, 0.0F).m_86008_(overlay).m_85969_(light)
                    .m_5601_(0.0F, 1.0F, 0.0F).m_5752_();
        }
        for (ModelPart child : children.values()) {
            child.m_104306_(stack, consumer, light, overlay, red, green, blue, alpha);
        }
        stack.m_85849_();
    }
}
