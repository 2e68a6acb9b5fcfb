// Compose calls that com.bumptech.glide.d_2 (a class the minifier merged into Glide's package) makes in
// their compiled form, with the composer passed in: Kotlin source cannot call a composable that way,
// so d_2 hands these on through here to the library.
package com.bumptech.glide;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;

public final class GlideComposeCalls {
    private GlideComposeCalls() {
    }

    /** rememberScrollState() (initial 0) */
    public static ScrollState rememberScrollState(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }
}
