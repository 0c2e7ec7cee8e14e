// Stand-in for Minecraft 1.20.1's net.minecraft.client.renderer.GameRenderer.
package net.minecraft.client.renderer;

import net.minecraft.client.Camera;

/** Holds the main camera; the shader getters give the shader's name (there are no shaders here). */
public class GameRenderer {
    private final Camera mainCamera = new Camera();

    /** getMainCamera */
    public Camera m_109153_() {
        return mainCamera;
    }

    /** getPositionColorShader */
    public static String m_172811_() {
        return "position_color";
    }

    /** getPositionColorTexShader */
    public static String m_172814_() {
        return "position_color_tex";
    }

    /** getParticleShader */
    public static String m_172829_() {
        return "particle";
    }

    /** getRendertypeLightningShader */
    public static String m_172753_() {
        return "rendertype_lightning";
    }
}
