/*
 * Binds layout/background, whose ConstraintLayout root holds one required child, backgroundView.
 * inflate() creates the tree, and bind() fails with a NullPointerException naming the id when that
 * child is absent.
 */
package Kd;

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
 * View binding for layout/background.xml: the root and the views its users reach by id.
 */
public final class BackgroundBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /** The full-screen view the question screens colour (categories_animation_background_color). */
    @NonNull
    public final View backgroundView;

    public BackgroundBinding(
            @NonNull ConstraintLayout rootView, @NonNull View backgroundView) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BackgroundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so bind() always receives the inflated root; attaching happens
        // only through addView below.
        View root = inflater.inflate(R.layout.background, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static BackgroundBinding bind(@NonNull View rootView) {
        // With a single lookup, no labelled block is needed; the missing case throws in place.
        int id = R.id.backgroundView;
        View backgroundView = ViewBindings.findChildViewById(rootView, id);
        if (backgroundView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the layout's root to be a ConstraintLayout.
        return new BackgroundBinding((ConstraintLayout) rootView, backgroundView);
    }
}
