// Readable name the decompiled Compose code gives to foundation-layout's WindowInsetsHolder.current()
// (package app.layout): the window insets of the current view, read in compiled form with the composer.
package app.layout;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.runtime.Composer;

public final class Insets {
    private final Composer composer;

    private Insets(Composer composer) {
        this.composer = composer;
    }

    /** The insets of the view the composition runs in (WindowInsetsHolder.current()). */
    public static Insets current(Composer composer) {
        return new Insets(composer);
    }

    /** WindowInsets.navigationBars */
    public WindowInsets getNavigationBars() {
        return WindowInsets_androidKt.getNavigationBars(WindowInsets.Companion, composer, 0);
    }

    /** WindowInsets.statusBars */
    public WindowInsets getStatusBars() {
        return WindowInsets_androidKt.getStatusBars(WindowInsets.Companion, composer, 0);
    }
}
