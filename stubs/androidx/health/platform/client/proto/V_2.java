// The builder of y_2 (Health Connect's DataProto.DataType.Builder) as the minifier left it
// (androidx.health.platform.client.proto.V_2): d() before each setter (copy-on-write; the message is
// built in place here), the message being built in e, a() to finish.
package androidx.health.platform.client.proto;

public final class V_2 {
    /** The message being built. */
    public final Object e;

    V_2(y_2 message) {
        e = message;
    }

    /** copyOnWrite(): nothing to copy, the message is built in place. */
    public void d() {
    }

    /** build() */
    public Object a() {
        return e;
    }
}
