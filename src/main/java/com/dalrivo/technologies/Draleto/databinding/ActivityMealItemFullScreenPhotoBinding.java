/*
 * Holds the views of the full-screen meal photo layout: inflate builds the tree and bind finds
 * zoomableImageView and then thumbnailImageView by id, returning both with the root in final
 * fields. The lookups run in that order and stop at the first one missing, so when both views are
 * absent only zoomableImageView is named in the error.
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
import zoom.ZoomableImageView;

/**
 * View binding for layout/activity_meal_item_full_screen_photo.xml: the root and the views its users reach by id.
 */
public final class ActivityMealItemFullScreenPhotoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ZoomableImageView zoomableImageView;

    /**
     * Typed as a plain View, so callers get only View methods here unless they cast it themselves.
     */
    @NonNull
    public final View thumbnailImageView;

    public ActivityMealItemFullScreenPhotoBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ZoomableImageView zoomableImageView,
            @NonNull View thumbnailImageView) {
        this.rootView = rootView;
        this.zoomableImageView = zoomableImageView;
        this.thumbnailImageView = thumbnailImageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMealItemFullScreenPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMealItemFullScreenPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflated layout's own top view comes back, which is what
        // bind expects; any attaching is done by addView just below.
        View root = inflater.inflate(R.layout.activity_meal_item_full_screen_photo, parent, false);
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
    public static ActivityMealItemFullScreenPhotoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is reassigned before each lookup so the code after the label can report which
            // view was missing.
            id = R.id.zoomableImageView;
            ZoomableImageView zoomableImageView = (ZoomableImageView) ViewBindings.findChildViewById(rootView, id);
            if (zoomableImageView == null) {
                break missingId;
            }

            id = R.id.thumbnailImageView;
            View thumbnailImageView = (View) ViewBindings.findChildViewById(rootView, id);
            if (thumbnailImageView == null) {
                break missingId;
            }

            // The cast expects a ConstraintLayout root; another root type throws
            // ClassCastException.
            return new ActivityMealItemFullScreenPhotoBinding((ConstraintLayout) rootView, zoomableImageView, thumbnailImageView);
        }
        // For example, if zoomableImageView is present but thumbnailImageView is not, id still
        // holds the second id and the message ends in id/thumbnailImageView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
