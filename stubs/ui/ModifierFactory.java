// Readable names the decompiled Compose content of app/ui/compose2/ComposeContentLambda.kt gives to
// Compose UI modifier steps (package ui): materialize is the composer's materializeModifier, zIndex is
// Modifier.zIndex. Each hands on to the library (materialize through app.common.ComposedModifierApplier).
package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ModifierFactory {
    private ModifierFactory() {
    }

    /** composer.materializeModifier(modifier) */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return app.common.ComposedModifierApplier.materialize(composer, modifier);
    }

    /** modifier.zIndex(zIndex) */
    public static Modifier zIndex(Modifier modifier, float zIndex) {
        return androidx.compose.ui.ZIndexModifierKt.zIndex(modifier, zIndex);
    }
}
