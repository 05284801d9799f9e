// Stand-in for the host's class net.minecraft.client.renderer.texture.OverlayTexture.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    // Packed overlay coordinates u = 0, v = 10 (v in the high 16 bits): no hurt or flash tint.
    public static final int f_118083_ = 10 << 16;
}
