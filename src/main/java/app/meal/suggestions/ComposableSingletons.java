/*
 * Holds two shared ComposableLambda objects, each wrapping one ComposeLambda singleton under its
 * own fixed key.
 */
package app.meal.suggestions;

import lambdas.ComposableLambda;

public abstract class ComposableSingletons {

    public static final ComposableLambda lambdaOne = new ComposableLambda(872843851, ComposeLambda.INSTANCE_ONE, false);
    public static final ComposableLambda lambdaZero = new ComposableLambda(1346651028, ComposeLambda.INSTANCE_ZERO, false);
}
