// Stand-in for Compose foundation's BoxKt as the minifier left it (p0.m_2): d is
// maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints).
package p0;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class m_2 {
    private m_2() {
    }

    /** The Box measure policy for this alignment (BoxKt.maybeCachedBoxMeasurePolicy). */
    public static MeasurePolicy d(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
