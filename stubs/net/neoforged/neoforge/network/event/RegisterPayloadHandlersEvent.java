// Host stand-in.
package net.neoforged.neoforge.network.event;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.network.handling.*;

// Also the registrar.
public class RegisterPayloadHandlersEvent extends Event {
    public final Map<CustomPacketPayload.Type<?>, BiConsumer<CustomPacketPayload, IPayloadContext>> toServer = new HashMap<>();

    public RegisterPayloadHandlersEvent registrar(String version) { return this; }
    public <T extends CustomPacketPayload> RegisterPayloadHandlersEvent playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super FriendlyByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) {
        // Round-trips each payload through the codec in a fresh buffer, then calls the handler
        // directly.
        toServer.put(type, (payload, context) -> {
            FriendlyByteBuf buf = new FriendlyByteBuf();
            codec.encode(buf, (T) payload);
            handler.accept(codec.decode(buf), context);
        });
        return this;
    }
}
