// Host stand-in.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class Level implements BlockGetter {
    public final boolean isClientSide;
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    protected final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    public Level(boolean isClientSide) { this.isClientSide = isClientSide; }
    public BlockState getBlockState(BlockPos pos) { return states.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
    /**
     * Loaded means Y in -64 to 319, not whether its chunk is loaded.
     */
    public boolean isLoaded(BlockPos pos) { return pos.getY() >= -64 && pos.getY() < 320; }
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        if (old.equals(state)) return false;
        states.put(pos, state);
        if (!isClientSide) old.getBlock().onRemove(old, this, pos, state, false);
        if (!old.is(state.getBlock())) blockEntities.remove(pos);
        if (state.getBlock() instanceof EntityBlock block) blockEntities.computeIfAbsent(pos, p -> block.newBlockEntity(p, state)).setLevel(this);
        if (blockEntities.containsKey(pos)) blockEntities.get(pos).setBlockState(state);
        if (!isClientSide) state.getBlock().onPlace(state, this, pos, old, false);
        if ((flags & 1) != 0) updateNeighborsAt(pos, state.getBlock());
        if ((flags & 2) != 0) sendBlockUpdated(pos, old, state, flags);
        return true;
    }
    public void updateNeighborsAt(BlockPos pos, Block block) {
        for (Direction d : Direction.values()) getBlockState(pos.relative(d)).getBlock().neighborChanged(getBlockState(pos.relative(d)), this, pos.relative(d), block, pos, false);
    }
    public int getBestNeighborSignal(BlockPos pos) {
        int best = 0;
        // Reads only each neighbour's getSignal, so no strong power passes through solid blocks.
        for (Direction d : Direction.values()) best = Math.max(best, getBlockState(pos.relative(d)).getBlock().getSignal(getBlockState(pos.relative(d)), this, pos.relative(d), d));
        return best;
    }
}
