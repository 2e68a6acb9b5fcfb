// Readable name the decompiled Compose code gives to Compose animation's easing curves (package
// app.animation).
package app.animation;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;

public final class Easings {
    private Easings() {
    }

    /** FastOutSlowInEasing, the default easing of tween(). */
    public static final Easing DEFAULT = EasingKt.getFastOutSlowInEasing();
}
