// Host stand-in.
package net.minecraft.core;

import net.minecraft.network.*;
import net.minecraft.network.codec.*;

public record BlockPos(int getX, int getY, int getZ) {
    /**
     * Writes three VarInts here; Minecraft's codec packs the position into one long.
     */
    public static final StreamCodec<FriendlyByteBuf, BlockPos> STREAM_CODEC = StreamCodec.of(
            (buf, pos) -> buf.writeVarInt(pos.getX).writeVarInt(pos.getY).writeVarInt(pos.getZ),
            buf -> new BlockPos(buf.readVarInt(), buf.readVarInt(), buf.readVarInt()));
    public BlockPos offset(BlockPos other) { return new BlockPos(getX + other.getX, getY + other.getY, getZ + other.getZ); }
    public BlockPos subtract(BlockPos other) { return new BlockPos(getX - other.getX, getY - other.getY, getZ - other.getZ); }
    public BlockPos relative(Direction direction) { return offset(direction.step); }
}
