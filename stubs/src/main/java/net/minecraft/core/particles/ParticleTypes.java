// Stand-in for the host's class net.minecraft.core.particles.ParticleTypes.
package net.minecraft.core.particles;

// The vanilla particle types the mod uses.
public class ParticleTypes {
    public static final SimpleParticleType f_123748_ = new SimpleParticleType();
    public static final SimpleParticleType f_123760_ = new SimpleParticleType();
    public static final SimpleParticleType f_123767_ = new SimpleParticleType();
    // Block particles, drawn from a block state.
    public static final ParticleType<BlockParticleOption> f_123794_ = new ParticleType<>();
}
