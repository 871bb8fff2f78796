// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    private final Map<String, Object> values = new LinkedHashMap<>();
    public boolean m_128441_(String key) { return values.containsKey(key); }
    public boolean m_128456_() { return values.isEmpty(); }
    public void m_128473_(String key) { values.remove(key); }
    public void m_128379_(String key, boolean value) { values.put(key, value); }
    /**
     * Reads succeed only for the exact stored type; Minecraft converts between numeric tags, so
     * there a boolean read as an int gives 1, not 0.
     */
    public boolean m_128471_(String key) { return values.get(key) instanceof Boolean value && value; }
    public void m_128405_(String key, int value) { values.put(key, value); }
    public int m_128451_(String key) { return values.get(key) instanceof Integer value ? value : 0; }
    public void m_128359_(String key, String value) { values.put(key, value); }
    public String m_128461_(String key) { return values.get(key) instanceof String value ? value : ""; }
    public void m_128362_(String key, UUID value) { values.put(key, value); }
    public UUID m_128342_(String key) { return (UUID) values.get(key); }
    public boolean m_128403_(String key) { return values.get(key) instanceof UUID; }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        copy.values.putAll(values);
        return copy;
    }
}
