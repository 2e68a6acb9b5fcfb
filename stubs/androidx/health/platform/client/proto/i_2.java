// Stand-in for protobuf's CodedOutputStream.ArrayEncoder as Health Connect's client shaded it
// (androidx.health.platform.client.proto.i_2): writes protobuf wire format into a byte array; d is the
// position (how many bytes were written). The connect-client on the class path no longer ships it.
package androidx.health.platform.client.proto;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class i_2 {
    private final byte[] buffer;
    private final int limit;
    /** The position: bytes written so far. */
    public int d;

    public i_2(byte[] buffer, int length) {
        this.buffer = buffer;
        this.limit = length;
        this.d = 0;
    }

    /** writeUInt64NoTag: value as a varint. */
    public void writeVarint(long value) throws IOException {
        while ((value & ~0x7FL) != 0) {
            writeByte((byte) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        writeByte((byte) value);
    }

    /** writeTag */
    public void writeTag(int field, int wireType) throws IOException {
        writeVarint(((long) field << 3) | wireType);
    }

    /** writeInt32(field, value): wire type 0, negative values sign-extended to ten bytes. */
    public void writeInt32(int field, int value) throws IOException {
        writeTag(field, 0);
        writeVarint(value);
    }

    /** writeString(field, value): wire type 2, the UTF-8 bytes with their length first. */
    public void writeString(int field, String value) throws IOException {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeTag(field, 2);
        writeVarint(bytes.length);
        if (d + bytes.length > limit) {
            throw new IOException("Out of space: position " + d + ", limit " + limit + ", length " + bytes.length);
        }
        System.arraycopy(bytes, 0, buffer, d, bytes.length);
        d += bytes.length;
    }

    private void writeByte(byte value) throws IOException {
        if (d >= limit) {
            throw new IOException("Out of space: position " + d + ", limit " + limit);
        }
        buffer[d++] = value;
    }
}
