// Readable name the decompiled Compose code gives to Compose UI's rememberNestedScrollInteropConnection
// (package app.platform), called in compiled form with the composer.
package app.platform;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import androidx.compose.ui.platform.NestedScrollInteropConnectionKt;

public final class NestedScrollInterop {
    private NestedScrollInterop() {
    }

    /** rememberNestedScrollInteropConnection(): the composition's own view takes part in nested scrolling. */
    public static NestedScrollConnection rememberConnection(Composer composer) {
        return NestedScrollInteropConnectionKt.rememberNestedScrollInteropConnection(null, composer, 0, 1);
    }
}
