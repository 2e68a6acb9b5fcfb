// Health Connect's DataProto.DataOrigin message (connect-client no longer ships its protobuf messages)
// under the name the minifier left (q_2): the package name of an app whose data a request reads. It
// holds the value; the requests built here are not sent to a device service (none answers under
// Robolectric), so no wire format is written.
package androidx.health.platform.client.proto;

public final class q_2 {
    private String applicationId = "";

    /** newBuilder() */
    public static MessageBuilder t() {
        return new MessageBuilder(new q_2());
    }

    /** setApplicationId(packageName) */
    public static void q(q_2 message, String packageName) {
        message.applicationId = packageName;
    }

    public String getApplicationId() {
        return applicationId;
    }
}
