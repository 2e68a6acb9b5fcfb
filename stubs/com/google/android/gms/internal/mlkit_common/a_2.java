// Stand-in for the bag of app helpers the minifier merged into an ML Kit internal class
// (com.google.android.gms.internal.mlkit_common.a_2). w(message, tag, flag) is the app's debug log
// of a boolean flag: the message followed by the flag's value, under the tag.
package com.google.android.gms.internal.mlkit_common;

import android.util.Log;

public final class a_2 {
    private a_2() {
    }

    /** Logs message + flag at debug level under tag; a null flag is logged as "null". */
    public static void w(String message, String tag, Boolean flag) {
        Log.d(tag, message + flag);
    }
}
