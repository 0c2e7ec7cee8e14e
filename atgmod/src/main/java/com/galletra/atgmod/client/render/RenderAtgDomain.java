package com.galletra.atgmod.client.render;

import com.galletra.atgmod.client.AtgRenderTypes;
import com.galletra.atgmod.entity.EntityAtgDomain;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.joml.Matrix4f;

/**
 * Renders the domain as a storm of slashes inside its sphere: some strokes are light cuts drawn as
 * cross-billboards, the rest are rifts — camera-facing ribbons with a bright rim and a dark throat.
 * Every stroke is a pure function of the domain's seed and age, so nothing is stored per stroke.
 */
@OnlyIn(Dist.CLIENT)
public class RenderAtgDomain extends EntityRenderer<EntityAtgDomain> {

    /** Ticks for the sphere to grow to full radius. */
    private static final float GROW_TICKS = 6.0F;
    /** Ticks of fade before the domain's life ends. */
    private static final float FADE_TICKS = 20.0F;
    /** Stroke period band (ticks). */
    private static final int PERIOD_MIN = 4;
    private static final int PERIOD_VAR = 6;
    /** Fraction of its period a stroke is visible; the rest is its gap. */
    private static final float DUTY = 0.4F;
    /** Length of the visible trail along the path, as a fraction of the path. */
    private static final float WINDOW = 0.42F;
    /** Cut length band (blocks). */
    private static final float LENGTH_MIN = 4.0F;
    private static final float LENGTH_VAR = 10.0F;
    /** Segments along one rift ribbon. */
    private static final int RIFT_SAMPLES = 4;
    /** Rift length band (blocks). */
    private static final float RIFT_LENGTH_MIN = 3.0F;
    private static final float RIFT_LENGTH_VAR = 9.0F;
    /** Rift throat half-width band (blocks). */
    private static final float RIFT_CORE_MIN = 0.05F;
    private static final float RIFT_CORE_VAR = 0.07F;
    /** Fraction of the half-length over which the rift tapers to a point. */
    private static final float RIFT_TAPER = 0.5F;
    /** Width of the bright rim relative to the dark throat. */
    private static final float RIFT_RIM_SCALE = 2.1F;
    /** Alpha of the dark throat at peak. */
    private static final float RIFT_CORE_ALPHA = 0.95F;
    /** Fraction of its visible time a rift stays fully open before closing. */
    private static final float RIFT_HOLD = 0.62F;
    /** Depth of the per-stroke flicker. */
    private static final float RIFT_FLICKER = 0.45F;
    /** Half-size of the cut's bright core cross. */
    private static final float CORE_CROSS = 0.085F;
    /** Half-size of the cut's dim halo cross. */
    private static final float HALO_CROSS = 0.2F;
    /** Size boost at the head of a cut. */
    private static final float HEAD_BOOST = 1.9F;

    public RenderAtgDomain(EntityRendererProvider.Context context) {
        super(context);
        f_114477_ = 0.0F;
    }

    /** The camera usually sits inside the domain — keep the frustum check off it. */
    @Override
    public boolean m_5523_(EntityAtgDomain entity, Frustum frustum, double camX, double camY, double camZ) {
        return true;
    }

    @Override
    public ResourceLocation m_5478_(EntityAtgDomain entity) {
        return null;
    }

    @Override
    public void m_7392_(EntityAtgDomain entity, float entityYaw, float partialTick, PoseStack poseStack,
                        MultiBufferSource buffer, int packedLight) {
        // Interpolating by partialTick keeps the grow and fade smooth between ticks; every timing
        // below uses this fractional age.
        float age = entity.getAge() + partialTick;
        float life = entity.getLife();
        // The sphere pops open at the start and the storm fades out at the end of its life.
        float appear = Mth.m_14036_(age / GROW_TICKS, 0.0F, 1.0F);
        // Fade reaches zero at age == life, e.g. life 200 starts fading at age 180.
        float fade = Mth.m_14036_((life - age) / FADE_TICKS, 0.0F, 1.0F);
        if (appear <= 0.01F || fade <= 0.01F)
            return;
        float radius = entity.getRadius() * appear;
        // Strokes are placed in a sphere of this radius, so a tiny sphere is skipped rather than
        // drawn as a knot.
        if (radius < 0.5F)
            return;
        storm(entity, buffer, poseStack.m_85850_().m_252922_(), radius, age, fade);
    }

    /**
     * Draws every stroke slot. Each slot has its own period and phase; whenever it re-enters its
     * visible part it draws a fresh cut hash, so position, direction and kind change every pass.
     */
    private void storm(EntityAtgDomain entity, MultiBufferSource buffer, Matrix4f matrix,
                       float radius, float age, float fade) {
        int slots = 240;
        long seed = entity.getSeed();
        if (slots <= 0 || seed == 0L)
            return;
        // About 70% of passes draw a rift and the rest a light cut; the clamp keeps the share
        // within [0, 1].
        float riftShare = (float) Mth.m_14008_(0.7, 0.0, 1.0);
        // Camera position in the entity-relative space the pose matrix draws in.
        Vec3 camera = Minecraft.m_91087_().f_91063_.m_109153_().m_90583_().m_82546_(entity.m_20182_());
        VertexConsumer light = buffer.m_6299_(AtgRenderTypes.KATANA_TRAIL);
        VertexConsumer dark = buffer.m_6299_(AtgRenderTypes.RIFT_DARK);
        for (int slot = 0; slot < slots; slot++) {
            long h = mix(seed, slot);
            // Period is 4 to 9 ticks; with DUTY 0.4 a period of 5 is visible for 2 ticks.
            int period = PERIOD_MIN + (int) (unit(h, 0) * PERIOD_VAR);
            // A per-slot phase offset of up to one period staggers the slots so they do not all
            // flash together.
            double clock = age + unit(h, 1) * period;
            float phase = (float) (clock % period / period);
            if (phase >= DUTY)
                continue; // in its gap
            // The pass index changes once per period, so each pass gets a fresh, repeatable cut
            // hash.
            long cut = mix(h, (long) Math.floor(clock / period) + 1L);
            float progress = phase / DUTY;
            float slotTime = age + (float) (unit(h, 3) * 6.2831855F);
            // The index steps three times per tick, so flicker changes in discrete steps and stays
            // within [0.55, 1].
            float flicker = 1.0F - RIFT_FLICKER * (float) unit(mix(h, 11L), (int) (slotTime * 3.0F));
            if (unit(cut, 9) < riftShare)
                rift(light, dark, matrix, radius, cut, progress, fade, age, camera, flicker);
            else
                cut(light, matrix, radius, cut, progress, fade, flicker);
        }
        // Only a BufferSource can be flushed here; with any other buffer the vertices stay queued.
        if (buffer instanceof MultiBufferSource.BufferSource source) {
            source.m_109912_(AtgRenderTypes.KATANA_TRAIL);
            source.m_109912_(AtgRenderTypes.RIFT_DARK);
        }
    }

    /**
     * A tear in space: a tapered ribbon turned to face the camera, drawn twice — a wide additive rim
     * and a narrower dark throat on top of it.
     */
    private void rift(VertexConsumer light, VertexConsumer dark, Matrix4f matrix, float radius, long cut,
                      float progress, float fade, float age, Vec3 camera, float flicker) {
        // The cube root of a uniform value spreads centres evenly by volume instead of bunching
        // them at the middle.
        double rho = radius * Math.cbrt(unit(cut, 0));
        double cosPhi = unit(cut, 1) * 2.0 - 1.0;
        double sinPhi = Math.sqrt(Math.max(0.0, 1.0 - cosPhi * cosPhi));
        double theta = unit(cut, 2) * 6.2831855F;
        float centreX = (float) (rho * sinPhi * Math.cos(theta));
        float centreY = (float) (rho * cosPhi);
        float centreZ = (float) (rho * sinPhi * Math.sin(theta));
        // A uniform cosine with a uniform angle gives a direction evenly spread over the unit
        // sphere.
        double alongCos = unit(cut, 3) * 2.0 - 1.0;
        double alongSin = Math.sqrt(Math.max(0.0, 1.0 - alongCos * alongCos));
        double alongTheta = unit(cut, 4) * 6.2831855F;
        float dirX = (float) (alongSin * Math.cos(alongTheta));
        float dirY = (float) alongCos;
        float dirZ = (float) (alongSin * Math.sin(alongTheta));
        // Length is 3 to 12 blocks; throat half-width is 0.05 to 0.12 blocks.
        float length = RIFT_LENGTH_MIN + (float) (unit(cut, 5) * RIFT_LENGTH_VAR);
        float throat = RIFT_CORE_MIN + (float) (unit(cut, 6) * RIFT_CORE_VAR);
        // Fully open for the hold, then closes linearly.
        float life = progress < RIFT_HOLD ? 1.0F : 1.0F - (progress - RIFT_HOLD) / 0.38F;
        if (life <= 0.02F)
            return;
        float half = length * 0.5F;
        boolean hasPrevious = false;
        float previousX = 0.0F;
        float previousY = 0.0F;
        float previousZ = 0.0F;
        float previousOffsetX = 0.0F;
        float previousOffsetY = 0.0F;
        float previousOffsetZ = 0.0F;
        float previousRimAlpha = 0.0F;
        float previousCoreAlpha = 0.0F;
        for (int sample = 0; sample <= RIFT_SAMPLES; sample++) {
            float t = sample / (float) RIFT_SAMPLES;
            float along = t * 2.0F - 1.0F;
            // Full width over the middle half, tapering to zero at the ends; with 4 samples the
            // profile is 0, 1, 1, 1, 0.
            float profile = Mth.m_14036_((1.0F - Math.abs(along)) / RIFT_TAPER, 0.0F, 1.0F);
            float x = centreX + dirX * along * half;
            float y = centreY + dirY * along * half;
            float z = centreZ + dirZ * along * half;
            double toCameraX = camera.f_82479_ - x;
            double toCameraY = camera.f_82480_ - y;
            double toCameraZ = camera.f_82481_ - z;
            // Side vector = direction × to-camera, so the ribbon faces the viewer.
            double sideX = dirY * toCameraZ - dirZ * toCameraY;
            double sideY = dirZ * toCameraX - dirX * toCameraZ;
            double sideZ = dirX * toCameraY - dirY * toCameraX;
            double sideLength = Math.sqrt(sideX * sideX + sideY * sideY + sideZ * sideZ);
            // Viewed along its own direction the side vector vanishes; the previous sample is
            // discarded so no quad bridges the gap.
            if (sideLength < 1e-05) {
                hasPrevious = false; // seen edge-on: drop the strip here
                continue;
            }
            float rimAlpha = flicker * life * fade;
            // The throat darkens slightly when the flicker dims the rim, so the two pulse against
            // each other.
            float coreAlpha = RIFT_CORE_ALPHA * (0.7F + 0.3F * (1.0F - flicker)) * life * fade;
            float width = throat * profile;
            // Normalising and rescaling gives a half-width in blocks that does not depend on
            // camera distance.
            float sideScale = (float) (width / sideLength);
            float offsetX = (float) (sideX * sideScale);
            float offsetY = (float) (sideY * sideScale);
            float offsetZ = (float) (sideZ * sideScale);
            float red = 1.0F;
            float green = 0.55F + 0.45F * flicker;
            float blue = 0.28F + 0.72F * flicker;
            if (hasPrevious) {
                // The rim is drawn RIFT_RIM_SCALE wider than the throat, so it shows as a bright
                // edge around the dark core.
                tear(light, matrix, previousX, previousY, previousZ, previousOffsetX * RIFT_RIM_SCALE,
                        previousOffsetY * RIFT_RIM_SCALE, previousOffsetZ * RIFT_RIM_SCALE, previousRimAlpha,
                        x, y, z, offsetX * RIFT_RIM_SCALE, offsetY * RIFT_RIM_SCALE, offsetZ * RIFT_RIM_SCALE,
                        rimAlpha, red, green, blue);
                tear(dark, matrix, previousX, previousY, previousZ, previousOffsetX, previousOffsetY,
                        previousOffsetZ, previousCoreAlpha, x, y, z, offsetX, offsetY, offsetZ, coreAlpha,
                        0.0F, 0.0F, 0.0F);
            }
            hasPrevious = true;
            previousX = x;
            previousY = y;
            previousZ = z;
            previousOffsetX = offsetX;
            previousOffsetY = offsetY;
            previousOffsetZ = offsetZ;
            previousRimAlpha = rimAlpha;
            previousCoreAlpha = coreAlpha;
        }
    }

    /** One quad between two ribbon samples. */
    private static void tear(VertexConsumer consumer, Matrix4f matrix, float x0, float y0, float z0, float ox0,
                             float oy0, float oz0, float a0, float x1, float y1, float z1, float ox1, float oy1,
                             float oz1, float a1, float red, float green, float blue) {
        // The order -0, +0, +1, -1 walks the quad's perimeter; swapping the last two would make it
        // self-intersecting.
        vertex(consumer, matrix, x0 - ox0, y0 - oy0, z0 - oz0, red, green, blue, a0);
        vertex(consumer, matrix, x0 + ox0, y0 + oy0, z0 + oz0, red, green, blue, a0);
        vertex(consumer, matrix, x1 + ox1, y1 + oy1, z1 + oz1, red, green, blue, a1);
        vertex(consumer, matrix, x1 - ox1, y1 - oy1, z1 - oz1, red, green, blue, a1);
    }

    private static void vertex(VertexConsumer consumer, Matrix4f matrix, float x, float y, float z, float red,
                               float green, float blue, float alpha) {
        // Only position and colour are written, so the render types fed here have to use exactly
        // that vertex layout.
        consumer.m_252986_(matrix, x, y, z).m_85950_(red, green, blue, alpha).m_5752_();
    }

    /** A light cut: a comet of crosses running along a straight chord, brighter at its head. */
    private void cut(VertexConsumer consumer, Matrix4f matrix, float radius, long cut, float progress, float fade,
                     float flicker) {
        double rho = radius * Math.cbrt(unit(cut, 0));
        double cosPhi = unit(cut, 1) * 2.0 - 1.0;
        double sinPhi = Math.sqrt(Math.max(0.0, 1.0 - cosPhi * cosPhi));
        double theta = unit(cut, 2) * 6.2831855F;
        float originX = (float) (rho * sinPhi * Math.cos(theta));
        float originY = (float) (rho * cosPhi);
        float originZ = (float) (rho * sinPhi * Math.sin(theta));
        double alongCos = unit(cut, 3) * 2.0 - 1.0;
        double alongSin = Math.sqrt(Math.max(0.0, 1.0 - alongCos * alongCos));
        double alongTheta = unit(cut, 4) * 6.2831855F;
        double dx = alongSin * Math.cos(alongTheta);
        double dy = alongCos;
        double dz = alongSin * Math.sin(alongTheta);
        float length = LENGTH_MIN + (float) (unit(cut, 5) * LENGTH_VAR);
        // The head runs from 0 to 1.42 and the tail trails it by WINDOW; at progress 0.5 the head
        // is at 0.71 and the tail at 0.29.
        float head = progress * (1.0F + WINDOW);
        float tail = Math.max(0.0F, head - WINDOW);
        // Two samples per block, clamped to 8 to 32: a 4-block cut gets 8 and a 14-block cut gets
        // 28.
        int samples = Mth.m_14045_((int) (length * 2.0F), 8, 32);
        for (int sample = 0; sample <= samples; sample++) {
            float step = (float) sample / samples;
            float at = Mth.m_14179_(step, tail, head);
            // Once the head passes the end of the chord, the visible trail shrinks into the
            // endpoint instead of extending beyond it.
            if (at > 1.0F)
                continue; // past the end of the chord
            // The last fifth of the samples forms the enlarged head.
            float lead = step > 0.8F ? HEAD_BOOST : 1.0F;
            float alpha = flicker * fade;
            if (alpha <= 0.01F)
                continue;
            float x = originX + (float) dx * length * at;
            float y = originY + (float) dy * length * at;
            float z = originZ + (float) dz * length * at;
            LightBand.crossUnculled(matrix, consumer, x, y, z, HALO_CROSS * lead, 0.45F, 0.62F, 1.0F, alpha * 0.3F);
            LightBand.crossUnculled(matrix, consumer, x, y, z, CORE_CROSS * lead, 1.0F, 1.0F, 1.0F, alpha);
        }
    }

    /** 64-bit hash of two values (splitmix-style finalizer). */
    private static long mix(long seed, long salt) {
        // Both inputs are scaled by odd constants before the shift-multiply rounds, so nearby
        // seeds and salts give unrelated hashes.
        long h = seed * -7046029254386353131L + salt * -4417276706812531889L;
        h ^= h >>> 30;
        h *= -4658895280553007687L;
        h ^= h >>> 27;
        h *= -7723592293110705685L;
        h ^= h >>> 31;
        return h;
    }

    /** Uniform value in [0, 1) from the top 53 bits of a hash. */
    private static double unit(long hash, int index) {
        // Dropping 11 bits keeps 53, and dividing by 2^53 maps them into [0, 1) exactly
        // representable as doubles.
        return (mix(hash, index) >>> 11) / 9.007199254740992E15;
    }
}
