// Stand-in for EEEAB's Mobs' com.eeeab.eeeabsmobs.client.render.LightningRender.
package com.eeeab.eeeabsmobs.client.render;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;

import org.joml.Matrix4f;

/**
 * Keeps the bolts handed to it (the owner key is not needed here) until their lifespan has passed
 * (counted by {@link #tick()}), and draws each live one as straight quads: one per segment of each strand.
 */
public class LightningRender {
    private static final StackWalker CALLER = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE);
    private final List<Live> live = new ArrayList<>();

    private static final class Live {
        final LightningBolt bolt;
        /** The class that handed the bolt in, named in the client's counts. */
        final String sender;
        int age;

        Live(LightningBolt bolt, String sender) {
            this.bolt = bolt;
            this.sender = sender;
        }
    }

    public void update(Object owner, LightningBolt bolt) {
        live.add(new Live(bolt, CALLER.getCallerClass().getSimpleName()));
    }

    /** Ages every bolt by a tick and drops those past their lifespan. */
    public void tick() {
        live.removeIf(entry -> ++entry.age >= entry.bolt.lifespan());
    }

    /**
     * Draws the live bolts, in world coordinates under the stack's pose, into the lightning type. On
     * the client's counting buffers each bolt counts under "drawer, arcs from SENDER".
     */
    public void render(PoseStack stack, MultiBufferSource buffers) {
        VertexConsumer consumer = buffers.m_6299_(RenderType.m_110502_());
        Matrix4f pose = stack.m_85850_().m_252922_();
        MultiBufferSource.BufferSource counting = buffers instanceof MultiBufferSource.BufferSource source ? source : null;
        String drawer = counting == null ? null : counting.drawer();
        for (Live entry : live) {
            LightningBolt bolt = entry.bolt;
            if (counting != null) counting.drawer(drawer + ", arcs from " + entry.sender);
            for (int strand = 0; strand < bolt.count(); strand++) {
                for (int i = 0; i < bolt.segments(); i++) {
                    float t0 = i / (float) bolt.segments();
                    float t1 = (i + 1) / (float) bolt.segments();
                    vertex(consumer, pose, bolt, t0, -bolt.size());
                    vertex(consumer, pose, bolt, t0, bolt.size());
                    vertex(consumer, pose, bolt, t1, bolt.size());
                    vertex(consumer, pose, bolt, t1, -bolt.size());
                }
            }
        }
        if (counting != null) counting.drawer(drawer);
    }

    private static void vertex(VertexConsumer consumer, Matrix4f pose, LightningBolt bolt, float t, float side) {
        consumer.m_252986_(pose, (float) (bolt.start().f_82479_ + (bolt.end().f_82479_ - bolt.start().f_82479_) * t + side),
                        (float) (bolt.start().f_82480_ + (bolt.end().f_82480_ - bolt.start().f_82480_) * t),
                        (float) (bolt.start().f_82481_ + (bolt.end().f_82481_ - bolt.start().f_82481_) * t))
                .m_85950_(bolt.color().x, bolt.color().y, bolt.color().z, bolt.color().w).m_5752_();
    }
}
