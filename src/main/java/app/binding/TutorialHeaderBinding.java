/*
 * Gives callers the tutorial row's views as fields, so they need no id searches. inflate builds
 * the row from its layout and passes the root to bind. bind finds each child and either returns a
 * filled binding or throws, naming the first id it could not find. getRoot returns the row itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of the plan's tutorial row (layout 0x7f0d022d): the text and the button text that
 * turn the planner tutorial on or off.
 */
public final class TutorialHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView buttonText;

    @NonNull
    public final TextView titleText;

    public TutorialHeaderBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView buttonText,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.buttonText = buttonText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TutorialHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still uses the parent's layout params but returns
        // the row itself. Inflating with true would return the parent, and bind would then search
        // from the wrong view.
        View root = inflater.inflate(0x7f0d022d, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every view by id; the first one missing stops the lookups and throws. */
    @NonNull
    public static TutorialHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id always holds the id being tried, so after a break it names the view that was
            // missing.
            id = 0x7f0a1095;
            TextView buttonText = ViewBindings.findChildViewById(rootView, id);
            if (buttonText == null) {
                break missingId;
            }

            id = 0x7f0a1096;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout; any other view type makes this cast
            // throw ClassCastException before a binding is built.
            return new TutorialHeaderBinding((ConstraintLayout) rootView, buttonText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
