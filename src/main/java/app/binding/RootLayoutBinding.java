/*
 * Inflates a layout whose only bound view is its ConstraintLayout root; the three-argument inflate
 * builds on the two-argument one and adds attaching.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class RootLayoutBinding {
    public final ConstraintLayout rootView;

    public RootLayoutBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public static RootLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the returned view is the layout root itself, not the parent.
        View rootView = inflater.inflate(2131558662, parent, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new RootLayoutBinding((ConstraintLayout) rootView);
    }

    /** The inflate form with attachToParent: the root is added to parent when asked. */
    public static RootLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        RootLayoutBinding binding = inflate(inflater, parent);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null; the binding is built before the
            // root is attached.
            parent.addView(binding.rootView);
        }
        return binding;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
