/*
 * Supplier of a fraction for a header whose height runs between maxHeight and minHeight. While the
 * first visible item is index 0, it divides the scroll offset by the height range and passes that
 * ratio with 0 and 1 to g_2.B. Once any later item is first, it returns 1. For example, max 200,
 * min 80 and offset 60 give 60 / 120 = 0.5 before that call. Both variants compute the same value.
 */
package app.databasetab;

public final class ProgressFractionSupplier implements kotlin.jvm.functions.Function0 {
    public final int variant;

    public final androidx.compose.foundation.lazy.LazyListState listState;

    public final float maxHeight;

    public final float minHeight;

    public ProgressFractionSupplier(androidx.compose.foundation.lazy.LazyListState listState, float maxHeight, float minHeight, int variant) {
        this.variant = variant;
        this.listState = listState;
        this.maxHeight = maxHeight;
        this.minHeight = minHeight;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                androidx.compose.foundation.lazy.LazyListState position = this.listState;
                // If maxHeight equals minHeight the divisor is zero, which gives infinity for a
                // positive offset and NaN at offset 0 before g_2.B receives it.
                return position.getFirstVisibleItemIndex() == 0 ? com.facebook.appevents.g_2.B(position.getFirstVisibleItemScrollOffset() / (this.maxHeight - this.minHeight), 0.0F, 1.0F) : 1.0F;
            }
            default: {
                androidx.compose.foundation.lazy.LazyListState position = this.listState;
                return position.getFirstVisibleItemIndex() == 0 ? com.facebook.appevents.g_2.B(position.getFirstVisibleItemScrollOffset() / (this.maxHeight - this.minHeight), 0.0F, 1.0F) : 1.0F;
            }
        }
    }
}
