// Stand-in for Compose UI's Alignment.Companion as the minifier left it (h1.c_2): alignments read
// as static fields. The letters follow the companion's declaration order (TopStart d ... End r).
package h1;

import androidx.compose.ui.Alignment;

public final class c_2 {
    private c_2() {
    }

    /** Alignment.TopStart */
    public static final Alignment d = Alignment.Companion.getTopStart();

    /** Alignment.Center */
    public static final Alignment h = Alignment.Companion.getCenter();

    /** Alignment.Top */
    public static final Alignment.Vertical m = Alignment.Companion.getTop();

    /** Alignment.CenterVertically */
    public static final Alignment.Vertical n = Alignment.Companion.getCenterVertically();

    /** Alignment.Start */
    public static final Alignment.Horizontal p = Alignment.Companion.getStart();

    /** Alignment.CenterHorizontally */
    public static final Alignment.Horizontal q = Alignment.Companion.getCenterHorizontally();

    /** Alignment.TopCenter */
    public static final Alignment e = Alignment.Companion.getTopCenter();

    /** Alignment.TopEnd */
    public static final Alignment f = Alignment.Companion.getTopEnd();

    /** Alignment.CenterStart */
    public static final Alignment g = Alignment.Companion.getCenterStart();

    /** Alignment.CenterEnd */
    public static final Alignment i = Alignment.Companion.getCenterEnd();

    /** Alignment.BottomCenter */
    public static final Alignment k = Alignment.Companion.getBottomCenter();

    /** Alignment.BottomEnd */
    public static final Alignment l = Alignment.Companion.getBottomEnd();
}
