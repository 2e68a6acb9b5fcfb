// Stands in for Compose's androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda under
// the name the compiled animation lambdas import (lambdas.ComposableLambdaFactory): hands on to
// runtime.ComposableLambdaFactory, which remembers one tracked lambda per key.
package lambdas;

import androidx.compose.runtime.Composer;

public final class ComposableLambdaFactory {
    private ComposableLambdaFactory() {
    }

    /** The remembered, tracked composable lambda of key that runs block. */
    public static ComposableLambda rememberComposableLambda(int key, Object block, Composer composer) {
        return runtime.ComposableLambdaFactory.composableLambda(key, block, composer);
    }
}
