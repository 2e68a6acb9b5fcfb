// Outlined pieces of compiled code under the name the decompiled files give them (package app.util):
// the compound-hash write of Compose's Updater.set (as util.ComposeHelpers, handing on to the runtime
// through composeutil.ComposeShortcuts) and a debug log of a message followed by a value.
package app.util;

import android.util.Log;

import androidx.compose.runtime.Composer;

import composeutil.ComposeShortcuts;
import kotlin.jvm.functions.Function2;

public final class CommonCalls {
    private CommonCalls() {
    }

    /** The changed branch of Updater.set(hash, setter): remembers the hash and applies it to the node. */
    public static void applyCompositeKeyHash(int hash, Composer composer, int value, Function2 setter) {
        ComposeShortcuts.applyCompoundHash(hash, composer, value, setter);
    }

    /** Log.d(tag, message + value). */
    public static void logConcat(String message, Object value, String tag) {
        Log.d(tag, message + value);
    }
}
