// Stand-in for Compose foundation's Arrangement as the minifier left it (p0.i_2): its arrangements
// read as static fields in the order Arrangement declares them (a Start, the Row default; c Top, the
// Column default; e Center).
package p0;

import androidx.compose.foundation.layout.Arrangement;

public final class i_2 {
    private i_2() {
    }

    /** Arrangement.Start */
    public static final Arrangement.Horizontal a = Arrangement.INSTANCE.getStart();

    /** Arrangement.Top */
    public static final Arrangement.Vertical c = Arrangement.INSTANCE.getTop();

    /** Arrangement.Center */
    public static final Arrangement.HorizontalOrVertical e = Arrangement.INSTANCE.getCenter();
}
