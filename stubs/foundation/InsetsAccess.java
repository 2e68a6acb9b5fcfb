// Readable name the decompiled Compose code gives to foundation-layout's WindowInsetsHolder.Companion
// (the window insets of the current view). The holder class is internal to Kotlin callers, so current()
// hands back the insets the callers read, taken from the same holder by the public accessors.
package foundation;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.runtime.Composer;

public final class InsetsAccess {
    private final WindowInsets navigationBars;

    private InsetsAccess(WindowInsets navigationBars) {
        this.navigationBars = navigationBars;
    }

    /** WindowInsetsHolder.current(): its navigation bar insets (WindowInsets.navigationBars). */
    public static InsetsAccess current(Composer composer) {
        return new InsetsAccess(WindowInsets_androidKt.getNavigationBars(WindowInsets.Companion, composer, 6));
    }

    /** WindowInsetsHolder.navigationBars */
    public WindowInsets getNavigationBars() {
        return navigationBars;
    }
}
