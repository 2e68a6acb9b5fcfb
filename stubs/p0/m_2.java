// Stand-in for Compose foundation's BoxKt as the minifier left it (p0.m_2): d is
// maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints), a the content-less Box(modifier) in its
// compiled form (composer and changed flags).
package p0;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

public final class m_2 {
    private m_2() {
    }

    /** The Box measure policy for this alignment (BoxKt.maybeCachedBoxMeasurePolicy). */
    public static MeasurePolicy d(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /** Box(modifier), an empty box that only draws its modifier. */
    public static void a(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }
}
