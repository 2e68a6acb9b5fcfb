/*
 * Holds one composable lambda, made once at class load, that wraps FoodComposeLambda.STANDALONE
 * under a fixed integer key.
 */
package app.databasetab;

import runtime.ComposableLambdaImpl;

public abstract class SingleComposableLambda {

    public static final ComposableLambdaImpl composable;

    static {
        FoodComposeLambda content = FoodComposeLambda.STANDALONE;
        composable = new ComposableLambdaImpl(-2074606297, content, false);
    }
}
