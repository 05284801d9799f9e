// Stand-in for the host's class net.minecraft.client.renderer.culling.Frustum.
package net.minecraft.client.renderer.culling;

// No view volume is kept: the stand-in does not cull.
public class Frustum {
}
