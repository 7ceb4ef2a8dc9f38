// Host stand-in.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;

public record BlockState(Block getBlock, Map<Property<?>, Comparable<?>> values) {
    public boolean is(Block block) { return getBlock == block; }
    public <T extends Comparable<T>> T getValue(Property<T> property) {
        return (T) Objects.requireNonNull(values.get(property));
    }
    /**
     * No range check; a missing property throws NullPointerException, not
     * IllegalArgumentException.
     */
    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
        getValue(property);
        Map<Property<?>, Comparable<?>> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(getBlock, changed);
    }
}
