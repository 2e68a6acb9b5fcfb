/*
 * Holds one shared ComposableLambda, created once when the class is loaded.
 */
package zalretec;

import lambdas.ComposableLambda;

public abstract class ZalreTecComposableCache {
    public static final ComposableLambda zalreTecComposable =
            new ComposableLambda(1468386106, InnerTextFieldContentKt.getInnerTextFieldContent(), false);
}
