// Stand-in for the host's class net.minecraft.nbt.Tag.
package net.minecraft.nbt;

public interface Tag {
    /** getId: the tag type id (9 list, 10 compound). */
    byte m_7060_();

    /** copy */
    Tag m_6426_();
}
