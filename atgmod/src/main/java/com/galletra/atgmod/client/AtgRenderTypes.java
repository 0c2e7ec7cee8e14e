/*
 * Builds the custom render types used by this mod's effects. Each type pairs a shader, an optional
 * texture and a blend mode with a depth test that passes at equal or nearer depth, colour writes
 * without depth writes, and no face culling. Three blend modes are defined: ordinary alpha
 * blending, additive glow and darkening; the types differ mainly in which mode, shader and vertex
 * format they take. The fixed types are static fields built when the class first initializes,
 * which load() triggers, while texturedGlow builds a new type on every call. Fields must stay
 * declared before the fields that use them, or the static initializers will not compile.
 */
package com.galletra.atgmod.client;

import com.galletra.atgmod.AtgMod;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public final class AtgRenderTypes {

    private AtgRenderTypes() {
    }

    /**
     * Apart from the log line this method does nothing. Calling it forces the class's static
     * initializers to run at a known point.
     */
    public static void load() {
        AtgMod.LOGGER.info("[atgmod] render types ready");
    }

    /**
     * Shaders are kept as method references, so each one is looked up when the state is applied
     * rather than when the class loads.
     */
    private static final RenderStateShard.ShaderStateShard POSITION_COLOR_SHADER =
            new RenderStateShard.ShaderStateShard(GameRenderer::m_172811_);

    private static final RenderStateShard.ShaderStateShard POSITION_COLOR_TEX_SHADER =
            new RenderStateShard.ShaderStateShard(GameRenderer::m_172814_);

    /**
     * Standard alpha blending: colour becomes src*a + dst*(1-a), and the source alpha is added in
     * full over the remaining destination alpha. For example, a fragment with alpha 0.4
     * contributes 40% of its colour and keeps 60% of the colour behind it.
     */
    private static final RenderStateShard.TransparencyStateShard TRANSLUCENT_TRANSPARENCY =
            new RenderStateShard.TransparencyStateShard("atg_translucent_transparency", () -> {
                RenderSystem.enableBlend();
                RenderSystem.blendFuncSeparate(
                        GlStateManager.SourceFactor.SRC_ALPHA,
                        GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA,
                        GlStateManager.SourceFactor.ONE,
                        GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
            }, () -> {
                // The clear step disables blending and restores the default blend function, so the
                // next render type does not inherit this blend.
                RenderSystem.disableBlend();
                RenderSystem.defaultBlendFunc();
            });

    /**
     * 515 is the OpenGL code for the less-or-equal comparison named by the "<=" label.
     */
    private static final RenderStateShard.DepthTestStateShard LEQUAL_DEPTH_TEST =
            new RenderStateShard.DepthTestStateShard("<=", 515);
    /**
     * Colour is written but depth is not, so these translucent layers never hide geometry drawn
     * after them that lies behind them.
     */
    private static final RenderStateShard.WriteMaskStateShard COLOR_WRITE = new RenderStateShard.WriteMaskStateShard(true, false);
    /**
     * With culling off, quads show from both sides whatever their winding.
     */
    private static final RenderStateShard.CullStateShard NO_CULL = new RenderStateShard.CullStateShard(false);

    private static final RenderStateShard.ShaderStateShard PARTICLE_SHADER =
            new RenderStateShard.ShaderStateShard(GameRenderer::m_172829_);
    private static final RenderStateShard.LightmapStateShard LIGHTMAP = new RenderStateShard.LightmapStateShard(true);
    /**
     * Both rain types sample the vanilla rain texture.
     */
    private static final ResourceLocation RAIN_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("minecraft", "textures/environment/rain.png");

    /**
     * The arguments are the name, the vertex format, quad mode and a buffer size of 1536, followed
     * by the crumbling flag and the sort-on-upload flag. Both rain types set crumbling and leave
     * sorting off; every other type in this class does the reverse. The rain types use the
     * particle shader with the lightmap enabled.
     */
    public static final RenderType BLOOD_RAIN = RenderType.m_173215_(
            "atgmod_blood_rain",
            DefaultVertexFormat.f_85813_,
            VertexFormat.Mode.QUADS,
            1536,
            true,
            false,
            RenderType.CompositeState.m_110628_()
                    .m_173292_(PARTICLE_SHADER)
                    .m_173290_(new RenderStateShard.TextureStateShard(RAIN_TEXTURE, false, false))
                    .m_110685_(TRANSLUCENT_TRANSPARENCY)
                    .m_110663_(LEQUAL_DEPTH_TEST)
                    .m_110687_(COLOR_WRITE)
                    .m_110661_(NO_CULL)
                    .m_110671_(LIGHTMAP)
                    .m_110691_(true));

    /**
     * Additive blending computes dst + src*a, so overlapping quads can only brighten the scene.
     * For example, red 1.0 at alpha 0.5 adds 0.5 to the red already there, and alpha 0 adds
     * nothing.
     */
    private static final RenderStateShard.TransparencyStateShard ADDITIVE_TRANSPARENCY =
            new RenderStateShard.TransparencyStateShard("atg_additive_transparency", () -> {
                RenderSystem.enableBlend();
                RenderSystem.blendFunc(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE);
            }, () -> {
                RenderSystem.disableBlend();
                RenderSystem.defaultBlendFunc();
            });

    /**
     * Differs from BLOOD_RAIN only in its blend mode: it adds light instead of covering what lies
     * behind.
     */
    public static final RenderType BLOOD_RAIN_GLOW = RenderType.m_173215_(
            "atgmod_blood_rain_glow",
            DefaultVertexFormat.f_85813_,
            VertexFormat.Mode.QUADS,
            1536,
            true,
            false,
            RenderType.CompositeState.m_110628_()
                    .m_173292_(PARTICLE_SHADER)
                    .m_173290_(new RenderStateShard.TextureStateShard(RAIN_TEXTURE, false, false))
                    .m_110685_(ADDITIVE_TRANSPARENCY)
                    .m_110663_(LEQUAL_DEPTH_TEST)
                    .m_110687_(COLOR_WRITE)
                    .m_110661_(NO_CULL)
                    .m_110671_(LIGHTMAP)
                    .m_110691_(true));

    /**
     * Shader used by the untextured glow types below.
     */
    private static final RenderStateShard.ShaderStateShard LIGHTNING_SHADER =
            new RenderStateShard.ShaderStateShard(GameRenderer::m_172753_);

    /**
     * Untextured glow that adds vertex colour alone on top of the scene. BLOOD_GLOW and
     * KATANA_TRAIL have identical state and differ only in name.
     */
    public static final RenderType BLOOD_GLOW = RenderType.m_173215_(
            "atgmod_blood_glow",
            DefaultVertexFormat.f_85815_,
            VertexFormat.Mode.QUADS,
            1536,
            false,
            true,
            RenderType.CompositeState.m_110628_()
                    .m_173292_(LIGHTNING_SHADER)
                    .m_110685_(ADDITIVE_TRANSPARENCY)
                    .m_110663_(LEQUAL_DEPTH_TEST)
                    .m_110687_(COLOR_WRITE)
                    .m_110661_(NO_CULL)
                    .m_110691_(false));

    public static final RenderType KATANA_TRAIL = RenderType.m_173215_(
            "atgmod_katana_trail",
            DefaultVertexFormat.f_85815_,
            VertexFormat.Mode.QUADS,
            1536,
            false,
            true,
            RenderType.CompositeState.m_110628_()
                    .m_173292_(LIGHTNING_SHADER)
                    .m_110685_(ADDITIVE_TRANSPARENCY)
                    .m_110663_(LEQUAL_DEPTH_TEST)
                    .m_110687_(COLOR_WRITE)
                    .m_110661_(NO_CULL)
                    .m_110691_(false));

    /**
     * Darkening blend: the source colour is ignored (factor ZERO) and the destination is scaled by
     * 1 - alpha. For example, alpha 0.75 leaves 25% of the scene behind, and alpha 0 leaves it
     * untouched.
     */
    private static final RenderStateShard.TransparencyStateShard DARKEN_TRANSPARENCY =
            new RenderStateShard.TransparencyStateShard("atg_darken_transparency", () -> {
                RenderSystem.enableBlend();
                RenderSystem.blendFunc(GlStateManager.SourceFactor.ZERO, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
            }, () -> {
                RenderSystem.disableBlend();
                RenderSystem.defaultBlendFunc();
            });

    /**
     * Pairs the darkening blend with the plain position-colour shader, so vertex alpha alone sets
     * how dark each quad gets.
     */
    public static final RenderType RIFT_DARK = RenderType.m_173215_(
            "atgmod_rift_dark",
            DefaultVertexFormat.f_85815_,
            VertexFormat.Mode.QUADS,
            1536,
            false,
            true,
            RenderType.CompositeState.m_110628_()
                    .m_173292_(POSITION_COLOR_SHADER)
                    .m_110685_(DARKEN_TRANSPARENCY)
                    .m_110663_(LEQUAL_DEPTH_TEST)
                    .m_110687_(COLOR_WRITE)
                    .m_110661_(NO_CULL)
                    .m_110691_(false));

    /**
     * Each call makes a new RenderType bound to the given texture, and all of them share the name
     * "atgmod_textured_glow". It is alpha-blended, not additive.
     */
    public static RenderType texturedGlow(ResourceLocation texture) {
        return RenderType.m_173215_(
                "atgmod_textured_glow",
                DefaultVertexFormat.f_85818_,
                VertexFormat.Mode.QUADS,
                1536,
                false,
                true,
                RenderType.CompositeState.m_110628_()
                        .m_173292_(POSITION_COLOR_TEX_SHADER)
                        .m_173290_(new RenderStateShard.TextureStateShard(texture, false, false))
                        .m_110685_(TRANSLUCENT_TRANSPARENCY)
                        .m_110663_(LEQUAL_DEPTH_TEST)
                        .m_110687_(COLOR_WRITE)
                        .m_110661_(NO_CULL)
                        .m_110691_(false));
    }

    /**
     * Texture sampled by THUNDER_GLOW.
     */
    private static final ResourceLocation THUNDER_CIRCLE_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("atgmod", "textures/entity/lightning_circle.png");

    /**
     * Same shader and format as texturedGlow but with a fixed circle texture and additive
     * blending.
     */
    public static final RenderType THUNDER_GLOW = RenderType.m_173215_(
            "atgmod_thunder_glow",
            DefaultVertexFormat.f_85818_,
            VertexFormat.Mode.QUADS,
            1536,
            false,
            true,
            RenderType.CompositeState.m_110628_()
                    .m_173292_(POSITION_COLOR_TEX_SHADER)
                    .m_173290_(new RenderStateShard.TextureStateShard(THUNDER_CIRCLE_TEXTURE, false, false))
                    .m_110685_(ADDITIVE_TRANSPARENCY)
                    .m_110663_(LEQUAL_DEPTH_TEST)
                    .m_110687_(COLOR_WRITE)
                    .m_110661_(NO_CULL)
                    .m_110691_(false));

    private static final ResourceLocation STORM_WALL_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("atgmod", "textures/entity/storm_wall.png");

    /**
     * Textured, translucent type using the particle shader with the lightmap enabled, unlike the
     * glow types.
     */
    public static final RenderType STORM_WALL = RenderType.m_173215_(
            "atgmod_storm_wall",
            DefaultVertexFormat.f_85813_,
            VertexFormat.Mode.QUADS,
            1536,
            false,
            true,
            RenderType.CompositeState.m_110628_()
                    .m_173292_(PARTICLE_SHADER)
                    .m_173290_(new RenderStateShard.TextureStateShard(STORM_WALL_TEXTURE, false, false))
                    .m_110671_(LIGHTMAP)
                    .m_110685_(TRANSLUCENT_TRANSPARENCY)
                    .m_110663_(LEQUAL_DEPTH_TEST)
                    .m_110687_(COLOR_WRITE)
                    .m_110661_(NO_CULL)
                    .m_110691_(false));

    /**
     * Plain alpha-blended vertex colour with no texture or lightmap; it has the same state as
     * RIFT_DARK except for the ordinary translucent blend.
     */
    public static final RenderType BLOOD_SHELL = RenderType.m_173215_(
            "atgmod_blood_shell",
            DefaultVertexFormat.f_85815_,
            VertexFormat.Mode.QUADS,
            1536,
            false,
            true,
            RenderType.CompositeState.m_110628_()
                    .m_173292_(POSITION_COLOR_SHADER)
                    .m_110685_(TRANSLUCENT_TRANSPARENCY)
                    .m_110663_(LEQUAL_DEPTH_TEST)
                    .m_110687_(COLOR_WRITE)
                    .m_110661_(NO_CULL)
                    .m_110691_(false));
}
