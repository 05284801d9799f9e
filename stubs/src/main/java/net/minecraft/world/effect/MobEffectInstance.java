// Stand-in for the host's class net.minecraft.world.effect.MobEffectInstance.
package net.minecraft.world.effect;

// An effect with its remaining duration in ticks; the stand-in applies no effect itself.
public class MobEffectInstance {

    private final MobEffect effect;
    private int duration;
    private final int amplifier;

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        // Ambient, visible and icon flags are dropped here.
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public MobEffectInstance(MobEffectInstance other) {
        this.effect = other.effect;
        this.duration = other.duration;
        this.amplifier = other.amplifier;
    }

    public MobEffect getEffect() {
        return effect;
    }

    public int getAmplifier() {
        return amplifier;
    }

    // One tick of the holder: counts the duration down and says whether the effect is still on.
    public boolean tick() {
        if (duration > 0) {
            --duration;
        }
        return duration > 0;
    }
}
