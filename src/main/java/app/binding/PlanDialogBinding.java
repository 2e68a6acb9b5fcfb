/*
 * Binds the plan_dialog layout's root and the two views found below it. inflate builds the tree
 * and hands it to bind, which requires both ids before storing them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/plan_dialog.xml: the root and the views its users reach by id.
 */
public final class PlanDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View closeIcon;

    @NonNull
    public final View button;

    /**
     * Stores its arguments as given; bind is the path in this class that checks them.
     */
    public PlanDialogBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View closeIcon,
            @NonNull View button) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.button = button;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlanDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlanDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent only supplies LayoutParams; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.plan_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static PlanDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // closeIcon is checked first, so when both ids are absent the error names closeIcon.
            id = R.id.closeIcon;
            View closeIcon = (View) ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.button;
            View button = (View) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after both lookups succeed; a root of another
            // ViewGroup class throws ClassCastException here.
            return new PlanDialogBinding((ConstraintLayout) rootView, closeIcon, button);
        }
        // The absent id's full resource name goes into the exception's message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
