// Readable name the decompiled Compose code gives to animation-core's Animatable and tween factories
// (package app.animation); they hand on to f0.e_2, which calls the library's default-argument forms.
package app.animation;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.TweenSpec;

public final class Animations {
    private Animations() {
    }

    /** Animatable(initialValue) */
    public static Animatable animatable(float initialValue) {
        return f0.e_2.a(initialValue);
    }

    /** tween(durationMillis, delayMillis, easing); mask marks the arguments left at their default. */
    public static <T> TweenSpec<T> tween(int durationMillis, int delayMillis, Easing easing, int mask) {
        return f0.e_2.s(durationMillis, delayMillis, easing, mask);
    }
}
