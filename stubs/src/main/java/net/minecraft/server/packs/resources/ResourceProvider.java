// Stand-in for the host's class net.minecraft.server.packs.resources.ResourceProvider.
package net.minecraft.server.packs.resources;

// Nothing reads resources through it in the stand-in; it is only passed along.
public interface ResourceProvider {
}
