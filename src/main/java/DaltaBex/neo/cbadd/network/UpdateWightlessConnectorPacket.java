/*
 * Carries a player's edited connector settings from the client to the server and applies them to
 * the block entity at the given position. STREAM_CODEC writes and reads the six record fields in
 * declaration order. handleServer defers the update to the main thread, and applies it only if the
 * position is loaded and within the sender's reach.
 */
package DaltaBex.neo.cbadd.network;

import DaltaBex.neo.cbadd.entity.WightlessConnectorTileEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record UpdateWightlessConnectorPacket(
        BlockPos pos,
        int maxOutput,
        boolean strongPower,
        boolean weakDirectional,
        boolean fadeEnabled,
        int fadeDurationTicks
) implements CustomPacketPayload {

    public static final Type<UpdateWightlessConnectorPacket> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("cbadd", "update_wightless_connector")
    );

    /**
     * The getter and codec pairs must follow the constructor's parameter order, because the
     * decoded values are passed to new positionally. VAR_INT keeps small values short on the wire.
     */
    public static final StreamCodec<FriendlyByteBuf, UpdateWightlessConnectorPacket> STREAM_CODEC =
            StreamCodec.composite(
                    BlockPos.STREAM_CODEC,
                    UpdateWightlessConnectorPacket::pos,
                    ByteBufCodecs.VAR_INT,
                    UpdateWightlessConnectorPacket::maxOutput,
                    ByteBufCodecs.BOOL,
                    UpdateWightlessConnectorPacket::strongPower,
                    ByteBufCodecs.BOOL,
                    UpdateWightlessConnectorPacket::weakDirectional,
                    ByteBufCodecs.BOOL,
                    UpdateWightlessConnectorPacket::fadeEnabled,
                    ByteBufCodecs.VAR_INT,
                    UpdateWightlessConnectorPacket::fadeDurationTicks,
                    UpdateWightlessConnectorPacket::new
            );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handleServer(UpdateWightlessConnectorPacket packet, IPayloadContext context) {
        // Deferring the work runs the level and block entity access on the main server thread
        // instead of the network thread that delivered the packet.
        context.enqueueWork(() -> {
            Level level = context.player().level();

            // The loaded check keeps an arbitrary position from reaching getBlockEntity.
            // canInteractWithBlock allows the player's block reach plus a 4.0-block margin.
            if (!level.isLoaded(packet.pos()) || !context.player().canInteractWithBlock(packet.pos(), 4.0)) {
                return;
            }

            BlockEntity be = level.getBlockEntity(packet.pos());
            // Other block entities, or none at the position, are ignored without reply. No range
            // check happens here, so the setters receive the values exactly as the client sent
            // them.
            if (be instanceof WightlessConnectorTileEntity connector) {
                connector.setMaxOutput(packet.maxOutput());
                connector.setStrongPower(packet.strongPower());
                connector.setWeakDirectional(packet.weakDirectional());
                connector.setFadeEnabled(packet.fadeEnabled());
                connector.setFadeDurationTicks(packet.fadeDurationTicks());
            }
        });
    }
}
