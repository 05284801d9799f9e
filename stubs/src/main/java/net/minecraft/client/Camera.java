// Stand-in for the host's class net.minecraft.client.Camera.
package net.minecraft.client;

import net.minecraft.world.entity.Entity;

public class Camera {
    // The entity the camera looks from; the client's player unless another one is set.
    public Entity entity;

    public Entity m_90592_() {
        return entity != null ? entity : Minecraft.m_91087_().f_91074_;
    }
}
