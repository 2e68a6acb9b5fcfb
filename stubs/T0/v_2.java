// Stand-in for the Compose runtime's error helper as the minifier left it (T0.v_2): b(message)
// hands on to ComposerKt.composeRuntimeError, which always throws.
package T0;

import androidx.compose.runtime.ComposerKt;

public final class v_2 {
    private v_2() {
    }

    public static void b(String message) {
        ComposerKt.composeRuntimeError(message);
    }
}
