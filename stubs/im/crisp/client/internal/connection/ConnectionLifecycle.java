// Stand-in for the Crisp SDK's socket lifecycle (im.crisp:crisp-sdk is not served by Maven and the
// Crisp servers are out of reach): records whether the chat would be connected; nothing is dialled.
package im.crisp.client.internal.connection;

import android.content.Context;

public final class ConnectionLifecycle {
    private static int started;

    private ConnectionLifecycle() {}

    public static synchronized void start(Context context) {
        started++;
    }

    public static synchronized void stop(Context context) {
        if (started > 0) started--;
    }

    public static synchronized boolean isStarted() {
        return started > 0;
    }
}
