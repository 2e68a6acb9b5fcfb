// Stand-in for Health Connect's DataProto.Value as the minifier left it
// (androidx.health.platform.client.proto.I_2): the connect-client on the class path no longer ships
// its protobuf messages. One field value of a record sent to Health Connect: a long, a string, a
// double or an enum name, built as protobuf-lite messages are (B() a builder, d() copy-on-write, e the
// message being built, a() build).
package androidx.health.platform.client.proto;

public final class I_2 {
    /** Which value is set: 0 none, 1 long, 2 double, 3 string, 4 enum. */
    public int valueCase;
    public long longVal;
    public double doubleVal;
    public String stringVal = "";
    public String enumVal = "";

    /** A new builder. */
    public static Builder B() {
        return new Builder();
    }

    /** setLongVal */
    public static void t(I_2 message, long value) {
        message.valueCase = 1;
        message.longVal = value;
    }

    /** setDoubleVal */
    public static void u(I_2 message, double value) {
        message.valueCase = 2;
        message.doubleVal = value;
    }

    /** setStringVal */
    public static void q(I_2 message, String value) {
        if (value == null) {
            throw new NullPointerException("value");
        }
        message.valueCase = 3;
        message.stringVal = value;
    }

    /** setEnumVal */
    public static void r(I_2 message, String value) {
        if (value == null) {
            throw new NullPointerException("value");
        }
        message.valueCase = 4;
        message.enumVal = value;
    }

    private I_2 copy() {
        I_2 copy = new I_2();
        copy.valueCase = valueCase;
        copy.longVal = longVal;
        copy.doubleVal = doubleVal;
        copy.stringVal = stringVal;
        copy.enumVal = enumVal;
        return copy;
    }

    @Override
    public String toString() {
        switch (valueCase) {
            case 1: return "Value{long=" + longVal + "}";
            case 2: return "Value{double=" + doubleVal + "}";
            case 3: return "Value{string=" + stringVal + "}";
            case 4: return "Value{enum=" + enumVal + "}";
            default: return "Value{}";
        }
    }

    /** The builder: e is the message being built; a built message is never changed afterwards. */
    public static final class Builder {
        public Object e = new I_2();
        private boolean built;

        /** copyOnWrite: makes e a fresh copy once the previous one was handed out by a(). */
        public void d() {
            if (built) {
                e = ((I_2) e).copy();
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
