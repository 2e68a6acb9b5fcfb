// Stands in for Compose's androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda under the
// name the decompiled theme code (app/theme/ThemeKt.java) imports (composable.ComposableLambdaFactory):
// hands on to runtime.ComposableLambdaFactory, which remembers one tracked lambda per key.
package composable;

import androidx.compose.runtime.Composer;

import lambdas.ComposableLambda;

public final class ComposableLambdaFactory {
    private ComposableLambdaFactory() {
    }

    /** The remembered, tracked composable lambda of key that runs block. */
    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        return runtime.ComposableLambdaFactory.composableLambda(key, block, composer);
    }
}
