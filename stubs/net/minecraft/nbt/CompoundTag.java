// Host stand-in.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag extends HashMap<String, Object> {
    public void putInt(String key, int value) { put(key, value); }
    public void putBoolean(String key, boolean value) { put(key, value); }
    public void putIntArray(String key, int[] value) { put(key, value); }
    public boolean contains(String key) { return containsKey(key); }
    /**
     * Only the list type is checked; Minecraft compares the stored tag's type for every type ID.
     */
    public boolean contains(String key, int type) { return type == Tag.TAG_LIST ? get(key) instanceof ListTag : containsKey(key); }
    public int getInt(String key) { return get(key) instanceof Integer i ? i : 0; }
    public boolean getBoolean(String key) { return get(key) instanceof Boolean b && b; }
    public int[] getIntArray(String key) { return get(key) instanceof int[] a ? a : new int[0]; }
    public ListTag getList(String key, int type) { return get(key) instanceof ListTag l ? l : new ListTag(); }
}
