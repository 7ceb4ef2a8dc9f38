// Host stand-in.
package net.neoforged.neoforge.network;

import java.util.function.*;
import net.minecraft.network.protocol.common.custom.*;

public final class PacketDistributor {
    public static Consumer<CustomPacketPayload> toServer;
    /**
     * Calls the toServer hook instead of a connection; NullPointerException if unset.
     */
    public static void sendToServer(CustomPacketPayload payload) { toServer.accept(payload); }
}
