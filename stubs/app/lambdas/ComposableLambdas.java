// Readable name the decompiled Compose code of the week screens gives to the runtime's
// ComposableLambdaKt (package app.lambdas); it hands on to lambdas.ComposableLambdas.
package app.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    /** rememberComposableLambda(key, tracked = true, block) */
    public static ComposableLambda remember(int key, Object block, Composer composer) {
        return lambdas.ComposableLambdas.rememberLambda(key, block, composer);
    }
}
