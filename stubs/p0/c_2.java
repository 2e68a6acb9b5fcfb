// Stand-in for Compose foundation's WindowInsetsHolder as the minifier left it (p0.c_2): e(composer)
// is WindowInsetsHolder.current(), whose e is the navigation-bar insets and f the status-bar insets
// (as the minified callers read them: a bottom spacer over e, a top spacer over f). Hands on to the
// real holder.
package p0;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.runtime.Composer;

public final class c_2 {
    /** navigationBars */
    public final WindowInsets e;
    /** statusBars */
    public final WindowInsets f;

    private c_2(WindowInsetsHolder holder) {
        this.e = holder.getNavigationBars();
        this.f = holder.getStatusBars();
    }

    /** WindowInsetsHolder.current() */
    public static c_2 e(Composer composer) {
        return new c_2(WindowInsetsHolder.Companion.current(composer, 0));
    }
}
