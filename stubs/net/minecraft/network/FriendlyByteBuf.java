// Host stand-in.
package net.minecraft.network;

import java.io.*;

public class FriendlyByteBuf extends ByteArrayOutputStream {
    private int readerIndex;
    public FriendlyByteBuf writeBoolean(boolean value) { write(value ? 1 : 0); return this; }
    public boolean readBoolean() { return buf[readerIndex++] != 0; }
    public FriendlyByteBuf writeVarInt(int value) {
        for (; value >>> 7 != 0; value >>>= 7) write(value | 0x80);
        write(value);
        return this;
    }
    public int readVarInt() {
        int value = 0, shift = 0;
        // No length limit here; Minecraft throws on a VarInt longer than five bytes.
        for (byte b = (byte) 0x80; b < 0; shift += 7) value |= ((b = buf[readerIndex++]) & 0x7F) << shift;
        return value;
    }
}
