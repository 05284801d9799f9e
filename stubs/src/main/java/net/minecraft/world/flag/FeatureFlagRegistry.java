// Stand-in for the host's class net.minecraft.world.flag.FeatureFlagRegistry.
package net.minecraft.world.flag;

public class FeatureFlagRegistry {
    /** allFlags */
    public FeatureFlagSet m_247355_() {
        return new FeatureFlagSet();
    }
}
