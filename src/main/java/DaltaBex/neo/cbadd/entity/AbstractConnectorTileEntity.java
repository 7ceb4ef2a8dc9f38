/*
 * Common state of both connector block entities: a flag telling inputs from outputs, and the last
 * computed signal, saved under "Signal". The link methods default to refusing: addInput,
 * removeInput and containsInput return false unless a subclass overrides them, which
 * ConnectorTileEntity does not.
 */
package DaltaBex.neo.cbadd.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public abstract class AbstractConnectorTileEntity extends BlockEntity {
    /**
     * False unless a subclass sets it; ConnectorTileEntity sets it to true, and its output loop
     * skips any entity that has it set.
     */
    protected boolean isInput;
    protected int signal;

    protected AbstractConnectorTileEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public boolean isInput() {
        return isInput;
    }

    public int getSignal() {
        return signal;
    }

    public void setSignal(int signal) {
        this.signal = signal;
        // setChanged marks the entity dirty so the new signal is saved with the chunk.
        setChanged();
    }

    public abstract void recalculateSignal();

    public boolean addInput(BlockPos inputPos) {
        return false;
    }

    public boolean removeInput(BlockPos inputPos) {
        return false;
    }

    public boolean containsInput(BlockPos inputPos) {
        return false;
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putInt("Signal", signal);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // A tag without "Signal" gives 0.
        signal = tag.getInt("Signal");
    }
}
