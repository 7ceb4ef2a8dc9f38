// Host stand-in.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.*;

public class DirectionProperty extends Property<Direction> {
    private DirectionProperty() { super(Direction.DOWN); }
    /**
     * Ignores the name.
     */
    public static DirectionProperty create(String name) { return new DirectionProperty(); }
}
