// Host stand-in.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public interface Blocks {
    Block AIR = new Block(BlockBehaviour.Properties.of());
    // A redstone source whose power the user sets.
    IntegerProperty SOURCE_POWER = IntegerProperty.create("power", 0, 15);
    /**
     * Absent from the real Blocks; signals its power value on every side.
     */
    Block REDSTONE_SOURCE = new Block(BlockBehaviour.Properties.of()) {
        protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(SOURCE_POWER); }
        public int getSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) { return state.getValue(SOURCE_POWER); }
    };
}
