// Readable name the decompiled Compose code gives to Compose animation's AnimatedVisibilityKt (package
// app.animation; Kotlin can't name the library's file facade): AnimatedVisibility(visible, modifier,
// enter, exit, label, content) in compiled form.
package app.animation;

import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

public final class AnimatedVisibilityKt {
    private AnimatedVisibilityKt() {
    }

    /** AnimatedVisibility(visible, modifier, enter, exit, label, content) */
    @SuppressWarnings("unchecked")
    public static void animatedVisibility(boolean visible, Modifier modifier, EnterTransition enter, ExitTransition exit,
            String label, Function3 content, Composer composer, int changed, int defaults) {
        androidx.compose.animation.AnimatedVisibilityKt.AnimatedVisibility(visible, modifier, enter, exit, label,
                content, composer, changed, defaults);
    }

    /** The same, where the compiled call leaves the modifier to its default (bit 1 of defaults). */
    public static void animatedVisibilityOf(boolean visible, Modifier modifier, EnterTransition enter,
            ExitTransition exit, String label, Function3 content, Composer composer, int changed, int defaults) {
        animatedVisibility(visible, modifier == null ? Modifier.Companion : modifier, enter, exit, label, content,
                composer, changed, defaults);
    }
}
