// Stand-in for Compose's Composer.Companion under the name the code uses (app.state.ComposerCompanion):
// Empty (also read as INSTANCE) is Composer.Empty, what rememberedValue() returns before anything
// is remembered.
package app.state;

import androidx.compose.runtime.Composer;

public final class ComposerCompanion {
    private ComposerCompanion() {
    }

    /** Composer.Empty */
    public static final Object Empty = Composer.Companion.getEmpty();

    /** Composer.Empty */
    public static final Object INSTANCE = Empty;
}
