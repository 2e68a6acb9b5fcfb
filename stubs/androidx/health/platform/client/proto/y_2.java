// Health Connect's DataProto.DataType (the name of a record type in a request) as the minifier left it
// (androidx.health.platform.client.proto.y_2), built the way the minified code drives protobuf-lite
// messages: t() a builder (V_2, the package's MessageBuilder), q(message, name) setName, the builder's a() build. It hands on to the
// real message of connect-client-proto: proto() is the DataProto.DataType built so far.
package androidx.health.platform.client.proto;

public final class y_2 {
    private final DataProto.DataType.Builder builder = DataProto.DataType.newBuilder();

    /** newBuilder() */
    public static MessageBuilder t() {
        return new MessageBuilder(new y_2());
    }

    /** setName(name) */
    public static void q(y_2 message, String name) {
        message.builder.setName(name);
    }

    /** The real DataProto.DataType. */
    public DataProto.DataType proto() {
        return builder.build();
    }
}
