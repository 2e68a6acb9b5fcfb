// Readable names the decompiled Compose content of app/ui/compose2/ComposeContentLambda.kt gives to
// compiled Compose runtime steps (package runtime): updateNode is Updater(composer).set(value, setter),
// launchEffect is LaunchedEffect(key, block). Each hands on to the runtime.
package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;

import kotlin.jvm.functions.Function2;

public final class RuntimeHelpers {
    private RuntimeHelpers() {
    }

    /** Updater(composer).set(value, setter): applies setter to the current node when value changed. */
    public static void updateNode(Composer composer, Function2 setter, Object value) {
        ComposeRuntime.set(composer, setter, value);
    }

    /** LaunchedEffect(key) { block } */
    @SuppressWarnings("unchecked")
    public static void launchEffect(Composer composer, Function2 block, Object key) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }
}
