// Host stand-in.
package net.minecraft.world.entity.player;

import net.minecraft.nbt.*;
import net.minecraft.world.level.*;

public record Player(Level level, CompoundTag getPersistentData) {
    public Player(Level level) { this(level, new CompoundTag()); }
}
