// Compose UI's rememberNestedScrollInteropConnection under the name the minifier left (H1.K_2, static z),
// called in compiled form with the composer only; handed on to the library (the composition's own view).
package H1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

public final class K_2 {
    private K_2() {
    }

    /** rememberNestedScrollInteropConnection() */
    public static NestedScrollConnection z(Composer composer) {
        return app.platform.NestedScrollInterop.rememberConnection(composer);
    }
}
