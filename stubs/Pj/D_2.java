// Stand-in for kotlin.Unit (Pj.D_2) where Kotlin code reads the minified static field D_2.a.
package Pj;

import kotlin.Unit;

public final class D_2 {
    private D_2() {
    }

    /** kotlin.Unit's only value. */
    public static final Unit a = Unit.INSTANCE;
}
