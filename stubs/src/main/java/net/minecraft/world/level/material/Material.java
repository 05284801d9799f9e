// Stand-in for the host's class net.minecraft.world.level.material.Material.
package net.minecraft.world.level.material;

public final class Material {
    // Air.
    public static final Material f_76296_ = new Material();

    private Material() {
    }
}
