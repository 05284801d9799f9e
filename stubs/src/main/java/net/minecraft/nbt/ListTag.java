// Stand-in for the host's class net.minecraft.nbt.ListTag.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();

    @Override
    public byte m_7060_() {
        return 9;
    }

    /** The type id of the elements, 0 while empty. */
    public int elementType() {
        return list.isEmpty() ? 0 : list.get(0).m_7060_();
    }

    @Override
    public ListTag m_6426_() {
        ListTag copy = new ListTag();
        for (Tag tag : list) copy.list.add(tag.m_6426_());
        return copy;
    }

    /** getCompound: the element at i if it is a compound, else a fresh empty one. */
    public CompoundTag m_128728_(int i) {
        if (i >= 0 && i < list.size() && list.get(i) instanceof CompoundTag compound) return compound;
        return new CompoundTag();
    }

    @Override
    public Tag get(int i) {
        return list.get(i);
    }

    @Override
    public void add(int i, Tag tag) {
        // Mixed element types are accepted here; the host throws on a type mismatch.
        list.add(i, tag);
    }

    @Override
    public Tag remove(int i) {
        return list.remove(i);
    }

    @Override
    public int size() {
        return list.size();
    }
}
