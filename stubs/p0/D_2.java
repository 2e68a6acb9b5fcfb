// Compose foundation's fixed window insets as the minifier left it (p0.D_2): built with one size in
// pixels that every side takes (the compiled lambdas build it with 0, i.e. WindowInsets(0)); the
// library keeps its class (FixedIntInsets) private, so this one hands on to the public
// WindowInsets(left, top, right, bottom). That it is the insets class is a reading of its construction.
package p0;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public final class D_2 implements WindowInsets {
    private final WindowInsets insets;

    public D_2(int size) {
        this.insets = WindowInsetsKt.WindowInsets(size, size, size, size);
    }

    @Override
    public int getLeft(Density density, LayoutDirection layoutDirection) {
        return insets.getLeft(density, layoutDirection);
    }

    @Override
    public int getTop(Density density) {
        return insets.getTop(density);
    }

    @Override
    public int getRight(Density density, LayoutDirection layoutDirection) {
        return insets.getRight(density, layoutDirection);
    }

    @Override
    public int getBottom(Density density) {
        return insets.getBottom(density);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof D_2 && insets.equals(((D_2) other).insets);
    }

    @Override
    public int hashCode() {
        return insets.hashCode();
    }

    @Override
    public String toString() {
        return insets.toString();
    }
}
