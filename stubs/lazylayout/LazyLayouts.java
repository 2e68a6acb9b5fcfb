// Readable name the decompiled LazyColumn code of util/AppUtils.kt gives to Compose foundation's
// LazyLayout, which it calls in compiled form (with the composer and its changed flags):
// lazyLayout(itemProvider, modifier, prefetchState, measurePolicy) is LazyLayout with no default left.
package lazylayout;

import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

public final class LazyLayouts {
    private LazyLayouts() {
    }

    /** LazyLayout(itemProvider, modifier, prefetchState, measurePolicy) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void lazyLayout(Function0 itemProvider, Modifier modifier, LazyLayoutPrefetchState prefetchState,
            LazyLayoutMeasurePolicy measurePolicy, Composer composer, int changed) {
        LazyLayoutKt.LazyLayout(itemProvider, modifier, prefetchState, measurePolicy, composer, changed, 0);
    }
}
