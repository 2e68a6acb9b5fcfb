/*
 * Holds one composable lambda, built once at class load, that wraps FoodComposeLambda.SINGLE under
 * a fixed integer key.
 */
package app.databasetab;

import runtime.ComposableLambdaImpl;

public abstract class SingleComposableHolder {

    public static final ComposableLambdaImpl composable;

    static {
        FoodComposeLambda content = FoodComposeLambda.SINGLE;
        composable = new ComposableLambdaImpl(-375804372, content, false);
    }
}
