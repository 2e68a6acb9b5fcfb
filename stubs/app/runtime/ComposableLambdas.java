// Readable name the decompiled paywall code gives to the runtime's ComposableLambdaKt (package
// app.runtime); it hands on to lambdas.ComposableLambdas.
package app.runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    /** rememberComposableLambda(key, tracked = true, block) */
    public static ComposableLambda rememberComposableLambda(int key, Object block, Composer composer) {
        return lambdas.ComposableLambdas.rememberLambda(key, block, composer);
    }

    /** composableLambda(composer, key, tracked = true, block): the content lambda an inline layout builds in place. */
    public static ComposableLambda composableLambda(Composer composer, int key, Object block) {
        return ComposableLambdaKt.composableLambda(composer, key, true, block);
    }
}
