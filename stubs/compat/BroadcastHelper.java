// Stand-in for the API 34 broadcast helper of Google Analytics' measurement code: sends a broadcast
// with BroadcastOptions through the framework calls that exist from Android 14 on.
package compat;

import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

public final class BroadcastHelper {
    private BroadcastHelper() {
    }

    /** The options with the sender's identity shared with the receivers (Android 14 and later). */
    public static BroadcastOptions applyOptions(BroadcastOptions options) {
        if (Build.VERSION.SDK_INT >= 34) {
            options.setShareIdentityEnabled(true);
        }
        return options;
    }

    /** Sends the broadcast with the options bundle (Android 14 and later), else a plain broadcast. */
    public static void sendBroadcast(Context context, Intent intent, Bundle options) {
        if (Build.VERSION.SDK_INT >= 34) {
            context.sendBroadcast(intent, null, options);
        } else {
            context.sendBroadcast(intent);
        }
    }
}
