// Stand-in for the host's class net.minecraft.world.flag.FeatureFlagSet.
package net.minecraft.world.flag;

/** The stand-in has no feature flags; a set carries nothing. */
public final class FeatureFlagSet {
}
