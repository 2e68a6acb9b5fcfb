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
}
