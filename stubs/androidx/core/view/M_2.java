// Stand-in for the ViewCompat helpers the minifier left in androidx.core.view as M_2: l(view, b) is
// ViewCompat.setNestedScrollingEnabled and m(view, listener) is ViewCompat.setOnApplyWindowInsetsListener;
// each hands on to androidx.core's ViewCompat.
package androidx.core.view;

import android.view.View;

public final class M_2 {
    private M_2() {
    }

    public static void l(View view, boolean enabled) {
        ViewCompat.setNestedScrollingEnabled(view, enabled);
    }

    public static void m(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
