// Stand-in for Compose's Composer.Companion under the name the code uses (app.state.ComposerEmpty):
// Empty (also read as INSTANCE) is Composer.Empty, what rememberedValue() returns before anything
// is remembered.
package app.state;

import androidx.compose.runtime.Composer;

public final class ComposerEmpty {
    private ComposerEmpty() {
    }

    /** Composer.Empty */
    public static final Object Empty = Composer.Companion.getEmpty();

    /** Composer.Empty */
    public static final Object INSTANCE = Empty;
    /** Composer.Empty, under the name the paywall screen reads it by. */
    public static final Object empty = Empty;
}
