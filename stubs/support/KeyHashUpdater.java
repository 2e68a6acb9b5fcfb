// Readable name the decompiled Compose content of app/ui/compose2/ComposeContentLambda.kt gives to the
// compiled write of a layout node's composite key hash (package support): Updater(composer).set(hash,
// setter) with the hash remembered first, as app.compose.nodes.NodeHelpers.applyKeyHash does.
package support;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class KeyHashUpdater {
    private KeyHashUpdater() {
    }

    /** The node's composite key hash written through setter. */
    public static void update(int hash, Composer composer, int value, Function2 setter) {
        composeutil.ComposeShortcuts.applyCompoundHash(hash, composer, value, setter);
    }
}
