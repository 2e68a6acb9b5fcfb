/*
 * Creates, when the class first loads, one static ComposableLambda around
 * WeightComposeLambda.lambda2, keyed by a fixed integer and flagged false.
 */
package app.calendar;

import app.calendar.ui.WeightComposeLambda;
import lambdas.ComposableLambda;

public abstract class SecondaryComposableCache {

    public static final ComposableLambda cachedLambda;

    static {
        WeightComposeLambda lambda = WeightComposeLambda.lambda2;

        cachedLambda = new ComposableLambda(2135457481, lambda, false);
    }
}
