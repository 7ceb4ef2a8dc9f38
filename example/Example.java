/*
 * Builds a small redstone circuit and prints its result. A Wightless Connector is placed on top of
 * the origin block. Then, for each power, a source block gets a connector placed on it, and the
 * linker picks that connector and is used on the Wightless Connector to link them. The printed
 * value is the POWER property of the output's block state on the server.
 */
import DaltaBex.neo.cbadd.CbaddMod;
import DaltaBex.neo.cbadd.block.WightlessConnectorBlock;
import DaltaBex.neo.cbadd.init.CbaddModItems;

import host.Host;
import net.minecraft.core.*;

public class Example {
    public static void main(String[] args) throws Exception {
        Host host = Host.start(CbaddMod.class);
        BlockPos output = new BlockPos(0, 1, 0);
        host.use(CbaddModItems.WIGHTLESS_CONNECTOR.get(), new BlockPos(0, 0, 0), Direction.UP, false);
        // Each power doubles as the x coordinate, so each source and its connector get a column of
        // their own.
        for (int power : new int[] {9, 12}) {
            host.setSource(new BlockPos(power, 0, 0), power);
            host.use(CbaddModItems.CONNECTOR.get(), new BlockPos(power, 0, 0), Direction.UP, false);
            host.use(CbaddModItems.CONNECTOR_LINKER.get(), new BlockPos(power, 1, 0), Direction.UP, false);
            // Sneaking skips the Wightless Connector's own use, which returns SUCCESS and would
            // otherwise keep the linker from running.
            host.use(CbaddModItems.CONNECTOR_LINKER.get(), output, Direction.UP, true);
        }
        System.out.println("Output signal: " + host.server.getBlockState(output).getValue(WightlessConnectorBlock.POWER));
    }
}
