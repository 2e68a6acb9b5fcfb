/*
 * Builds, once at class initialization, a ComposableLambda wrapping WeightComposeLambda.lambda1
 * with a fixed key and a false flag, shared statically.
 */
package app.calendar;

import app.calendar.ui.WeightComposeLambda;
import lambdas.ComposableLambda;

public abstract class PrimaryComposableCache {

    public static final ComposableLambda cachedLambda;

    static {
        WeightComposeLambda lambda = WeightComposeLambda.lambda1;

        cachedLambda = new ComposableLambda(-90909293, lambda, false);
    }
}
