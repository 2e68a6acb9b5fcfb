// Stands in for AndroidX core's WindowInsetsCompat as the minifier left it (androidx.core.view.z0):
// its implementation object (field a) answers g(typeMask) with the insets of those types (getInsets),
// whose sides are a, b, c, d (left, top, right, bottom); a(type) is isVisible(type). Everything hands
// on to the real WindowInsetsCompat it wraps.
package androidx.core.view;

import androidx.core.graphics.Insets;

public final class z0_2 {
    /** The insets' implementation, as the minified code reads them (WindowInsetsCompat.mImpl). */
    public final Impl a;
    private final WindowInsetsCompat insets;

    public z0_2(WindowInsetsCompat insets) {
        this.insets = insets;
        this.a = new Impl(insets);
    }

    /** WindowInsetsCompat.isVisible(type). */
    public boolean a(int type) {
        return insets.isVisible(type);
    }

    public WindowInsetsCompat toWindowInsetsCompat() {
        return insets;
    }

    public static final class Impl {
        private final WindowInsetsCompat insets;

        Impl(WindowInsetsCompat insets) {
            this.insets = insets;
        }

        /** getInsets(typeMask): the insets of the given WindowInsetsCompat.Type mask. */
        public Sides g(int typeMask) {
            return new Sides(insets.getInsets(typeMask));
        }
    }

    /** androidx.core.graphics.Insets under its minified field names. */
    public static final class Sides {
        public final int a;
        public final int b;
        public final int c;
        public final int d;

        Sides(Insets insets) {
            this.a = insets.left;
            this.b = insets.top;
            this.c = insets.right;
            this.d = insets.bottom;
        }
    }
}
