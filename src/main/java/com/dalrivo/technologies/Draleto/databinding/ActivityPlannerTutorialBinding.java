/*
 * Holds only the top view of the planner tutorial layout; no child is reached by id, so bind does
 * no lookups and just wraps the inflated root.
 */
package com.dalrivo.technologies.Draleto.databinding;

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
 * View binding for layout/activity_planner_tutorial.xml: the root and the views its users reach by id.
 */
public final class ActivityPlannerTutorialBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ActivityPlannerTutorialBinding(
            @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPlannerTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlannerTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout's own top view, which bind wraps; the optional
        // attach happens through addView below.
        View root = inflater.inflate(R.layout.activity_planner_tutorial, parent, false);
        // A true attachToParent needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static ActivityPlannerTutorialBinding bind(@NonNull View rootView) {
        // With nothing to look up this never throws the missing-view NullPointerException; it
        // fails only with ClassCastException when rootView is not a ConstraintLayout.
        return new ActivityPlannerTutorialBinding((ConstraintLayout) rootView);
    }
}
