/*
 * Holds one static value built once at class load from ComposeSlot's LAZY_ITEM_RENDERER.
 */
package app.ui.compose2;

public abstract class ComposeLambdaCacheTwo {
    public static final b1.c_2 LAMBDA_CACHE_TWO;

    static {
        Object composeSlot = ComposeSlot.INSTANCE.getLAZY_ITEM_RENDERER();
        LAMBDA_CACHE_TWO = new b1.c_2(-210194065, composeSlot, false);
    }
}
