/*
 * Input block that holds a ConnectorTileEntity. Placing it, and any neighbour change, make the
 * entity re-read the redstone power around it. Replacing it with a different block makes the
 * entity tell its linked outputs to drop it.
 */
package DaltaBex.neo.cbadd.block;

import DaltaBex.neo.cbadd.entity.ConnectorTileEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.*;

public class ConnectorBlock extends Block implements EntityBlock {
    public ConnectorBlock() {
        super(BlockBehaviour.Properties.of());
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new ConnectorTileEntity(pos, state);
    }

    @Override
    public void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        // The instanceof guard skips the call when no ConnectorTileEntity is at pos;
        // recalculateSignal does nothing on the client.
        if (level.getBlockEntity(pos) instanceof ConnectorTileEntity connector) connector.recalculateSignal();
    }

    @Override
    public void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) {
        // Reuses onPlace so every neighbour update re-reads the power; outputs are recalculated
        // only when the value actually changes.
        onPlace(state, level, pos, state, movedByPiston);
    }

    @Override
    public void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // A state-only change keeps the same block, so links survive it; the notice goes out
        // before super.onRemove, which in Minecraft removes the block entity read here.
        if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof ConnectorTileEntity connector) {
            connector.notifyOutputsRemoved();
        }
        super.onRemove(state, level, pos, newState, movedByPiston);
    }
}
