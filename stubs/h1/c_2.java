// Stand-in for Compose UI's Alignment.Companion as the minifier left it (h1.c_2): alignments read
// as static fields.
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
}
