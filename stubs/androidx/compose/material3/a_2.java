// Material 3's CheckboxKt under the name the minifier left (androidx.compose.material3.a_2), for the
// decompiled Compose code that calls it in compiled form (with the composer, its changed flags and
// the default mask). a is Checkbox(checked, onCheckedChange, modifier, enabled, colors); the
// decompiled calls pass no interaction source, so it is left at its default (bit 5 of the mask).
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

public final class a_2 {
    private a_2() {
    }

    /** Checkbox(checked, onCheckedChange, modifier, enabled, colors) in compiled form. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void a(boolean checked, Function1 onCheckedChange, Modifier modifier,
            boolean enabled, CheckboxColors colors, Composer composer, int changed, int defaults) {
        CheckboxKt.Checkbox(checked, onCheckedChange, modifier, enabled, colors, null, composer, changed,
                defaults | 32);
    }

    /**
     * b(modifier, checked, enabled, colors, interactionSource, shape) in compiled form, from its restart block
     * (app.ui.compose2.ComposeSwitchLambda kind 1): the box drawn without its own click handling (the
     * caller's modifier handles it), clipped to [shape].
     */
    public static void b(Modifier modifier, boolean checked, boolean enabled, CheckboxColors colors,
            androidx.compose.foundation.interaction.MutableInteractionSource interactionSource,
            androidx.compose.ui.graphics.Shape shape, Composer composer, int changed) {
        CheckboxKt.Checkbox(checked, null, androidx.compose.ui.draw.ClipKt.clip(modifier, shape), enabled, colors,
                interactionSource, composer, changed & 1, 0);
    }
}
