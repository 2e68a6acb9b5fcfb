// Stand-in for Health Connect's RequestProto.RequestContext as the minifier left it
// (androidx.health.platform.client.proto.L): the connect-client on the class path no longer ships its
// protobuf messages. Who makes a request: the calling package (field 1) and the client's SDK version
// (field 2), built as protobuf-lite messages are (v() a builder, d() copy-on-write, e the message being
// built, a() build).
package androidx.health.platform.client.proto;

import java.io.IOException;

public final class L extends X {
    public String callingPackage = "";
    public int sdkVersion;
    private boolean hasCallingPackage;
    private boolean hasSdkVersion;

    /** A new builder. */
    public static Builder v() {
        return new Builder();
    }

    /** setSdkVersion */
    public static void q(L message, int version) {
        message.sdkVersion = version;
        message.hasSdkVersion = true;
    }

    /** setCallingPackage */
    public static void r(L message, String packageName) {
        if (packageName == null) {
            throw new NullPointerException("callingPackage");
        }
        message.callingPackage = packageName;
        message.hasCallingPackage = true;
    }

    @Override
    public int b(Object schema) {
        int size = 0;
        if (hasCallingPackage) {
            size += stringFieldSize(1, callingPackage);
        }
        if (hasSdkVersion) {
            size += int32FieldSize(2, sdkVersion);
        }
        return size;
    }

    @Override
    public void c(i_2 out) throws IOException {
        if (hasCallingPackage) {
            out.writeString(1, callingPackage);
        }
        if (hasSdkVersion) {
            out.writeInt32(2, sdkVersion);
        }
    }

    private L copy() {
        L copy = new L();
        copy.callingPackage = callingPackage;
        copy.sdkVersion = sdkVersion;
        copy.hasCallingPackage = hasCallingPackage;
        copy.hasSdkVersion = hasSdkVersion;
        return copy;
    }

    @Override
    public String toString() {
        return "RequestContext{callingPackage=" + callingPackage + ", sdkVersion=" + sdkVersion + "}";
    }

    /** The builder: e is the message being built; a built message is never changed afterwards. */
    public static final class Builder {
        public Object e = new L();
        private boolean built;

        /** copyOnWrite: makes e a fresh copy once the previous one was handed out by a(). */
        public void d() {
            if (built) {
                e = ((L) e).copy();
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
