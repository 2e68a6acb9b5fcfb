/*
 * Holds one static value built once at class load around ComposeCallbackFunction.ONE_INSTANCE, the
 * empty kind-1 body.
 */
package app.ui.compose2;

public abstract class ComposeLambdaCacheThree {
    public static final b1.c_2 LAMBDA_CACHE_THREE;

    static {
        ComposeCallbackFunction composeCallbackFunction = ComposeCallbackFunction.ONE_INSTANCE;
        LAMBDA_CACHE_THREE = new b1.c_2(-205504889, composeCallbackFunction, false);
    }
}
