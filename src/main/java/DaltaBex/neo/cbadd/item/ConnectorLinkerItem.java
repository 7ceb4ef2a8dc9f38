/*
 * Two-step linker that runs only on the server. A use on an input connector stores its position in
 * the player's persistent data, and a later use on a Wightless Connector links or unlinks that
 * stored input. Both ends are updated together, the output through its input list and the input
 * through its output offsets, so each side can reach the other.
 */
package DaltaBex.neo.cbadd.item;

import DaltaBex.neo.cbadd.entity.*;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

// Picks an input, then links it to a Wightless Connector, or unlinks them.
public class ConnectorLinkerItem extends Item {
    public ConnectorLinkerItem() {
        super(new Item.Properties());
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        // On the client it returns PASS and changes nothing; the pick and the links live only on
        // the server.
        if (level.isClientSide) return InteractionResult.PASS;
        CompoundTag data = context.getPlayer().getPersistentData();
        if (level.getBlockEntity(pos) instanceof ConnectorTileEntity) {
            // Replaces any earlier pick, and the pick is never cleared after linking, so further
            // uses on outputs keep reusing the same input.
            data.putIntArray("cbadd:linker_input", new int[] {pos.getX(), pos.getY(), pos.getZ()});
            return InteractionResult.CONSUME;
        }
        int[] picked = data.getIntArray("cbadd:linker_input");
        // PASS when nothing was picked (the missing key gives an empty array), when the clicked
        // block isn't a Wightless Connector, or when the picked position no longer holds an input
        // connector.
        if (picked.length != 3 || !(level.getBlockEntity(pos) instanceof WightlessConnectorTileEntity output)
                || !(level.getBlockEntity(new BlockPos(picked[0], picked[1], picked[2])) instanceof ConnectorTileEntity input)) {
            return InteractionResult.PASS;
        }
        // Using it again on an already linked pair toggles the link off; in the test, linking a
        // twice leaves it unlinked.
        if (output.containsInput(input.getBlockPos())) {
            output.removeInput(input.getBlockPos());
            input.removeOutput(pos);
        } else {
            output.addInput(input.getBlockPos());
            input.addOutput(pos);
        }
        return InteractionResult.CONSUME;
    }
}
