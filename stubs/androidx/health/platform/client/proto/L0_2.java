// Stand-in for Health Connect's RequestProto.ReadDataRangeRequest as the minifier left it
// (androidx.health.platform.client.proto.L0_2): the connect-client on the class path no longer ships
// its protobuf messages. A request to read the records of one data type in a time range, built as
// protobuf-lite messages are (s() a builder, d() copy-on-write, e the message being built, a() build).
package androidx.health.platform.client.proto;

public final class L0_2 {
    /** The data type name (com.facebook.appevents.i_2.M). */
    public String dataType = "";
    /** The time range (timefilters.TimeRangeConverter.toProto). */
    public Object timeSpec;

    /** A new builder. */
    public static Builder s() {
        return new Builder();
    }

    /** setDataType */
    public static void r(L0_2 message, Object dataType) {
        if (dataType == null) {
            throw new NullPointerException("dataType");
        }
        message.dataType = dataType.toString();
    }

    /** setTimeSpec */
    public static void q(L0_2 message, Object timeSpec) {
        if (timeSpec == null) {
            throw new NullPointerException("timeSpec");
        }
        message.timeSpec = timeSpec;
    }

    private L0_2 copy() {
        L0_2 copy = new L0_2();
        copy.dataType = dataType;
        copy.timeSpec = timeSpec;
        return copy;
    }

    @Override
    public String toString() {
        return "ReadDataRangeRequest{dataType=" + dataType + ", timeSpec=" + timeSpec + "}";
    }

    /** The builder: e is the message being built; a built message is never changed afterwards. */
    public static final class Builder {
        public Object e = new L0_2();
        private boolean built;

        /** copyOnWrite: makes e a fresh copy once the previous one was handed out by a(). */
        public void d() {
            if (built) {
                e = ((L0_2) e).copy();
                built = false;
            }
        }

        /** build() */
        public Object a() {
            built = true;
            return e;
        }
    }
}
