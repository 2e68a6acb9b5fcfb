/*
 * Holds three b1.c_2 constants, each built once at class load from an integer key, a
 * ComposeLambdaSwitch entry and false, for callers to share.
 */
package app.calories;

public abstract class ComposableLambdaSetA {

    public static final b1.c_2 firstLambda =
            new b1.c_2(-655129490, ComposeLambdaSwitch.textFieldDecorA, false);

    public static final b1.c_2 secondLambda =
            new b1.c_2(-145229556, ComposeLambdaSwitch.textFieldDecorB, false);

    public static final b1.c_2 thirdLambda =
            new b1.c_2(-664432095, ComposeLambdaSwitch.textFieldDecorC, false);
}
