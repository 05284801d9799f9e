// Stand-in for the host's class net.minecraft.core.particles.DustParticleOptions.
package net.minecraft.core.particles;

public class DustParticleOptions implements ParticleOptions {
    // The vanilla dust the mod uses.
    public static final DustParticleOptions f_123656_ = new DustParticleOptions();
}
