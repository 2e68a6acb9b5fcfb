// Compose foundation's scroll calls under the readable name the decompiled paywall screen
// (app/paywall/PaywallScreenKt.kt) calls them by (in Glide's package, where the minifier put them),
// in their compiled form with the composer passed in.
package com.bumptech.glide;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ScrollModifiers {
    private ScrollModifiers() {
    }

    /** rememberScrollState() (initial 0) */
    public static ScrollState rememberScrollState(Composer composer) {
        return GlideComposeCalls.rememberScrollState(composer);
    }

    /** modifier.verticalScroll(state): enabled, default fling, not reversed. */
    public static Modifier verticalScroll(Modifier modifier, ScrollState state) {
        return ScrollKt.verticalScroll(modifier, state, true, null, false);
    }
}
