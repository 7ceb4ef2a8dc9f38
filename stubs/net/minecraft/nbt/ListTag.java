// Host stand-in.
package net.minecraft.nbt;

import java.util.*;

public class ListTag extends ArrayList<CompoundTag> {
    /**
     * Throws when the index is out of range, unlike Minecraft, which returns an empty tag.
     */
    public CompoundTag getCompound(int index) { return get(index); }
}
