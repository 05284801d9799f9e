// Stand-in for the host's class net.minecraft.core.HolderLookup.
package net.minecraft.core;

public interface HolderLookup<T> {
    interface Provider {
    }
}
