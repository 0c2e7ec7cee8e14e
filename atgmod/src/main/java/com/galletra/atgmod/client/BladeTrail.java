/*
 * Records the two katana blades of an immortal boss as world-space segments over time and draws
 * them as fading ribbons. Each update() samples the root and tip of each blade by replaying the
 * model's part transforms, then drops samples older than four ticks. render() joins consecutive
 * samples into quads whose alpha falls with age. There is one instance per boss, kept in a weak
 * map, and anchorHands reuses the tip computation to set the boss's hand points. The model must
 * already be posed for this boss when these run, because point() reads the parts' current
 * transforms.
 */
package com.galletra.atgmod.client;

import com.eeeab.eeeabsmobs.client.model.entity.ModelImmortal;
import com.eeeab.eeeabsmobs.sever.entity.mob.immortal.EntityImmortalBoss;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector4f;

@OnlyIn(Dist.CLIENT)
public final class BladeTrail {

    /**
     * Part names from the model root down to each blade; each name must exist as a child of the
     * part before it.
     */
    private static final String[] RIGHT_BLADE = {"upper", "body", "rightArm", "rightArmUnder", "rightFist", "rightKatana", "blade"};
    private static final String[] LEFT_BLADE = {"upper", "body", "leftArm", "leftArmUnder", "leftFist", "leftKatana", "blade2"};

    /**
     * Offsets along the blade part's Y axis; the tip lies 4.4375 units past the root.
     */
    private static final float BLADE_ROOT = -0.0875F;
    private static final float BLADE_TIP = -4.525F;

    /**
     * 0.0036 is 0.06 squared, so a new sample is taken only once the tip has moved at least 0.06
     * blocks.
     */
    private static final double MIN_STEP_SQR = 0.0036;
    private static final int MAX_SAMPLES = 1024;

    /**
     * Applied to the stack after the axis flip and before the part chain.
     */
    private static final float MODEL_SCALE = 0.8525F;
    private static final float MODEL_DROP = -1.501F;

    /**
     * Weak keys let a boss's trail be collected once nothing else holds the boss; forget removes
     * it sooner.
     */
    private static final Map<EntityImmortalBoss, BladeTrail> TRAILS = new WeakHashMap<>();

    private final Deque<Sample> right = new ArrayDeque<>();
    private final Deque<Sample> left = new ArrayDeque<>();

    private static final float LIFETIME_SECONDS = 0.2F;

    /**
     * 20 ticks per second times 0.2 seconds gives a lifetime of 4 ticks.
     */
    private static float lifetimeTicks() {
        return 20.0F * LIFETIME_SECONDS;
    }

    private static final float STRENGTH = 0.9F;

    /**
     * bornAt uses the same clock as the now arguments, which expiry treats as ticks.
     */
    private record Sample(Vec3 base, Vec3 tip, float bornAt) {
    }

    private BladeTrail() {
    }

    public static BladeTrail of(EntityImmortalBoss boss) {
        return TRAILS.computeIfAbsent(boss, b -> new BladeTrail());
    }

    public static void forget(EntityImmortalBoss boss) {
        TRAILS.remove(boss);
    }

    /**
     * now must not decrease between calls, because samples are appended in order and expiry only
     * checks the head.
     */
    public void update(EntityImmortalBoss boss, ModelImmortal model, float partialTick, float now) {
        ModelPart root = model.root();
        float yaw = Mth.m_14189_(partialTick, boss.f_20884_, boss.f_20883_);
        sample(right, RIGHT_BLADE, boss, root, yaw, now);
        sample(left, LEFT_BLADE, boss, root, yaw, now);
        expire(right, now);
        expire(left, now);
    }

    public boolean isEmpty() {
        // A ribbon needs two samples to form a quad, so fewer than two on each side means there is
        // nothing to draw.
        return right.size() < 2 && left.size() < 2;
    }

    public static void anchorHands(EntityImmortalBoss boss, ModelImmortal model, float partialTick) {
        // Without at least two slots there is nowhere to write both tips.
        if (boss.hand == null || boss.hand.length < 2) {
            return;
        }
        ModelPart root = model.root();
        float yaw = Mth.m_14189_(partialTick, boss.f_20884_, boss.f_20883_);
        // Slot 0 receives the left blade tip and slot 1 the right.
        boss.hand[0] = point(boss, yaw, root, LEFT_BLADE, BLADE_TIP);
        boss.hand[1] = point(boss, yaw, root, RIGHT_BLADE, BLADE_TIP);
    }

    private void sample(Deque<Sample> samples, String[] path, Entity boss, ModelPart root, float yaw, float now) {
        Vec3 base = point(boss, yaw, root, path, BLADE_ROOT);
        Vec3 tip = point(boss, yaw, root, path, BLADE_TIP);
        Sample last = samples.peekLast();
        // Only the tip's movement is checked, so a blade turning about its tip adds no samples.
        if (last != null && last.tip().m_82557_(tip) < MIN_STEP_SQR) {
            return;
        }
        samples.addLast(new Sample(base, tip, now));
        // Beyond 1024 samples the oldest are dropped, which bounds memory even if now stops
        // advancing.
        while (samples.size() > MAX_SAMPLES) {
            samples.removeFirst();
        }
    }

    private void expire(Deque<Sample> samples, float now) {
        float life = lifetimeTicks();
        // Samples are in birth order, so stopping at the first young one leaves only live samples.
        // For example, at now=10 a sample born at 5.9 is 4.1 ticks old and is removed, while one
        // born at 6.0 is exactly 4 ticks old and stays.
        while (!samples.isEmpty() && (now - samples.peekFirst().bornAt()) > life) {
            samples.removeFirst();
        }
    }

    public void render(VertexConsumer consumer, float now) {
        // Sample points are already in world coordinates, so the only transform applied is the
        // matrix WorldFrame.get() returns.
        Matrix4f matrix = WorldFrame.get();
        ribbon(consumer, matrix, right, now, 0.55F, 0.86F, 1.0F);
        ribbon(consumer, matrix, left, now, 0.42F, 0.72F, 1.0F);
    }

    private void ribbon(VertexConsumer consumer, Matrix4f matrix, Deque<Sample> samples,
                        float now, float red, float green, float blue) {
        float life = lifetimeTicks();
        float strength = STRENGTH;
        Sample previous = null;
        for (Sample current : samples) {
            if (previous != null) {
                // Age is taken from the newer sample of each pair. For example, a sample 2 ticks
                // old gives age 0.5, fade 0.75, alpha 0.675 at the tip edge and about 0.236 at the
                // base edge.
                float age = Mth.m_14036_((now - current.bornAt()) / life, 0.0F, 1.0F);
                float fade = 1.0F - age * age;
                float alpha = fade * strength;
                if (alpha > 0.002F) {
                    quad(matrix, consumer, previous, current, red, green, blue,
                            alpha * 0.35F, alpha);
                }
            }
            previous = current;
        }
    }

    private void quad(Matrix4f matrix, VertexConsumer consumer, Sample from, Sample to,
                      float red, float green, float blue, float alphaBase, float alphaTip) {
        // Vertices run around the quad: base and tip of the older sample, then tip and base of the
        // newer one. The base edge gets the lower alpha, so the ribbon fades toward the blade
        // root.
        vertex(matrix, consumer, from.base(), red, green, blue, alphaBase);
        vertex(matrix, consumer, from.tip(), red, green, blue, alphaTip);
        vertex(matrix, consumer, to.tip(), red, green, blue, alphaTip);
        vertex(matrix, consumer, to.base(), red, green, blue, alphaBase);
    }

    private static void vertex(Matrix4f matrix, VertexConsumer consumer, Vec3 p,
                               float red, float green, float blue, float alpha) {
        // Only position and colour are written for each vertex.
        consumer.m_252986_(matrix, (float) p.f_82479_, (float) p.f_82480_, (float) p.f_82481_)
                .m_85950_(red, green, blue, alpha)
                .m_5752_();
    }

    private static Vec3 point(Entity entity, float yaw, ModelPart root, String[] path, float localY) {
        PoseStack stack = new PoseStack();
        // Moves to the entity's position, turns by 180 - yaw around Y, flips X and Y, then scales
        // and drops the model.
        stack.m_85837_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
        stack.m_252781_(new Quaternionf().rotationY((float) (Math.PI / 180.0) * (180.0F - yaw)));
        stack.m_85841_(-1.0F, -1.0F, 1.0F);
        stack.m_85841_(MODEL_SCALE, MODEL_SCALE, MODEL_SCALE);
        stack.m_252880_(0.0F, MODEL_DROP, 0.0F);

        ModelPart part = root;
        // The root's own transform is applied before walking the path, and a name missing from the
        // tree fails the child lookup.
        part.m_104299_(stack);
        for (String name : path) {
            part = part.m_171324_(name);
            part.m_104299_(stack);
        }
        // After the last part, the stack moves localY along that part's Y axis to reach the blade
        // root or tip.
        stack.m_252880_(0.0F, localY, 0.0F);

        // Transforms the origin by the accumulated pose matrix to give the point in world space.
        Vector4f out = new Vector4f(0.0F, 0.0F, 0.0F, 1.0F).mul(stack.m_85850_().m_252922_());
        return new Vec3(out.x, out.y, out.z);
    }
}
