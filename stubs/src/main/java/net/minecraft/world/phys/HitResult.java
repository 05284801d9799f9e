// Stand-in for the host's class net.minecraft.world.phys.HitResult.
package net.minecraft.world.phys;

// Nothing reads a hit back (where or what was hit), so nothing is kept.
public abstract class HitResult {
}
