// Stand-in for AndroidX core's ViewCompat.getRootWindowInsets under the name the minifier gave the
// class it moved it into: hands on to the real ViewCompat.
package androidx.core.view;

import android.view.View;

public final class N_2 {
    private N_2() {
    }

    /** The insets the view's window was last given, or null while the view is not attached. */
    public static WindowInsetsCompat a(View view) {
        return ViewCompat.getRootWindowInsets(view);
    }
}
