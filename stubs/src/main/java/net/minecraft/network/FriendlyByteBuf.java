// Stand-in for Minecraft 1.20.1's net.minecraft.network.FriendlyByteBuf.
package net.minecraft.network;

import java.nio.ByteBuffer;

/** Real bytes, big-endian as netty writes them: a growable buffer with a read position. */
public class FriendlyByteBuf {
    private ByteBuffer bytes = ByteBuffer.allocate(64);
    private int readerIndex;

    private ByteBuffer room(int n) {
        if (bytes.remaining() < n) {
            ByteBuffer bigger = ByteBuffer.allocate(Math.max(bytes.capacity() * 2, bytes.position() + n));
            bigger.put(bytes.flip());
            bytes = bigger;
        }
        return bytes;
    }

    private void need(int n) {
        if (readableBytes() < n) throw new IndexOutOfBoundsException("Reading " + n + " bytes with " + readableBytes() + " left");
    }

    /** How many written bytes are not read yet. */
    public int readableBytes() {
        return bytes.position() - readerIndex;
    }

    /** writeVarInt: 7 bits a byte, low bits first, high bit set while more follow. */
    public FriendlyByteBuf m_130130_(int value) {
        while ((value & ~0x7F) != 0) {
            writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        return writeByte(value);
    }

    /** readVarInt */
    public int m_130242_() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift >= 35) throw new RuntimeException("VarInt too big");
            byte b = readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
    }

    public FriendlyByteBuf writeByte(int value) {
        room(1).put((byte) value);
        return this;
    }

    public byte readByte() {
        need(1);
        return bytes.get(readerIndex++);
    }

    public FriendlyByteBuf writeBoolean(boolean value) {
        return writeByte(value ? 1 : 0);
    }

    public boolean readBoolean() {
        return readByte() != 0;
    }

    public FriendlyByteBuf writeFloat(float value) {
        room(4).putFloat(value);
        return this;
    }

    public float readFloat() {
        need(4);
        float value = bytes.getFloat(readerIndex);
        readerIndex += 4;
        return value;
    }

    public FriendlyByteBuf writeDouble(double value) {
        room(8).putDouble(value);
        return this;
    }

    public double readDouble() {
        need(8);
        double value = bytes.getDouble(readerIndex);
        readerIndex += 8;
        return value;
    }
}
