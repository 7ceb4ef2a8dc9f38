// Host stand-in.
package net.minecraft.world.level.block.state.properties;

public abstract class Property<T extends Comparable<T>> {
    public final T defaultValue;

    Property(T defaultValue) { this.defaultValue = defaultValue; }
}
