// Stand-in for the host's class net.minecraft.nbt.CompoundTag.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/**
 * A map from keys to values. Lists and compounds are kept as tags; plain values are kept as boxed
 * Java values (boolean as byte, UUID as int[4]) and report the host's type ids.
 */
public class CompoundTag implements Tag {
    private final Map<String, Object> map = new LinkedHashMap<>();

    @Override
    public byte m_7060_() {
        return 10;
    }

    @Override
    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        map.forEach((k, v) -> copy.map.put(k, v instanceof Tag t ? t.m_6426_() : v instanceof int[] a ? a.clone() : v));
        return copy;
    }

    private static int typeOf(Object v) {
        if (v instanceof Byte) return 1;
        if (v instanceof Integer) return 3;
        if (v instanceof Float) return 5;
        if (v instanceof Double) return 6;
        if (v instanceof String) return 8;
        if (v instanceof Tag t) return t.m_7060_();
        if (v instanceof int[]) return 11;
        return 0;
    }

    /** contains */
    public boolean m_128441_(String key) {
        return map.containsKey(key);
    }

    /** contains with type id */
    public boolean m_128425_(String key, int type) {
        // Unlike the host, type 99 does not match any numeric value here.
        return map.containsKey(key) && typeOf(map.get(key)) == type;
    }

    /** put; returns the previous tag */
    public Tag m_128365_(String key, Tag tag) {
        // A previous plain value comes back as null here; the host returns it as a tag.
        Object old = map.put(key, tag);
        return old instanceof Tag t ? t : null;
    }

    private Number number(String key) {
        return map.get(key) instanceof Number n ? n : 0;
    }

    public void m_128379_(String key, boolean value) {
        map.put(key, (byte) (value ? 1 : 0));
    }

    public boolean m_128471_(String key) {
        return number(key).byteValue() != 0;
    }

    public void m_128405_(String key, int value) {
        map.put(key, value);
    }

    public int m_128451_(String key) {
        return number(key).intValue();
    }

    public void m_128350_(String key, float value) {
        map.put(key, value);
    }

    public float m_128457_(String key) {
        return number(key).floatValue();
    }

    public void m_128347_(String key, double value) {
        map.put(key, value);
    }

    public double m_128459_(String key) {
        return number(key).doubleValue();
    }

    public void m_128359_(String key, String value) {
        map.put(key, value);
    }

    public String m_128461_(String key) {
        return map.get(key) instanceof String s ? s : "";
    }

    /** putUUID: stored as four ints. */
    public void m_128362_(String key, UUID uuid) {
        long most = uuid.getMostSignificantBits(), least = uuid.getLeastSignificantBits();
        map.put(key, new int[] {(int) (most >> 32), (int) most, (int) (least >> 32), (int) least});
    }

    /** hasUUID */
    public boolean m_128403_(String key) {
        return map.get(key) instanceof int[] a && a.length == 4;
    }

    /** getUUID */
    public UUID m_128342_(String key) {
        int[] a = (int[]) map.get(key);
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }

    /** getCompound: the stored compound, or a fresh empty one. */
    public CompoundTag m_128469_(String key) {
        return map.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    /** getList: the stored list if its elements have the given type (or it is empty), else a fresh one. */
    public ListTag m_128437_(String key, int elementType) {
        if (map.get(key) instanceof ListTag l && (l.isEmpty() || l.elementType() == elementType)) return l;
        return new ListTag();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CompoundTag other) || !map.keySet().equals(other.map.keySet())) return false;
        for (String key : map.keySet()) {
            if (!Objects.deepEquals(map.get(key), other.map.get(key))) return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return map.keySet().hashCode();
    }

    @Override
    public String toString() {
        return map.toString();
    }
}
