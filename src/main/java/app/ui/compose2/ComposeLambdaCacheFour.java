/*
 * Holds one static value built once at class load from ComposeSlot's BUTTON_RENDERER with a fixed
 * key.
 */
package app.ui.compose2;

public abstract class ComposeLambdaCacheFour {
    public static final b1.c_2 LAMBDA_CACHE_FOUR;

    static {
        Object composeSlot = ComposeSlot.INSTANCE.getBUTTON_RENDERER();
        LAMBDA_CACHE_FOUR = new b1.c_2(1827080119, composeSlot, false);
    }
}
