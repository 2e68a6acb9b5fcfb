/*
 * Holds one static value built once at class load around ComposeCallbackFunction.ZERO_INSTANCE,
 * the empty kind-0 body.
 */
package app.ui.compose2;

public abstract class ComposeLambdaCacheOne {
    public static final b1.c_2 LAMBDA_CACHE_ONE;

    static {
        ComposeCallbackFunction composeCallbackFunction = ComposeCallbackFunction.ZERO_INSTANCE;
        LAMBDA_CACHE_ONE = new b1.c_2(-1893601563, composeCallbackFunction, false);
    }
}
