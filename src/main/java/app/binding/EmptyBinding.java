/*
 * Holds the empty layout's root ConstraintLayout and seven child views, so callers reach them
 * without repeated findViewById calls. Callers either inflate, which inflates the layout and hands
 * its root to bind, or call bind on a root they already have. bind fills every field through the
 * constructor or throws, so an instance built by bind holds all seven views.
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
 * View binding for layout/empty.xml: the root and the views its users reach by id.
 */
public final class EmptyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View durationText;

    @NonNull
    public final View goalImage;

    @NonNull
    public final View imageView;

    @NonNull
    public final View optionsButton;

    @NonNull
    public final View rangeText;

    @NonNull
    public final View subtitleView;

    @NonNull
    public final View titleView;

    public EmptyBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View durationText,
            @NonNull View goalImage,
            @NonNull View imageView,
            @NonNull View optionsButton,
            @NonNull View rangeText,
            @NonNull View subtitleView,
            @NonNull View titleView) {
        // The constructor only stores the views and does no lookup or check, so bind is where the
        // presence of each view is enforced.
        this.rootView = rootView;
        this.durationText = durationText;
        this.goalImage = goalImage;
        this.imageView = imageView;
        this.optionsButton = optionsButton;
        this.rangeText = rangeText;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is attached nowhere.
        return inflate(inflater, null, false);
    }

    /** Inflated for parent (its layout params), not attached: a list row. */
    @NonNull
    public static EmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static EmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attach false, so the returned view is the layout's own root, which
        // bind can cast; with attach true, LayoutInflater would return parent instead. The parent
        // still supplies the root's layout params.
        View root = inflater.inflate(R.layout.empty, parent, false);
        // Attaching needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static EmptyBinding bind(@NonNull View rootView) {
        // id holds the id of the lookup in progress, so when a break leaves the block it names the
        // view that was missing.
        int id;
        // Each break jumps past the return to the throw below.
        missingId: {
            id = R.id.durationText;
            View durationText = (View) ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }

            id = R.id.goalImage;
            View goalImage = (View) ViewBindings.findChildViewById(rootView, id);
            if (goalImage == null) {
                break missingId;
            }

            id = R.id.imageView;
            View imageView = (View) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.optionsButton;
            View optionsButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (optionsButton == null) {
                break missingId;
            }

            id = R.id.rangeText;
            View rangeText = (View) ViewBindings.findChildViewById(rootView, id);
            if (rangeText == null) {
                break missingId;
            }

            id = R.id.subtitleView;
            View subtitleView = (View) ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.titleView;
            View titleView = (View) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // Reached only when all seven lookups found a view. The cast needs the layout's root
            // to be a ConstraintLayout, or it throws ClassCastException.
            return new EmptyBinding((ConstraintLayout) rootView, durationText, goalImage, imageView, optionsButton, rangeText, subtitleView, titleView);
        }
        // Example: if goalImage is absent, durationText was already found, id is left at
        // R.id.goalImage, and the message ends with its full resource name in package:id/goalImage
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
