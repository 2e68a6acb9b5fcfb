// Reaches the members of material's AppBarLayout that are not public (its last window insets and
// its top inset), for the code the minifier left that reads them directly (DelegateHolder's app
// bar insets listener). It sits in AppBarLayout's package to call the package-private getTopInset.
package com.google.android.material.appbar;

import androidx.core.view.WindowInsetsCompat;

import java.lang.reflect.Field;

public final class AppBarInsets {
    private AppBarInsets() {}

    /** The insets the app bar last kept (its private lastInsets field). */
    public static WindowInsetsCompat lastInsets(AppBarLayout appBar) {
        try {
            return (WindowInsetsCompat) lastInsetsField().get(appBar);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("AppBarLayout.lastInsets not readable", e);
        }
    }

    /** Replaces the insets the app bar keeps. */
    public static void setLastInsets(AppBarLayout appBar, WindowInsetsCompat insets) {
        try {
            lastInsetsField().set(appBar, insets);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("AppBarLayout.lastInsets not writable", e);
        }
    }

    /** The system window top inset the app bar applies (0 without kept insets). */
    public static int topInset(AppBarLayout appBar) {
        return appBar.getTopInset();
    }

    private static Field lastInsetsField() throws NoSuchFieldException {
        Field field = AppBarLayout.class.getDeclaredField("lastInsets");
        field.setAccessible(true);
        return field;
    }
}
