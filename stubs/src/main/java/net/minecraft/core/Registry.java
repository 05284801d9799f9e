// Stand-in for the host's class net.minecraft.core.Registry.
package net.minecraft.core;

// Only used as the type of registry keys here.
public interface Registry<T> {
}
