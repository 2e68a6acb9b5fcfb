/*
 * Holds one shared b1.c_2 built from ComposeLambdaSwitch.swipeToDismissBox.
 */
package app.calories;

public abstract class ComposableLambdaSetC {

    public static final b1.c_2 lambda =
            new b1.c_2(1884550307, ComposeLambdaSwitch.swipeToDismissBox, false);
}
