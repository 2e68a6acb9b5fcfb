// Stands in for Compose's androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda under
// the minified name the compiled paywall content lambdas call (runtime.ComposableLambdaFactory
// .composableLambda(key, block, composer)). It does what the real one does: in a replace group of key,
// remembers one tracked lambda (lambdas.ComposableLambda, the form ThemeKt takes, which hands on to a
// real ComposableLambdaImpl) and updates its block on later compositions.
package runtime;

import androidx.compose.runtime.Composer;

import lambdas.ComposableLambda;

public final class ComposableLambdaFactory {
    private ComposableLambdaFactory() {
    }

    /** The remembered, tracked composable lambda of key that runs block. */
    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        composer.startReplaceGroup(key);
        Object slot = composer.rememberedValue();
        ComposableLambda result;
        if (slot == Composer.Companion.getEmpty()) {
            result = new ComposableLambda(key, block, true);
            composer.updateRememberedValue(result);
        } else {
            result = (ComposableLambda) slot;
            result.update(block);
        }
        composer.endReplaceGroup();
        return result;
    }
}
