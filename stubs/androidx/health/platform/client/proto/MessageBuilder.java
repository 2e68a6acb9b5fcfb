// The builder of the Health Connect request messages written here (F0_2, q_2), in the shape the
// minified code drives protobuf-lite builders: d() before each setter (copy-on-write, nothing to copy
// here), the message being built in e, a() to finish.
package androidx.health.platform.client.proto;

public final class MessageBuilder {
    /** The message being built. */
    public final Object e;

    MessageBuilder(Object message) {
        e = message;
    }

    /** copyOnWrite(): the message is built in place. */
    public void d() {
    }

    /** build() */
    public Object a() {
        return e;
    }
}
