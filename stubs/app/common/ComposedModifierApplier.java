// Readable name the decompiled Compose code gives to Compose UI's modifier materialization and
// zIndex (package app.common).
package app.common;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ZIndexModifierKt;

public final class ComposedModifierApplier {
    private ComposedModifierApplier() {
    }

    /** composer.materialize(modifier): composed modifiers resolved for this composition. */
    public static Modifier materialize(Composer composer, Modifier target) {
        return modifier.ComposedModifiers.materialize(composer, target);
    }

    /** modifier.zIndex(zIndex) */
    public static Modifier zIndex(Modifier modifier, float zIndex) {
        return ZIndexModifierKt.zIndex(modifier, zIndex);
    }
}
