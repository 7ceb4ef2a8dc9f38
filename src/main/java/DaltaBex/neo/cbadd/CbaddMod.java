/*
 * Wires the mod into the loader: the constructor hands the block, item and block-entity deferred
 * registers to the mod event bus. It also adds a listener that, when payload handlers are
 * collected, registers UpdateWightlessConnectorPacket as a client-to-server payload under protocol
 * version "1", read with its STREAM_CODEC and handled by handleServer.
 */
package DaltaBex.neo.cbadd;

import DaltaBex.neo.cbadd.init.*;
import DaltaBex.neo.cbadd.network.UpdateWightlessConnectorPacket;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

@Mod("cbadd")
public class CbaddMod {
    public CbaddMod(IEventBus modEventBus) {
        CbaddModBlocks.REGISTRY.register(modEventBus);
        CbaddModItems.REGISTRY.register(modEventBus);
        CbaddModBlockEntities.REGISTRY.register(modEventBus);
        modEventBus.addListener((RegisterPayloadHandlersEvent event) -> event.registrar("1")
                .playToServer(UpdateWightlessConnectorPacket.TYPE, UpdateWightlessConnectorPacket.STREAM_CODEC, UpdateWightlessConnectorPacket::handleServer));
    }
}
