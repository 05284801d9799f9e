// Stand-in for the host's class net.minecraft.core.particles.SimpleParticleType.
package net.minecraft.core.particles;

// A particle type that is its own options.
public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
}
