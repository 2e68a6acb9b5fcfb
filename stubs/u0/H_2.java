// Compose foundation's rememberPagerState in its compiled form, under the name the minifier left
// (u0.H_2): b is rememberPagerState(initialPage, pageCount), the page offset fraction dropped by the
// minifier and left at its default.
package u0;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.pager.PagerStateKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

public final class H_2 {
    private H_2() {
    }

    /** rememberPagerState(initialPage, 0f, pageCount) with $changed and $default. */
    public static PagerState b(int initialPage, Function0<Integer> pageCount, Composer composer, int changed,
            int defaults) {
        return PagerStateKt.rememberPagerState(initialPage, 0f, pageCount, composer, changed, defaults | 2);
    }
}
