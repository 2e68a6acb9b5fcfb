/*
 * Holds the views of the paywall layout: inflate builds the tree and bind finds composeView and
 * then group by id, returning them with the root in final fields. group is a ConstraintLayout
 * Group, so a visibility set on it applies to every view it references at once. The lookups stop
 * at the first missing id and throw, so a constructed binding always has both views.
 */
package com.dalrivo.technologies.Draleto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/activity_pay_wall.xml: the root and the views its users reach by id.
 */
public final class ActivityPayWallBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Hosts the paywall's Compose content.
     */
    @NonNull
    public final ComposeView composeView;

    /** The paywall content, hidden while a purchase is processed. */
    @NonNull
    public final Group group;

    public ActivityPayWallBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ComposeView composeView,
            @NonNull Group group) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.group = group;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPayWallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPayWallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout's own top view; the optional attach happens
        // through addView below.
        View root = inflater.inflate(R.layout.activity_pay_wall, parent, false);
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
    public static ActivityPayWallBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Looked up first, so when both ids are absent the error names composeView.
            id = R.id.composeView;
            ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            // The Group is found like any other child view by its id.
            id = R.id.group;
            Group group = (Group) ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            // The cast expects a ConstraintLayout root; another root type throws
            // ClassCastException.
            return new ActivityPayWallBinding((ConstraintLayout) rootView, composeView, group);
        }
        // id still holds the lookup that failed, so a missing group gives a message ending in
        // id/group.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
