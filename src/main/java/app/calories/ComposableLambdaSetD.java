/*
 * Holds one shared b1.c_2 built from ComposeLambdaSwitch.textFieldDecorL.
 */
package app.calories;

public abstract class ComposableLambdaSetD {

    public static final b1.c_2 lambda =
            new b1.c_2(773371928, ComposeLambdaSwitch.textFieldDecorL, false);
}
