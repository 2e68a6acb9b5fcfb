// Readable name the decompiled Compose content of app/ui/compose2/ComposeContentLambda.kt gives to
// Composer.Companion.Empty (package runtime): the marker of a slot nothing was remembered in yet.
package runtime;

import androidx.compose.runtime.Composer;

public final class ComposerConstants {
    private ComposerConstants() {
    }

    /** Composer.Empty */
    public static final Object EMPTY = Composer.Companion.getEmpty();
}
