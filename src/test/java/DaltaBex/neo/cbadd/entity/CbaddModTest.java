/*
 * Each test starts a fresh host with the mod and a Wightless Connector at OUT, facing up. The
 * helpers place a powered source with a connector on top and link it by using the linker on the
 * input, then sneak-using it on OUT. One server tick runs per expected POWER value. The tests
 * cover registration, linking and removal, which sides get power, fade timing, save and load, and
 * the settings screen.
 */
package DaltaBex.neo.cbadd.entity;

import static org.junit.jupiter.api.Assertions.*;

import DaltaBex.neo.cbadd.block.WightlessConnectorBlock;
import DaltaBex.neo.cbadd.CbaddMod;
import DaltaBex.neo.cbadd.init.*;
import DaltaBex.neo.cbadd.network.UpdateWightlessConnectorPacket;
import host.Host;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.network.PacketDistributor;
import org.junit.jupiter.api.*;

class CbaddModTest {
    /**
     * Placing on the origin's top face puts the Wightless Connector here, facing UP.
     */
    static final BlockPos OUT = new BlockPos(0, 1, 0);
    Host host;

    @BeforeEach
    void placeOutput() throws Exception {
        host = Host.start(CbaddMod.class);
        host.use(CbaddModItems.WIGHTLESS_CONNECTOR.get(), new BlockPos(0, 0, 0), Direction.UP, false);
    }

    /**
     * Puts a source of the given power at (x, 0, 5) and a connector on top of it, links that
     * connector to OUT and returns its position.
     */
    BlockPos input(int x, int power) {
        host.setSource(new BlockPos(x, 0, 5), power);
        host.use(CbaddModItems.CONNECTOR.get(), new BlockPos(x, 0, 5), Direction.UP, false);
        link(new BlockPos(x, 1, 5));
        return new BlockPos(x, 1, 5);
    }

    void link(BlockPos input) {
        host.use(CbaddModItems.CONNECTOR_LINKER.get(), input, Direction.UP, false);
        // Sneaking lets the linker reach the output, whose own use would otherwise take the click.
        host.use(CbaddModItems.CONNECTOR_LINKER.get(), OUT, Direction.UP, true);
    }

    WightlessConnectorTileEntity output() {
        return (WightlessConnectorTileEntity) host.server.getBlockEntity(OUT);
    }

    /**
     * Each expected value costs one server tick, so a list of n values checks POWER over n ticks
     * in a row.
     */
    void assertPowers(int... powers) {
        for (int power : powers) {
            host.server.tick();
            assertEquals(power, output().getBlockState().getValue(WightlessConnectorBlock.POWER));
        }
    }

    List<Object> settings(WightlessConnectorTileEntity connector) {
        return List.of(connector.getMaxOutput(), connector.isStrongPower(), connector.isWeakDirectional(), connector.isFadeEnabled(), connector.getFadeDurationTicks());
    }

    @Test
    void startRegistersEverything() {
        assertNotNull(CbaddModBlocks.CONNECTOR.get());
        assertNotNull(CbaddModItems.CONNECTOR_LINKER.get());
        assertNotNull(CbaddModBlockEntities.CONNECTOR.get());
        assertNotNull(host.network.toServer.get(UpdateWightlessConnectorPacket.TYPE));
    }

    @Test
    void placeLinkSignalAndRemove() {
        assertEquals(Direction.UP, output().getBlockState().getValue(WightlessConnectorBlock.FACING));
        assertPowers(0);
        // c sits 129 blocks out along x with power 15, yet POWER is expected to be 12 below, so
        // c's signal is not counted while those of a and b are.
        BlockPos a = input(4, 9), b = input(-4, 12), c = input(129, 15);
        assertEquals(9, ((ConnectorTileEntity) host.server.getBlockEntity(a)).getSignal());
        // A second addInput for an already linked position returns false.
        assertFalse(output().addInput(a));
        // POWER is the largest counted input signal: max(9, 12) = 12.
        assertPowers(12);
        output().setWeakDirectional(true);
        output().setStrongPower(false);
        // Weak power north and in front (above), strong power behind.
        var state = output().getBlockState();
        // With FACING UP: a neighbour to the north asks with SOUTH and gets 0, since only the
        // front gets weak power; the block above asks with DOWN and gets 12; and the block behind
        // gets 0, as strong mode is off.
        assertEquals(List.of(0, 12, 0), List.of(state.getBlock().getSignal(state, host.server, OUT, Direction.SOUTH),
                state.getBlock().getSignal(state, host.server, OUT, Direction.DOWN), state.getBlock().getDirectSignal(state, host.server, OUT, Direction.UP)));
        output().setMaxOutput(10);
        // A max output of 10 caps the 12 down to 10.
        assertPowers(10);
        host.setSource(new BlockPos(-4, 0, 5), 3);
        // b now reads 3, so the strongest input is a's 9, which is under the cap of 10.
        assertPowers(9);
        link(a);
        // Linking a again unlinks it, leaving b's 3.
        assertPowers(3);
        host.server.setBlock(b, Blocks.AIR.defaultBlockState(), 3);
        // Removing b's block drops b from the output's list and keeps c, whose signal still isn't
        // counted, so POWER falls to 0.
        assertEquals(List.of(c), output().getConnectedInputs());
        assertPowers(0);
        link(a);
        // Relinking a and then removing OUT must also clear a's stored offsets, which the empty
        // saved array shows.
        host.server.setBlock(OUT, Blocks.AIR.defaultBlockState(), 3);
        CompoundTag tag = new CompoundTag();
        ((ConnectorTileEntity) host.server.getBlockEntity(a)).saveAdditional(tag, null);
        assertEquals(0, tag.getIntArray("ConnectedOutputsRelative").length);
    }

    @Test
    void fade() {
        BlockPos source = new BlockPos(4, 0, 5);
        input(4, 15);
        output().setFadeEnabled(true);
        output().setFadeDurationTicks(20);
        // With the input steady at 15, the output holds 15 on every tick, whatever the fade
        // duration.
        assertPowers(15, 15, 15, 15, 15, 15, 15, 15, 15, 15, 15);
        output().setFadeDurationTicks(10);
        host.setSource(source, 0);
        // Falling from 15 over a 10-tick duration: each tick takes off about 1.5, giving 13, 12,
        // 10, 9, 7, 6, 4 and 3 with halves dropped, then 0.
        assertPowers(15, 13, 12, 10, 9, 7, 6, 4, 3, 0, 0);
        host.setSource(source, 15);
        // Rising mirrors it: 1.5, 4.5, 7.5 and 10.5 round down to 1, 4, 7 and 10, and the step
        // after 12 goes straight to 15.
        assertPowers(0, 1, 3, 4, 6, 7, 9, 10, 12, 15, 15);
        host.setSource(source, 0);
        // A new fall starts from the full 15.
        assertPowers(15, 13);
        output().setFadeEnabled(false);
        // Turning fade off mid-fall jumps straight to the target, 0.
        assertPowers(0);
        output().setFadeEnabled(true);
        host.setSource(source, 15);
        // Re-enabled fade ramps up from 0 again, reaching 1 after one step.
        assertPowers(0, 1);
        output().setFadeDurationTicks(1);
        // Cutting the duration to 1 tick finishes the ramp on the next tick.
        assertPowers(15);
    }

    @Test
    void saveAndLoad() {
        BlockPos a = input(4, 9), b = input(-4, 12);
        // Sends max output 40, strong off, weak-directional on, fade on and a duration of 0
        // through the server handler, as the host's player.
        PacketDistributor.sendToServer(new UpdateWightlessConnectorPacket(OUT, 40, false, true, true, 0));
        WightlessConnectorTileEntity loaded = new WightlessConnectorTileEntity(OUT, output().getBlockState());
        CompoundTag tag = new CompoundTag();
        output().saveAdditional(tag, null);
        loaded.loadAdditional(tag, null);
        assertEquals(List.of(a, b), loaded.getConnectedInputs());
        // The saved settings come back clamped: 40 becomes 15, and a 0-tick duration becomes 1.
        assertEquals(List.of(15, false, true, true, 1), settings(loaded));
        // The update tag for clients is expected to hold five keys.
        assertEquals(5, output().getUpdateTag(null).size());
    }

    @Test
    void screenSendsSettingsToServerAndClient() {
        input(4, 15);
        // A plain use with no item opens the settings screen on the client.
        host.use(null, OUT, Direction.UP, false);
        var widgets = Minecraft.getInstance().screen.children();
        assertEquals("Max Output: 15", widgets.get(0).getMessage().getString());
        widgets.get(1).onClick(0, 0);
        assertEquals("Strong Power: Off", widgets.get(1).getMessage().getString());
        // The slider spans x 85 to 235: a click at 85 + 4 + 0.4 × 142 sets value 0.4, and 0.4 × 15
        // gives a max output of 6, which caps the input's 15.
        widgets.get(0).onClick(85 + 4 + 0.4 * 142, 0);
        assertPowers(6);
        widgets.get(3).onClick(0, 0);
        // Halfway along the duration slider gives 50 ticks; widget 3 has just turned fade on.
        widgets.get(4).onClick(85 + 4 + 0.5 * 142, 0);
        assertEquals(List.of(6, false, false, true, 50), settings(output()));
        // The client's copy of the entity must match the server's, so the settings also reach the
        // client.
        assertEquals(settings(output()), settings((WightlessConnectorTileEntity) host.client.getBlockEntity(OUT)));
        host.use(null, OUT, Direction.UP, false);
        // Reopening shows the stored 50 ticks, so the screen takes its values from the entity.
        assertEquals("Fade Duration: 50 ticks", Minecraft.getInstance().screen.children().get(4).getMessage().getString());
        host.player = new Player(host.server, null, new BlockPos(0, 1, 9));
        widgets.get(3).onClick(0, 0);
        // A player at (0, 1, 9), nine blocks from OUT, presses the old screen's fade toggle, and
        // the server is expected to leave fade on.
        assertTrue(output().isFadeEnabled());
    }
}
