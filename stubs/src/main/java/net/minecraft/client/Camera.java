// Stand-in for the host's class net.minecraft.client.Camera.
package net.minecraft.client;

import net.minecraft.world.entity.Entity;

public class Camera {
    // The entity the camera looks from; set by whoever drives the client.
    public Entity entity;

    public Entity m_90592_() {
        return entity;
    }
}
