// Stand-in for Minecraft 1.20.1's net.minecraft.client.renderer.RenderStateShard.
package net.minecraft.client.renderer;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

/**
 * A named piece of render state with a setup and a clear step. The nested shards are public here
 * (protected in vanilla) because the mod builds them from outside a RenderType subclass.
 */
public abstract class RenderStateShard {
    /** name */
    protected final String f_110133_;
    private final Runnable setup;
    private final Runnable clear;

    public RenderStateShard(String name, Runnable setup, Runnable clear) {
        this.f_110133_ = name;
        this.setup = setup;
        this.clear = clear;
    }

    /** setupRenderState */
    public void m_110185_() {
        setup.run();
    }

    /** clearRenderState */
    public void m_110188_() {
        clear.run();
    }

    @Override
    public String toString() {
        return f_110133_;
    }

    private static final Runnable NONE = () -> {
    };

    /** The shader, by the name its supplier gives. */
    public static class ShaderStateShard extends RenderStateShard {
        public final Supplier<String> shader;

        public ShaderStateShard(Supplier<String> shader) {
            super("shader", NONE, NONE);
            this.shader = shader;
        }
    }

    public static class TextureStateShard extends RenderStateShard {
        public final ResourceLocation texture;

        public TextureStateShard(ResourceLocation texture, boolean blur, boolean mipmap) {
            super("texture", NONE, NONE);
            this.texture = texture;
        }
    }

    public static class TransparencyStateShard extends RenderStateShard {
        public TransparencyStateShard(String name, Runnable setup, Runnable clear) {
            super(name, setup, clear);
        }
    }

    public static class DepthTestStateShard extends RenderStateShard {
        public DepthTestStateShard(String function, int depthFunc) {
            super("depth_test", NONE, NONE);
        }
    }

    public static class WriteMaskStateShard extends RenderStateShard {
        public WriteMaskStateShard(boolean writeColor, boolean writeDepth) {
            super("write_mask_state", NONE, NONE);
        }
    }

    public static class CullStateShard extends RenderStateShard {
        public CullStateShard(boolean cull) {
            super("cull", NONE, NONE);
        }
    }

    public static class LightmapStateShard extends RenderStateShard {
        public LightmapStateShard(boolean lightmap) {
            super("lightmap", NONE, NONE);
        }
    }
}
