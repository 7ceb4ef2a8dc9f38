// Host stand-in.
package net.minecraft.world.entity.player;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.*;

public record Player(Level level, CompoundTag getPersistentData, BlockPos blockPosition) {
    public Player(Level level) { this(level, new CompoundTag(), new BlockPos(0, 0, 0)); }
    /**
     * Fixed 4.5 reach between block positions, not eye to block-box distance.
     */
    public boolean canInteractWithBlock(BlockPos pos, double distance) { BlockPos d = pos.subtract(blockPosition); return Math.hypot(Math.hypot(d.getX(), d.getY()), d.getZ()) < 4.5 + distance; }
}
