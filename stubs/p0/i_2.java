// Stand-in for Compose foundation's Arrangement as the minifier left it (p0.i_2): its arrangements
// read as static fields (c is Top, the Column default; a is Start, the Row default).
package p0;

import androidx.compose.foundation.layout.Arrangement;

public final class i_2 {
    private i_2() {
    }

    /** Arrangement.Start */
    public static final Arrangement.Horizontal a = Arrangement.INSTANCE.getStart();

    /** Arrangement.Top */
    public static final Arrangement.Vertical c = Arrangement.INSTANCE.getTop();
}
