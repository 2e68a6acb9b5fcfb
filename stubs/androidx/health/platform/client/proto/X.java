// Stand-in for the protobuf-lite message base that Health Connect's client shaded as
// androidx.health.platform.client.proto.X (GeneratedMessageLite): the connect-client on the class path
// no longer ships its protobuf messages. b(schema) is getSerializedSize, c(out) writeTo(CodedOutputStream).
package androidx.health.platform.client.proto;

public abstract class X {
    /** The size of the message in protobuf wire format (the schema argument is not used here). */
    public abstract int b(Object schema);

    /** Writes the message in protobuf wire format. */
    public abstract void c(i_2 out) throws java.io.IOException;

    /** The message's bytes in protobuf wire format. */
    public byte[] toByteArray() {
        byte[] bytes = new byte[b(null)];
        i_2 out = new i_2(bytes, bytes.length);
        try {
            c(out);
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
        return bytes;
    }

    /** The size of value as a varint. */
    static int varintSize(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    /** The size of a string field (tag, length, UTF-8 bytes). */
    static int stringFieldSize(int field, String value) {
        int length = value.getBytes(java.nio.charset.StandardCharsets.UTF_8).length;
        return varintSize((long) field << 3) + varintSize(length) + length;
    }

    /** The size of an int32 field (tag and varint; negative values take ten bytes, as protobuf writes them). */
    static int int32FieldSize(int field, int value) {
        return varintSize((long) field << 3) + (value < 0 ? 10 : varintSize(value));
    }
}
