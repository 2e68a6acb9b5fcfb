/*
 * Holds two composable lambdas made once at class load. They wrap
 * ComposeContentLambda.PrimaryContent and SecondaryContent under fixed integer keys, with false as
 * the third argument.
 */
package app.databasetab;

import runtime.ComposableLambdaImpl;

public abstract class ItemComposables {

    public static final ComposableLambdaImpl first;

    public static final ComposableLambdaImpl second;

    static {
        ComposeContentLambda primaryContent = ComposeContentLambda.PrimaryContent;
        first = new ComposableLambdaImpl(-546628507, primaryContent, false);
        ComposeContentLambda secondaryContent = ComposeContentLambda.SecondaryContent;
        second = new ComposableLambdaImpl(-1033478182, secondaryContent, false);
    }
}
