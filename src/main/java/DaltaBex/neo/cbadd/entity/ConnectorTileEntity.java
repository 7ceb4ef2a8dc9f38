/*
 * Input side of a link: it re-reads the redstone power at its block, and when that value changes
 * it asks each linked output to recalculate. Linked outputs are kept as offsets from its own
 * position and are filled in by the linker item. They are saved as a flat int array of x, y, z
 * triples and are told to drop this input when the block is removed. All signal and output work
 * happens on the server only.
 */
package DaltaBex.neo.cbadd.entity;

import DaltaBex.neo.cbadd.init.CbaddModBlockEntities;

import java.util.*;
import java.util.function.Consumer;
import java.util.stream.IntStream;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

// Input connector: its signal is the redstone power reaching its block.
public class ConnectorTileEntity extends AbstractConnectorTileEntity {
    /**
     * Offsets, not absolute positions: an input at (4, 1, 5) linked to (0, 1, 0) stores (-4, 0,
     * -5). Adding doesn't check for duplicates.
     */
    private final List<BlockPos> connectedOutputsRelative = new ArrayList<>();

    public ConnectorTileEntity(BlockPos pos, BlockState state) {
        super(CbaddModBlockEntities.CONNECTOR.get(), pos, state);
        this.isInput = true;
    }

    public void addOutput(BlockPos outputPos) {
        connectedOutputsRelative.add(outputPos.subtract(worldPosition));
        setChanged();
    }

    public void removeOutput(BlockPos outputPos) {
        // BlockPos equality matches the offset; only the first equal entry is removed, and an
        // offset that is not present leaves the list as it was.
        connectedOutputsRelative.remove(outputPos.subtract(worldPosition));
        setChanged();
    }

    @Override
    public void recalculateSignal() {
        // Takes the strongest redstone power entering from any of the six sides; a source of 9
        // directly below gives 9.
        if (level != null && !level.isClientSide) setSignal(level.getBestNeighborSignal(worldPosition));
    }

    @Override
    public void setSignal(int newSignal) {
        // Equal values return early, so outputs aren't re-evaluated and the entity isn't marked
        // changed when nothing moved.
        if (signal == newSignal) return;
        // The value is stored before the outputs are told, so an output reading getSignal while it
        // recalculates sees the new value.
        super.setSignal(newSignal);
        forEachOutput(AbstractConnectorTileEntity::recalculateSignal);
    }

    public void notifyOutputsRemoved() {
        // Only the outputs drop this input here; the offset list itself is left unchanged.
        forEachOutput(output -> output.removeInput(worldPosition));
    }

    private void forEachOutput(Consumer<AbstractConnectorTileEntity> action) {
        if (level == null || level.isClientSide) return;
        for (BlockPos rel : connectedOutputsRelative) {
            BlockPos outputPos = worldPosition.offset(rel);
            // An output is skipped when its chunk isn't loaded, when its block entity is gone or
            // of another kind, or when it is itself an input.
            if (level.isLoaded(outputPos) && level.getBlockEntity(outputPos) instanceof AbstractConnectorTileEntity output && !output.isInput()) {
                action.accept(output);
            }
        }
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        // Each offset becomes three ints in turn, so (-4, 0, -5) and (4, 0, -5) save as [-4, 0,
        // -5, 4, 0, -5].
        tag.putIntArray("ConnectedOutputsRelative", connectedOutputsRelative.stream()
                .flatMapToInt(rel -> IntStream.of(rel.getX(), rel.getY(), rel.getZ())).toArray());
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // Cleared first so loading into an existing entity replaces the links instead of appending
        // to them.
        connectedOutputsRelative.clear();
        int[] offsets = tag.getIntArray("ConnectedOutputsRelative");
        // Steps by three. A missing key gives an empty array and no links, and a trailing one or
        // two ints without a full triple are dropped.
        for (int i = 0; i + 2 < offsets.length; i += 3) {
            connectedOutputsRelative.add(new BlockPos(offsets[i], offsets[i + 1], offsets[i + 2]));
        }
    }
}
