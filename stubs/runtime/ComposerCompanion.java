// Readable name the decompiled Compose code gives to Composer.Companion (package runtime): Empty, the
// value a slot holds before anything was remembered in it.
package runtime;

import androidx.compose.runtime.Composer;

public final class ComposerCompanion {
    private ComposerCompanion() {
    }

    /** Composer.Empty */
    public static final Object Empty = Composer.Companion.getEmpty();
}
