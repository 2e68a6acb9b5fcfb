// Readable name the decompiled Compose code gives to foundation-layout's Arrangement (package
// app.layout).
package app.layout;

import androidx.compose.foundation.layout.Arrangement;

public final class Arrangements {
    private Arrangements() {
    }

    /** Arrangement.Start */
    public static final Arrangement.Horizontal START = Arrangement.INSTANCE.getStart();

    /** Arrangement.Top */
    public static final Arrangement.Vertical TOP = Arrangement.INSTANCE.getTop();

    /** Column's default vertical arrangement (Arrangement.Top), under the name the account screens read. */
    public static final Arrangement.Vertical columnArrangement = TOP;

    /** Row's default horizontal arrangement (Arrangement.Start), under the name the meal suggestion cards read. */
    public static final Arrangement.Horizontal rowArrangement = START;

    /** Column's default vertical arrangement, Arrangement.Top. */
    public static Arrangement.Vertical defaultVertical() {
        return TOP;
    }
}
