// Stand-in for the host's class net.minecraft.util.RandomSource.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource m_216327_() {
        return create(new Random().nextLong());
    }

    static RandomSource create(long seed) {
        Random random = new Random(seed);
        return new RandomSource() {
            @Override
            public int m_188503_(int bound) {
                return random.nextInt(bound);
            }

            @Override
            public float m_188501_() {
                return random.nextFloat();
            }

            @Override
            public double m_188500_() {
                return random.nextDouble();
            }

            @Override
            public double m_188583_() {
                return random.nextGaussian();
            }
        };
    }

    int m_188503_(int bound);

    float m_188501_();

    double m_188500_();

    double m_188583_();

    // A whole number from min to max, both included.
    default int m_216339_(int min, int max) {
        return min + m_188503_(max - min + 1);
    }

    // Around the mean, spread up to the deviation either way.
    default double m_216328_(double mean, double deviation) {
        return mean + deviation * (m_188500_() - m_188500_());
    }
}
