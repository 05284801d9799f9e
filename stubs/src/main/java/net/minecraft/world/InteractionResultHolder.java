// Stand-in for the host's class net.minecraft.world.InteractionResultHolder.
package net.minecraft.world;

// Nothing reads the result or the object back, so neither is kept.
public class InteractionResultHolder<T> {

    /** sidedSuccess */
    public static <T> InteractionResultHolder<T> m_19092_(T object, boolean isClientSide) {
        return new InteractionResultHolder<>();
    }

    /** pass */
    public static <T> InteractionResultHolder<T> m_19098_(T object) {
        return new InteractionResultHolder<>();
    }
}
