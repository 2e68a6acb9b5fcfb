/*
 * Binds a LinearLayout layout with three required views: an image, a progress bar and a toolbar.
 * inflate loads the layout and passes its root to bind, which looks the ids up in that order. bind
 * stops at the first missing one, so the error names that view even if later ones are missing too.
 * The image and progress bar are kept as plain View, and the toolbar is typed as the AppCompat
 * Toolbar.
 */
package app.binding;

import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/onboarding_toolbar_layout.xml: the root and the views its users reach by id.
 */
public final class OnboardingToolbarLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View imageView;

    @NonNull
    public final View progressBar;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Takes the views as already found; no null check happens here.
     */
    public OnboardingToolbarLayoutBinding(
            @NonNull LinearLayout rootView,
            @NonNull View imageView,
            @NonNull View progressBar,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnboardingToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnboardingToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only builds the root's layout params; attaching by hand keeps the layout root
        // as the view handed to bind.
        View root = inflater.inflate(R.layout.onboarding_toolbar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static OnboardingToolbarLayoutBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so the error path names the last id tried.
        int id;
        missingId: {
            id = R.id.imageView;
            View imageView = (View) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            View progressBar = (View) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // The cast needs the view to be an androidx.appcompat Toolbar; a platform Toolbar
            // under the same id would throw ClassCastException.
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new OnboardingToolbarLayoutBinding((LinearLayout) rootView, imageView, progressBar, toolbar);
        }
        // Reached only by a break. For example, if imageView and progressBar are found but toolbar
        // is not, id is R.id.toolbar here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
