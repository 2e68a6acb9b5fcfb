// Stands in for AndroidX core's OnApplyWindowInsetsListener as the minifier left it (androidx.core.view.v;
// its one method onApplyWindowInsets became S): an app listener implements S, and is handed to
// ViewCompat.setOnApplyWindowInsetsListener as the real listener, which wraps the insets in z0_2.
package androidx.core.view;

import android.view.View;

public interface v_2 extends OnApplyWindowInsetsListener {
    z0_2 S(View view, z0_2 insets);

    @Override
    default WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return S(view, new z0_2(insets)).toWindowInsetsCompat();
    }
}
