// Readable name the decompiled Compose code of util/AppUtils.kt gives to small outlined pieces of compiled
// Compose code (package util): the compound-hash write of Updater.set, a spacer followed by a string
// resource, and a string concatenation. Each hands on to the runtime (see composeutil.ComposeShortcuts).
package util;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import composeutil.ComposeShortcuts;
import kotlin.jvm.functions.Function2;

public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    /** The changed branch of Updater.set(hash, setter): remembers the hash and applies it to the node. */
    public static void applyCompositeKeyHash(int hash, Composer composer, int value, Function2 setter) {
        ComposeShortcuts.applyCompoundHash(hash, composer, value, setter);
    }

    /** Spacer(modifier.height(height)), then stringResource(id). */
    public static String spacerThenString(Modifier modifier, float height, Composer composer, int id,
            Composer stringComposer) {
        return ComposeShortcuts.spacerThenString(modifier, height, composer, id, stringComposer);
    }

    /** value + suffix */
    public static String concat(Object value, String suffix) {
        return String.valueOf(value) + suffix;
    }
}
