// Readable name the decompiled paywall code gives to the runtime's ComposableLambdaKt (package
// app.runtime); it hands on to lambdas.ComposableLambdas.
package app.runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    /** rememberComposableLambda(key, tracked = true, block) */
    public static ComposableLambda rememberComposableLambda(int key, Object block, Composer composer) {
        return lambdas.ComposableLambdas.rememberLambda(key, block, composer);
    }
}
