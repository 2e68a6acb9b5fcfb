package app.databasetab;

import runtime.ComposableLambdaImpl;

/**
 * Holds three composable lambdas built once in the static block. Each wraps a FoodComposeLambda
 * constant (PRIMARY, SECONDARY, TERTIARY) with its own fixed integer key and false as the third
 * argument.
 */
public abstract class ComposableLambdas {

    public static final ComposableLambdaImpl primary;

    public static final ComposableLambdaImpl secondary;

    public static final ComposableLambdaImpl tertiary;

    static {
        FoodComposeLambda primaryContent = FoodComposeLambda.PRIMARY;
        primary = new ComposableLambdaImpl(-63463073, primaryContent, false);
        FoodComposeLambda secondaryContent = FoodComposeLambda.SECONDARY;
        secondary = new ComposableLambdaImpl(1935350294, secondaryContent, false);
        FoodComposeLambda tertiaryContent = FoodComposeLambda.TERTIARY;
        tertiary = new ComposableLambdaImpl(500492398, tertiaryContent, false);
    }
}
