// Readable name the decompiled Compose code gives to Compose UI's modifier materialization (package
// app.common).
package app.common;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ComposedModifierApplier {
    private ComposedModifierApplier() {
    }

    /** composer.materialize(modifier): composed modifiers resolved for this composition. */
    public static Modifier materialize(Composer composer, Modifier target) {
        return modifier.ComposedModifiers.materialize(composer, target);
    }
}
