// Stand-in for Minecraft 1.20.1's net.minecraft.client.Camera.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

/** Where the view is; the client sets it before each frame. */
public class Camera {
    private Vec3 position = new Vec3(0.0, 0.0, 0.0);

    /** getPosition */
    public Vec3 m_90583_() {
        return position;
    }

    /** setPosition (protected in vanilla; the client sets it directly here) */
    public void m_90584_(Vec3 position) {
        this.position = position;
    }
}
