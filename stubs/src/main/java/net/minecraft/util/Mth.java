// Stand-in for the host's class net.minecraft.util.Mth.
package net.minecraft.util;

public class Mth {
    public static float m_14031_(float value) {
        // Exact here; the host's sin and cos read a lookup table.
        return (float) Math.sin(value);
    }

    public static float m_14089_(float value) {
        return (float) Math.cos(value);
    }

    public static double m_14136_(double y, double x) {
        return Math.atan2(y, x);
    }

    public static float m_14036_(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    public static float m_14179_(float delta, float start, float end) {
        return start + delta * (end - start);
    }

    // Difference from one angle to another in degrees, wrapped into [-180, 180).
    public static float m_14118_(float from, float to) {
        float d = (to - from) % 360.0F;
        if (d >= 180.0F) {
            d -= 360.0F;
        }
        if (d < -180.0F) {
            d += 360.0F;
        }
        return d;
    }

    // Triangle wave of the given period, between -1 and 1.
    public static float m_14156_(float value, float period) {
        return (Math.abs(value % period - period * 0.5F) - period * 0.25F) / (period * 0.25F);
    }
}
