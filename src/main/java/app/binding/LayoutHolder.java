/*
 * Keeps a ConstraintLayout supplied by the caller as a layout's root and returns it from getRoot;
 * nothing is inflated or looked up.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutHolder {
    public final ConstraintLayout rootView;

    public LayoutHolder(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    /** The root view of the layout. */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
