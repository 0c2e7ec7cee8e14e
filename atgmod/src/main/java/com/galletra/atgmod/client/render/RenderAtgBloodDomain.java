package com.galletra.atgmod.client.render;

import com.galletra.atgmod.client.AtgRenderTypes;
import com.galletra.atgmod.client.ClientBloodStreams;
import com.galletra.atgmod.entity.EntityAtgBloodDomain;
import com.galletra.atgmod.warlock.SigilLayout;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.joml.Matrix4f;

/**
 * Renders the Blood Domain: layered translucent crimson shells, a glowing checkerboard
 * floor, spinning sigil decals with glowing spirals, and the domain's blood streams.
 * Everything grows in at the start of the domain's life and fades out near its end.
 */
@OnlyIn(Dist.CLIENT)
public class RenderAtgBloodDomain extends EntityRenderer<EntityAtgBloodDomain> {

    private static final int MERIDIANS = 40;
    private static final int PARALLELS = 20;
    /** Translucent skin depth layers, deepest-faintest last. */
    private static final int SHELLS = 3;
    private static final float TILE = 2.0f;
    private static final float FLOOR_LIFT = 0.0125f;

    // Crimson palette.
    private static final float SHELL_R = 0.55f, SHELL_G = 0.03f, SHELL_B = 0.05f;
    private static final float SHELL_A = 0.30f;
    private static final float FLOOR_R = 0.85f, FLOOR_G = 0.04f, FLOOR_B = 0.07f;

    /** A hair above the floor so the decals are not z-fighting it. */
    private static final float SIGIL_LIFT = 0.0245f;

    /** Sigil textures, picked by each sigil's variant. */
    private static final RenderType[] SIGIL_TYPES = {
        RenderType.m_234338_(ResourceLocation.fromNamespaceAndPath("atgmod", "textures/entity/blood_sigil_0.png")),
        RenderType.m_234338_(ResourceLocation.fromNamespaceAndPath("atgmod", "textures/entity/blood_sigil_1.png")),
        RenderType.m_234338_(ResourceLocation.fromNamespaceAndPath("atgmod", "textures/entity/blood_sigil_2.png")),
    };

    public RenderAtgBloodDomain(EntityRendererProvider.Context context) {
        super(context);
        this.f_114477_ = 0f;
    }

    /**
     * Always rendered: the dome reaches far beyond the entity's own bounding box, so
     * frustum culling by that box would drop it while it is still on screen.
     */
    @Override
    public boolean m_5523_(EntityAtgBloodDomain domain, Frustum frustum, double camX, double camY, double camZ) {
        return true;
    }

    @Override
    public ResourceLocation m_5478_(EntityAtgBloodDomain domain) {
        return null;
    }

    @Override
    public void m_7392_(EntityAtgBloodDomain domain, float yaw, float partialTick,
                        PoseStack stack, MultiBufferSource buffers, int packedLight) {
        // Clamped to at least 1 so a zero or negative life cannot divide by zero.
        float life = Math.max(1, domain.getLife());
        float progress = Mth.m_14036_((domain.getAge() + partialTick) / life, 0f, 1f);
        // Cubic ease-out that completes at 12% of life; progress 0.06 gives t = 0.5 and grow = 1 -
        // 0.5³ = 0.875.
        float grow = easeOut(Mth.m_14036_(progress / 0.12f, 0f, 1f));
        // Linear fade over the last 15% of life; progress 0.925 gives 0.5.
        float lifeFade = progress > 0.85f ? 1f - (progress - 0.85f) / 0.15f : 1f;
        if (lifeFade <= 0.01f) return;

        float radius = domain.getRadius() * grow;
        // Under one block nothing is drawn at all, including the floor, sigils and streams.
        if (radius < 1f) return;

        renderShells(stack, buffers, radius, lifeFade);
        // The floor is given the full radius and grow separately because it derives its own edge
        // and per-tile fade from both.
        renderFloor(stack, buffers, domain.getRadius(), grow, lifeFade);
        renderSigils(domain, stack, buffers, partialTick, grow, lifeFade);
        renderStreams(domain, stack, buffers, partialTick);
    }

    /** The streams are in world coordinates; undo the entity translation here. */
    private void renderStreams(EntityAtgBloodDomain domain, PoseStack stack, MultiBufferSource buffers,
                               float partialTick) {
        // Streams are looked up by this entity's id.
        List<BloodStream> streams = ClientBloodStreams.get(domain.m_19879_());
        if (streams.isEmpty()) return;

        VertexConsumer consumer = buffers.m_6299_(RenderType.m_110502_());
        stack.m_85836_();
        // The pose is otherwise relative to the entity position, while stream points are absolute
        // world positions.
        stack.m_85837_(-domain.m_20185_(), -domain.m_20186_(), -domain.m_20189_());
        Matrix4f pose = stack.m_85850_().m_252922_();
        for (BloodStream stream : streams) stream.render(pose, consumer, partialTick);
        stack.m_85849_();
    }

    /**
     * Ritual decals on the domain floor. Each is drawn in the entity's own local space
     * at its (x, z) relative to the domain centre, flat on the ground, and spun about
     * that spot, with a glowing spiral drawn over it.
     */
    private void renderSigils(EntityAtgBloodDomain domain, PoseStack stack, MultiBufferSource buffers,
                              float partialTick, float grow, float lifeFade) {
        long seed = domain.getSeed();
        if (seed == 0L) return;
        List<SigilLayout.Sigil> sigils = SigilLayout.layout(seed,
                domain.m_20185_(), domain.m_20189_(), domain.getRadius());
        if (sigils.isEmpty()) return;

        float age = domain.getAge() + partialTick;
        float centreX = (float) domain.m_20185_();
        float centreZ = (float) domain.m_20189_();
        Matrix4f pose = stack.m_85850_().m_252922_();

        for (SigilLayout.Sigil sigil : sigils) {
            // Hidden until the grow wave reaches it, so they daub outward rather
            // than flashing into existence at once.
            float reveal = Mth.m_14036_(
                    (grow * domain.getRadius() - distanceFromCentre(domain, sigil)) / 4f, 0f, 1f);
            if (reveal <= 0.01f) continue;

            // Ranges from 0.44 to 1.0 with a period of about 126 ticks, in step for every sigil.
            float flicker = 0.72f + 0.28f * Mth.m_14031_(age * 0.05f);
            float alpha = reveal * lifeFade * flicker;

            // Offsets from the centre, because the pose here is the entity's local space.
            float x = (float) sigil.x() - centreX;
            float z = (float) sigil.z() - centreZ;

            // The variant wraps onto the three textures.
            VertexConsumer pigment = buffers.m_6299_(SIGIL_TYPES[sigil.variant() % SIGIL_TYPES.length]);
            // Base rotation plus a per-sigil spin over time.
            float spin = sigil.rotation() + age * sigil.spin() * 0.55f;
            // Half-size 7 gives a 14-block square.
            sigilQuad(pigment, pose, x, z, 7f, spin, alpha);

            VertexConsumer glow = buffers.m_6299_(AtgRenderTypes.BLOOD_GLOW);
            SigilSpiral.render(pose, glow,
                    age, x, SIGIL_LIFT, z,
                    6.58f, sigil.spin(),
                    sigil.rotation() * 0.01f);
        }
    }

    private static float distanceFromCentre(EntityAtgBloodDomain domain, SigilLayout.Sigil sigil) {
        double dx = sigil.x() - domain.m_20185_();
        double dz = sigil.z() - domain.m_20189_();
        return (float) Math.sqrt(dx * dx + dz * dz);
    }

    private void sigilQuad(VertexConsumer consumer, Matrix4f pose,
                           double localX, double localZ, float half, float spinDegrees, float alpha) {
        // Degrees to radians.
        float radians = spinDegrees * 0.017453292f;
        float cos = Mth.m_14089_(radians);
        float sin = Mth.m_14031_(radians);

        // Corner offsets rotated about the sigil centre, with (u, v) carried along.
        sigilVertex(consumer, pose, localX, localZ, -half, -half, cos, sin, 0f, 0f, alpha);
        sigilVertex(consumer, pose, localX, localZ, -half, half, cos, sin, 0f, 1f, alpha);
        sigilVertex(consumer, pose, localX, localZ, half, half, cos, sin, 1f, 1f, alpha);
        sigilVertex(consumer, pose, localX, localZ, half, -half, cos, sin, 1f, 0f, alpha);
    }

    private void sigilVertex(VertexConsumer consumer, Matrix4f pose,
                             double originX, double originZ, float dx, float dz,
                             float cos, float sin, float u, float v, float alpha) {
        // Standard 2D rotation of the corner offset about the sigil centre.
        float worldX = (float) originX + (dx * cos - dz * sin);
        float worldZ = (float) originZ + (dx * sin + dz * cos);
        // White vertex colour leaves the texture's own colours; full-bright light and an upward
        // normal keep the decal unshaded.
        consumer.m_252986_(pose, worldX, SIGIL_LIFT, worldZ)
                .m_85950_(1f, 1f, 1f, alpha)
                .m_7421_(u, v)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(15728880)
                .m_5601_(0f, 1f, 0f)
                .m_5752_();
    }

    private void renderShells(PoseStack stack, MultiBufferSource buffers, float radius, float lifeFade) {
        VertexConsumer consumer = buffers.m_6299_(AtgRenderTypes.BLOOD_SHELL);
        Matrix4f pose = stack.m_85850_().m_252922_();
        for (int shell = 0; shell < SHELLS; shell++) {
            // Slightly different radius + alpha per shell gives faint layered depth.
            float r = radius * (1f - 0.09f * shell);
            float a = (SHELL_A * lifeFade) / (1f + 0.6f * shell);
            renderSphere(consumer, pose, r, a);
        }
    }

    private void renderSphere(VertexConsumer consumer, Matrix4f pose, float radius, float alpha) {
        SphereMesh.render(consumer, pose, radius, MERIDIANS, PARALLELS,
                SHELL_R, SHELL_G, SHELL_B, alpha, 0.65f);
    }

    /**
     * Checkerboard of glowing floor tiles that spreads outward with the grow wave,
     * fading in over the last few blocks behind its edge.
     */
    private void renderFloor(PoseStack stack, MultiBufferSource buffers, float radius, float grow, float lifeFade) {
        VertexConsumer consumer = buffers.m_6299_(AtgRenderTypes.BLOOD_GLOW);
        Matrix4f pose = stack.m_85850_().m_252922_();
        float half = TILE * 0.5f;
        float growEdge = radius * grow;
        // Covers one tile past the radius; tiles whose centre is beyond the grow edge are dropped
        // below.
        int span = (int) (radius / TILE) + 1;

        for (int tx = -span; tx <= span; tx++) {
            for (int tz = -span; tz <= span; tz++) {
                // Only tiles where tx + tz is even are drawn, giving the checkerboard.
                if (((tx + tz) & 1) != 0) continue; // checkerboard of quads
                float cx = tx * TILE;
                float cz = tz * TILE;
                float dist = Mth.m_14116_(cx * cx + cz * cz);
                // The test is on the tile centre, so a tile can reach up to half a tile past the
                // edge.
                if (dist > growEdge) continue;

                // Fades in over 5 blocks behind the edge, capped at 0.5 alpha.
                float inside = Mth.m_14036_((growEdge - dist) / 5f, 0f, 1f);
                float a = inside * lifeFade * 0.50f;
                if (a <= 0.01f) continue;

                floorQuad(consumer, pose, cx - half, cz - half, cx + half, cz + half, a);
            }
        }
    }

    private void floorQuad(VertexConsumer consumer, Matrix4f pose,
                           float x0, float z0, float x1, float z1, float a) {
        floorVertex(consumer, pose, x0, z0, a);
        floorVertex(consumer, pose, x0, z1, a);
        floorVertex(consumer, pose, x1, z1, a);
        floorVertex(consumer, pose, x1, z0, a);
    }

    private void floorVertex(VertexConsumer consumer, Matrix4f pose, float x, float z, float a) {
        // FLOOR_LIFT must stay below SIGIL_LIFT so the decals sit on top of the tiles.
        consumer.m_252986_(pose, x, FLOOR_LIFT, z)
                .m_85950_(FLOOR_R, FLOOR_G, FLOOR_B, a)
                .m_5752_();
    }

    private static float easeOut(float t) {
        float inv = 1f - t;
        return 1f - inv * inv * inv;
    }
}
