/*
 * Binds a root that holds one icon and one label, built from either of two layouts. inflate reads
 * one layout with no parent, and inflateWithParent reads another with the parent's layout params;
 * each requires its own pair of ids. Both report the first missing id by name, and the getters
 * expose the three views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util3.AppUtilsKt;

public final class IconLabelBinding {
    public final ConstraintLayout rootView;

    public final ImageView iconView;

    public final TextView labelView;

    public IconLabelBinding(
            ConstraintLayout rootView,
            ImageView iconView,
            TextView labelView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.labelView = labelView;
    }

    /** The label, as the exercise search rows (MultiViewAdapter, mode 2) read it. */
    public TextView getLabel() {
        return labelView;
    }

    /** The icon, as the exercise search rows read it. */
    public ImageView getIcon() {
        return iconView;
    }

    /** The whole row (its root), which the exercise search rows make clickable. */
    public ConstraintLayout getContainer() {
        return rootView;
    }

    public static IconLabelBinding inflate(LayoutInflater inflater) {
        // With no parent, the row gets no layout params until a container adds it, and the caller
        // must add it.
        View root = inflater.inflate(2131558488, null, false);
        // id is set before each lookup. If the icon is found but the label is absent, id holds the
        // label's id when the error is built.
        int id = 2131363983;
        ImageView iconView = (ImageView) AppUtilsKt.findChildViewById(root, id);
        if (iconView != null) {
            id = 2131365717;
            TextView labelView = (TextView) AppUtilsKt.findChildViewById(root, id);
            if (labelView != null) {
                return new IconLabelBinding((ConstraintLayout) root, iconView, labelView);
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static IconLabelBinding inflateWithParent(LayoutInflater inflater,
                                                     ViewGroup parent) {
        // The parent only lends layout params; the row is never attached here, so the caller must
        // add it.
        View root = inflater.inflate(2131558950, parent, false);
        int id = 2131365374;
        ImageView iconView = (ImageView) AppUtilsKt.findChildViewById(root, id);
        if (iconView != null) {
            id = 2131366069;
            TextView labelView = (TextView) AppUtilsKt.findChildViewById(root, id);
            if (labelView != null) {
                return new IconLabelBinding((ConstraintLayout) root, iconView, labelView);
            }
        }
        // Reached when either lookup fails; it names whichever id was set last.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
