// Stand-in for the host's class net.minecraft.world.flag.FeatureFlags.
package net.minecraft.world.flag;

public class FeatureFlags {
    /** The registry of feature flags. */
    public static final FeatureFlagRegistry f_244280_ = new FeatureFlagRegistry();
}
