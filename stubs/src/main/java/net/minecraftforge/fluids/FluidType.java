// Stand-in for the host's class net.minecraftforge.fluids.FluidType.
package net.minecraftforge.fluids;

/**
 * Has no members here, unlike Forge's.
 */
public class FluidType {
}
