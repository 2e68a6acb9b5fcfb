// Readable name the decompiled Compose code gives to foundation-layout's Arrangement object.
package foundation;

import androidx.compose.foundation.layout.Arrangement;

public final class Arrangements {
    private Arrangements() {
    }

    /** Arrangement.Top */
    public static final Arrangement.Vertical TOP = Arrangement.INSTANCE.getTop();
}
