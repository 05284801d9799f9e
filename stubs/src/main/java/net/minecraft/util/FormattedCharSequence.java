// Stand-in for the host's class net.minecraft.util.FormattedCharSequence.
package net.minecraft.util;

@FunctionalInterface
public interface FormattedCharSequence {
    // The plain text this sequence shows.
    String text();
}
